/*
 * Wraps the views of the fragment_edit_assistant_work_times layout in one object, with a typed
 * final field for each required child id. Callers get an instance from inflate, which inflates the
 * layout resource and hands the root to bind, or from bind directly on an already inflated view.
 * bind looks up every child in a fixed order and either returns a fully populated binding or
 * throws, so no caller ever holds a binding with a null field. The object keeps only these view
 * references and the root.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlafen.saloni_salon_assistant.R;

/**
 * View binding for the fragment_edit_assistant_work_times layout.
 */
public final class FragmentEditAssistantWorkTimesBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; bind fills it by casting the view it receives
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the view that bind found under the matching R.id; they are
     * final and non-null because a binding is constructed only after every lookup succeeds.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextInputEditText fromEt;

    @NonNull
    public final TextInputLayout fromIl;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final RecyclerView rvDays;

    @NonNull
    public final MaterialButton saveBtn;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView title3;

    @NonNull
    public final TextView title5;

    @NonNull
    public final TextView title6;

    @NonNull
    public final TextInputEditText toEt;

    @NonNull
    public final TextInputLayout toIl;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTo;

    @NonNull
    public final View v14;

    @NonNull
    public final View v15;

    /**
     * Private so that bind is the only way to create an instance, which keeps the non-null
     * guarantee. The argument order must match the call in bind, where many parameters share a
     * type and a swap would still compile.
     */
    private FragmentEditAssistantWorkTimesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull ImageView delete, @NonNull TextInputEditText fromEt,
            @NonNull TextInputLayout fromIl, @NonNull LinearLayout ll,
            @NonNull RecyclerView rvDays, @NonNull MaterialButton saveBtn,
            @NonNull TextView title2, @NonNull TextView title3, @NonNull TextView title5,
            @NonNull TextView title6, @NonNull TextInputEditText toEt,
            @NonNull TextInputLayout toIl, @NonNull TextView tv, @NonNull TextView tvFrom,
            @NonNull TextView tvName, @NonNull TextView tvTo, @NonNull View v14,
            @NonNull View v15) {
        this.rootView = rootView;
        this.cl = cl;
        this.delete = delete;
        this.fromEt = fromEt;
        this.fromIl = fromIl;
        this.ll = ll;
        this.rvDays = rvDays;
        this.saveBtn = saveBtn;
        this.title2 = title2;
        this.title3 = title3;
        this.title5 = title5;
        this.title6 = title6;
        this.toEt = toEt;
        this.toIl = toIl;
        this.tv = tv;
        this.tvFrom = tvFrom;
        this.tvName = tvName;
        this.tvTo = tvTo;
        this.v14 = v14;
        this.v15 = v15;
    }

    /**
     * Returns the view that was passed to bind, which after inflate is the freshly inflated layout
     * root.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is inflated without a container's layout parameters and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentEditAssistantWorkTimesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditAssistantWorkTimesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed so the inflater uses parent only to build layout parameters for
        // the root; attaching, when asked for, is done by hand with addView below.
        View root = inflater.inflate(R.layout.fragment_edit_assistant_work_times, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child id throws while the root is already attached
        // to parent.
        return bind(root);
    }

    /**
     * rootView must contain every required id among the views below it, and must itself be a
     * ConstraintLayout because it is cast when the binding is built.
     */
    @NonNull
    public static FragmentEditAssistantWorkTimesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure below can name the missing view.
        int id;
        // Any failed check breaks out of this labeled block past the constructor call, leaving id
        // set to the lookup that failed. Because the checks run in a fixed order, only the first
        // missing view is reported: if delete is found but fromEt and v15 are both absent, the
        // break at the fromEt check leaves id equal to R.id.from_et.
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.from_et;
            TextInputEditText fromEt = ViewBindings.findChildViewById(rootView, id);
            if (fromEt == null) {
                break missingId;
            }

            id = R.id.from_il;
            TextInputLayout fromIl = ViewBindings.findChildViewById(rootView, id);
            if (fromIl == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.rv_days;
            RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
            if (rvDays == null) {
                break missingId;
            }

            id = R.id.save_btn;
            MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }

            id = R.id.title3;
            TextView title3 = ViewBindings.findChildViewById(rootView, id);
            if (title3 == null) {
                break missingId;
            }

            id = R.id.title5;
            TextView title5 = ViewBindings.findChildViewById(rootView, id);
            if (title5 == null) {
                break missingId;
            }

            id = R.id.title6;
            TextView title6 = ViewBindings.findChildViewById(rootView, id);
            if (title6 == null) {
                break missingId;
            }

            id = R.id.to_et;
            TextInputEditText toEt = ViewBindings.findChildViewById(rootView, id);
            if (toEt == null) {
                break missingId;
            }

            id = R.id.to_il;
            TextInputLayout toIl = ViewBindings.findChildViewById(rootView, id);
            if (toIl == null) {
                break missingId;
            }

            id = R.id.tv_;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_from;
            TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
            if (tvFrom == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_to;
            TextView tvTo = ViewBindings.findChildViewById(rootView, id);
            if (tvTo == null) {
                break missingId;
            }

            id = R.id.v14;
            View v14 = ViewBindings.findChildViewById(rootView, id);
            if (v14 == null) {
                break missingId;
            }

            id = R.id.v15;
            View v15 = ViewBindings.findChildViewById(rootView, id);
            if (v15 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a ConstraintLayout
            // fails here with a ClassCastException, not with the missing-view message.
            return new FragmentEditAssistantWorkTimesBinding((ConstraintLayout) rootView, cl,
                    delete, fromEt, fromIl, ll, rvDays, saveBtn, title2, title3, title5, title6,
                    toEt, toIl, tv, tvFrom, tvName, tvTo, v14, v15);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/from_et,
        // so the exception message names the view in layout terms.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
