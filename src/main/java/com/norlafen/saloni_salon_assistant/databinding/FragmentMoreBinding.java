/*
 * Binds one inflated fragment_more layout to an object holding its ConstraintLayout root and
 * twenty-six child views as final fields. Both inflate overloads build the tree from that layout
 * and hand it to bind, and bind can also be called on a tree inflated elsewhere. bind looks the
 * IDs up one by one and calls the private constructor only when all of them are present. So a
 * binding never has a null field, and a missing view ends in an exception instead. Six of the
 * fields, v1 through v5 and v12, are typed as plain View; the rest use their concrete widget
 * classes.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.library.YLCircleImageView;
import com.google.android.material.card.MaterialCardView;
import com.norlafen.saloni_salon_assistant.R;

public final class FragmentMoreBinding implements ViewBinding {
    /**
     * Private root narrowed to ConstraintLayout; getRoot is the only way out, and it returns this
     * same object on every call.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final MaterialCardView backCard;

    @NonNull
    public final YLCircleImageView bg;

    @NonNull
    public final MaterialCardView cardLang;

    @NonNull
    public final ImageView ivAboutUs;

    @NonNull
    public final ImageView ivContactUs;

    @NonNull
    public final ImageView ivLogout;

    @NonNull
    public final ImageView ivNotifications;

    @NonNull
    public final ImageView ivTc;

    @NonNull
    public final ImageView ivWallet;

    @NonNull
    public final TextView lang;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView tvAboutUs;

    @NonNull
    public final TextView tvContactUs;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvNotifications;

    @NonNull
    public final TextView tvSettings;

    @NonNull
    public final TextView tvTc;

    @NonNull
    public final TextView tvWallet;

    @NonNull
    public final TextView tvWelcome;

    /**
     * Declared as plain View, so the lookup accepts any view class for this ID, and callers get
     * only View methods without a cast.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v12;

    @NonNull
    public final View v2;

    @NonNull
    public final View v3;

    @NonNull
    public final View v4;

    @NonNull
    public final View v5;

    private FragmentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull MaterialCardView backCard, @NonNull YLCircleImageView bg,
            @NonNull MaterialCardView cardLang, @NonNull ImageView ivAboutUs, @NonNull ImageView ivContactUs,
            @NonNull ImageView ivLogout, @NonNull ImageView ivNotifications, @NonNull ImageView ivTc,
            @NonNull ImageView ivWallet, @NonNull TextView lang, @NonNull ImageView logo,
            @NonNull TextView tvAboutUs, @NonNull TextView tvContactUs, @NonNull TextView tvLogout,
            @NonNull TextView tvNotifications, @NonNull TextView tvSettings, @NonNull TextView tvTc,
            @NonNull TextView tvWallet, @NonNull TextView tvWelcome, @NonNull View v1, @NonNull View v12,
            @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5) {
        this.rootView = rootView;
        this.back = back;
        this.backCard = backCard;
        this.bg = bg;
        this.cardLang = cardLang;
        this.ivAboutUs = ivAboutUs;
        this.ivContactUs = ivContactUs;
        this.ivLogout = ivLogout;
        this.ivNotifications = ivNotifications;
        this.ivTc = ivTc;
        this.ivWallet = ivWallet;
        this.lang = lang;
        this.logo = logo;
        this.tvAboutUs = tvAboutUs;
        this.tvContactUs = tvContactUs;
        this.tvLogout = tvLogout;
        this.tvNotifications = tvNotifications;
        this.tvSettings = tvSettings;
        this.tvTc = tvTc;
        this.tvWallet = tvWallet;
        this.tvWelcome = tvWelcome;
        this.v1 = v1;
        this.v12 = v12;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the new root is neither attached
     * nor given layout params by a parent.
     */
    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root itself; parent
        // only supplies layout params here, and any attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_more, parent, false);
        // Calls addView on parent directly, so attachToParent true with a null parent throws
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree already inflated from fragment_more; after all twenty-six lookups succeed,
     * rootView is cast to ConstraintLayout, which throws ClassCastException if the root is of
     * another class.
     */
    @NonNull
    public static FragmentMoreBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Each null lookup breaks to just after this block, where id still names the lookup that
        // failed, and the throw below reports it.
        missingId: {
            id = R.id.back;
            // The generic return type comes from the local's declared type, so a view found under
            // this ID but of a different class throws ClassCastException at this assignment.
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
            YLCircleImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.card_lang;
            MaterialCardView cardLang = ViewBindings.findChildViewById(rootView, id);
            if (cardLang == null) {
                break missingId;
            }

            // IDs here use two styles, iv_aboutUs beside iv_contact_us; each R.id must match the
            // layout exactly, or the lookup returns null and bind throws.
            id = R.id.iv_aboutUs;
            ImageView ivAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (ivAboutUs == null) {
                break missingId;
            }

            id = R.id.iv_contact_us;
            ImageView ivContactUs = ViewBindings.findChildViewById(rootView, id);
            if (ivContactUs == null) {
                break missingId;
            }

            id = R.id.iv_logout;
            ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
            if (ivLogout == null) {
                break missingId;
            }

            id = R.id.iv_notifications;
            ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
            if (ivNotifications == null) {
                break missingId;
            }

            id = R.id.iv_tc;
            ImageView ivTc = ViewBindings.findChildViewById(rootView, id);
            if (ivTc == null) {
                break missingId;
            }

            id = R.id.iv_wallet;
            ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
            if (ivWallet == null) {
                break missingId;
            }

            id = R.id.lang;
            TextView lang = ViewBindings.findChildViewById(rootView, id);
            if (lang == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.tv_aboutUs;
            TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (tvAboutUs == null) {
                break missingId;
            }

            id = R.id.tv_contact_us;
            TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
            if (tvContactUs == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_notifications;
            TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvNotifications == null) {
                break missingId;
            }

            id = R.id.tv_settings;
            TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvSettings == null) {
                break missingId;
            }

            id = R.id.tv_tc;
            TextView tvTc = ViewBindings.findChildViewById(rootView, id);
            if (tvTc == null) {
                break missingId;
            }

            id = R.id.tv_wallet;
            TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvWallet == null) {
                break missingId;
            }

            id = R.id.tv_welcome;
            TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            // v12 is checked before v2, so if both are missing the exception names v12, because
            // the first failure in this order is the one reported.
            id = R.id.v12;
            View v12 = ViewBindings.findChildViewById(rootView, id);
            if (v12 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.v3;
            View v3 = ViewBindings.findChildViewById(rootView, id);
            if (v3 == null) {
                break missingId;
            }

            id = R.id.v4;
            View v4 = ViewBindings.findChildViewById(rootView, id);
            if (v4 == null) {
                break missingId;
            }

            id = R.id.v5;
            View v5 = ViewBindings.findChildViewById(rootView, id);
            if (v5 == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view; the argument order must match
            // the constructor's parameter order, as many parameters share a type and a swap would
            // still compile.
            return new FragmentMoreBinding((ConstraintLayout) rootView, back, backCard, bg, cardLang,
                    ivAboutUs, ivContactUs, ivLogout, ivNotifications, ivTc,
                    ivWallet, lang, logo, tvAboutUs, tvContactUs, tvLogout,
                    tvNotifications, tvSettings, tvTc, tvWallet, tvWelcome, v1,
                    v12, v2, v3, v4, v5);
        }
        // getResourceName gives the ID's package:type/entry form, so a missing back_card yields a
        // message ending in :id/back_card. The throw replaces any null return, so no caller ever
        // holds a binding with an unset field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
