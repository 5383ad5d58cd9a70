/*
 * Binds an inflated fragment_new_pass layout to an object with its ConstraintLayout root and
 * eleven child views as final fields, including two TextInputEditText and TextInputLayout pairs
 * and a MaterialButton. inflate creates the tree from the layout and defers to bind. bind fetches
 * each ID in turn and constructs the binding only if none is missing, throwing otherwise, so every
 * field of a built binding is non-null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlafen.saloni_salon_assistant.R;

public final class FragmentNewPassBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final MaterialCardView backCard;

    @NonNull
    public final MaterialButton changeBtn;

    /**
     * Paired with confirmNewPasswordIl below: the TextInputEditText and TextInputLayout are bound
     * as separate fields under separate IDs, and both IDs must exist or bind throws.
     */
    @NonNull
    public final TextInputEditText confirmNewPasswordEt;

    @NonNull
    public final TextInputLayout confirmNewPasswordIl;

    @NonNull
    public final ImageView img;

    @NonNull
    public final TextInputEditText newPasswordEt;

    @NonNull
    public final TextInputLayout newPasswordIl;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvConfirmNewPassword;

    @NonNull
    public final TextView tvNewPassword;

    /**
     * Private; bind is the only caller, and it passes views in the order they are looked up, so
     * the argument order must stay in step with this parameter list, where several parameters
     * share a type.
     */
    private FragmentNewPassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
            @NonNull MaterialCardView backCard, @NonNull MaterialButton changeBtn,
            @NonNull TextInputEditText confirmNewPasswordEt,
            @NonNull TextInputLayout confirmNewPasswordIl, @NonNull ImageView img,
            @NonNull TextInputEditText newPasswordEt, @NonNull TextInputLayout newPasswordIl,
            @NonNull TextView title, @NonNull TextView tvConfirmNewPassword, @NonNull TextView tvNewPassword) {
        this.rootView = rootView;
        this.back = back;
        this.backCard = backCard;
        this.changeBtn = changeBtn;
        this.confirmNewPasswordEt = confirmNewPasswordEt;
        this.confirmNewPasswordIl = confirmNewPasswordIl;
        this.img = img;
        this.newPasswordEt = newPasswordEt;
        this.newPasswordIl = newPasswordIl;
        this.title = title;
        this.tvConfirmNewPassword = tvConfirmNewPassword;
        this.tvNewPassword = tvNewPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself; passing parent anyway
        // lets the inflater give that root layout params suited to parent.
        View root = inflater.inflate(R.layout.fragment_new_pass, parent, false);
        // addView is called on parent without a check, so attachToParent true requires a non-null
        // parent; the add happens before bind, so a failed bind leaves the view attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewPassBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // Every failed lookup leaves this labeled block early with id set to the ID being tried;
        // the return at its end runs only if no lookup failed.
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

            id = R.id.change_btn;
            MaterialButton changeBtn = ViewBindings.findChildViewById(rootView, id);
            if (changeBtn == null) {
                break missingId;
            }

            id = R.id.confirm_new_password_et;
            // The declared type TextInputEditText is what the result is cast to, so a view with
            // this ID of another class throws ClassCastException here.
            TextInputEditText confirmNewPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPasswordEt == null) {
                break missingId;
            }

            id = R.id.confirm_new_password_il;
            TextInputLayout confirmNewPasswordIl = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPasswordIl == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            id = R.id.new_password_et;
            TextInputEditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEt == null) {
                break missingId;
            }

            id = R.id.new_password_il;
            TextInputLayout newPasswordIl = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordIl == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_confirm_new_password;
            TextView tvConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirmNewPassword == null) {
                break missingId;
            }

            id = R.id.tv_new_password;
            TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPassword == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all eleven lookups pass; a root of
            // another class throws ClassCastException at this point.
            return new FragmentNewPassBinding((ConstraintLayout) rootView, back, backCard,
                    changeBtn, confirmNewPasswordEt, confirmNewPasswordIl,
                    img, newPasswordEt, newPasswordIl, title, tvConfirmNewPassword,
                    tvNewPassword);
        }
        // Example: if back, back_card and change_btn are found but confirm_new_password_et is not,
        // id holds that ID, getResourceName returns its package:type/entry name, and the
        // NullPointerException message ends with :id/confirm_new_password_et.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
