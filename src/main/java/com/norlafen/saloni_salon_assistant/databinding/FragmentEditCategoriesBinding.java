/*
 * Gives typed final references to the views of the fragment_edit_categories layout, rooted at a
 * CoordinatorLayout. inflate inflates the layout and delegates to bind. bind finds each required
 * child by id in a fixed order, then either constructs the binding with all of them or throws an
 * exception naming the first one it could not find. The object only holds view references; it sets
 * no listeners, adapters or text.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.norlafen.saloni_salon_assistant.R;

/**
 * View binding for the fragment_edit_categories layout.
 */
public final class FragmentEditCategoriesBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind fills it by casting the view it receives to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public field below is final and non-null, since the constructor runs only after each
     * lookup in bind has returned a view.
     */
    @NonNull
    public final ImageView back;

    @NonNull
    public final MaterialCardView backCard;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final MaterialCardView cardCat;

    @NonNull
    public final ImageView delete;

    /**
     * fabAdd, fabAddCat and fabAddService are found under the distinct ids fab_add, fab_add_cat
     * and fab_add_service, so each refers to a separate view.
     */
    @NonNull
    public final ExtendedFloatingActionButton fabAdd;

    @NonNull
    public final ExtendedFloatingActionButton fabAddCat;

    @NonNull
    public final ExtendedFloatingActionButton fabAddService;

    /**
     * rvCats and rvServices are separate RecyclerViews; nothing here sets their adapters or layout
     * managers, so a caller has to set them before any items appear.
     */
    @NonNull
    public final RecyclerView rvCats;

    @NonNull
    public final RecyclerView rvServices;

    @NonNull
    public final MaterialButton saveBtn;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCatName;

    /**
     * Private, so bind is the only path to an instance. The argument order must match the call in
     * bind, because several parameters share a type and a swapped pair would compile unnoticed.
     */
    private FragmentEditCategoriesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ImageView back, @NonNull MaterialCardView backCard, @NonNull ImageView bg,
            @NonNull MaterialCardView cardCat, @NonNull ImageView delete,
            @NonNull ExtendedFloatingActionButton fabAdd,
            @NonNull ExtendedFloatingActionButton fabAddCat,
            @NonNull ExtendedFloatingActionButton fabAddService, @NonNull RecyclerView rvCats,
            @NonNull RecyclerView rvServices, @NonNull MaterialButton saveBtn,
            @NonNull TextView title, @NonNull TextView tvCatName) {
        this.rootView = rootView;
        this.back = back;
        this.backCard = backCard;
        this.bg = bg;
        this.cardCat = cardCat;
        this.delete = delete;
        this.fabAdd = fabAdd;
        this.fabAddCat = fabAddCat;
        this.fabAddService = fabAddService;
        this.rvCats = rvCats;
        this.rvServices = rvServices;
        this.saveBtn = saveBtn;
        this.title = title;
        this.tvCatName = tvCatName;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no container layout parameters and is not
     * attached.
     */
    @NonNull
    public static FragmentEditCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so the inflater only borrows parent's layout parameters. When
        // attachToParent is true the view is added by hand below, which needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_edit_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must have every required id among the views below it, and must be a
     * CoordinatorLayout because it is cast when the binding is built.
     */
    @NonNull
    public static FragmentEditCategoriesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        // A break from any check skips construction and falls through to the error path with id
        // set to the failed lookup. Since the checks run in declaration order, if back is found
        // but cardCat and title are both missing, only R.id.card_cat is reported.
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back_card;
            MaterialCardView backCard = ViewBindings.findChildViewById(rootView, id);
            if (backCard == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.card_cat;
            MaterialCardView cardCat = ViewBindings.findChildViewById(rootView, id);
            if (cardCat == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.fab_add;
            ExtendedFloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
            if (fabAdd == null) {
                break missingId;
            }

            id = R.id.fab_add_cat;
            ExtendedFloatingActionButton fabAddCat = ViewBindings.findChildViewById(rootView, id);
            if (fabAddCat == null) {
                break missingId;
            }

            id = R.id.fab_add_service;
            ExtendedFloatingActionButton fabAddService = ViewBindings.findChildViewById(rootView, id);
            if (fabAddService == null) {
                break missingId;
            }

            id = R.id.rv_cats;
            RecyclerView rvCats = ViewBindings.findChildViewById(rootView, id);
            if (rvCats == null) {
                break missingId;
            }

            id = R.id.rv_services;
            RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
            if (rvServices == null) {
                break missingId;
            }

            id = R.id.save_btn;
            MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_cat_name;
            TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
            if (tvCatName == null) {
                break missingId;
            }

            // All thirteen children were found; the cast can still throw a ClassCastException if
            // rootView is not a CoordinatorLayout.
            return new FragmentEditCategoriesBinding((CoordinatorLayout) rootView, back, backCard,
                    bg, cardCat, delete, fabAdd, fabAddCat, fabAddService, rvCats, rvServices,
                    saveBtn, title, tvCatName);
        }
        // Converts the failed id to its readable resource name, such as package:id/card_cat, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
