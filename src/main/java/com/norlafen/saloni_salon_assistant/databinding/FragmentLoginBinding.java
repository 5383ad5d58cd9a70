/*
 * Wraps one inflated fragment_login layout in an object whose final fields point at fifteen of its
 * views and at its ConstraintLayout root, so callers can reach the views without repeated lookups.
 * Both inflate overloads build the view tree from that layout and pass it to bind. A caller
 * holding an existing tree can call bind directly. bind finds each view by ID in a fixed order and
 * calls the private constructor only when all of them are present. As a result, a binding either
 * has every field set to a non-null view or is never created, because bind throws instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norlafen.saloni_salon_assistant.R;

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and handed out only through getRoot; it is the same
     * object that was passed to bind, narrowed to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CountryCodePicker ccp;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final MaterialButton loginBtn;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextInputEditText passwordEt;

    @NonNull
    public final TextInputLayout passwordIl;

    @NonNull
    public final TextInputEditText phoneEt;

    @NonNull
    public final TextInputLayout phoneIl;

    @NonNull
    public final MaterialButton registerBtn;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvAssistant;

    @NonNull
    public final TextView tvForgotPassword;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSalon;

    /**
     * Private, so every instance comes from bind after all fifteen lookups have returned non-null
     * views; the constructor itself checks nothing.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CountryCodePicker ccp,
            @NonNull LinearLayout ll, @NonNull MaterialButton loginBtn, @NonNull ImageView logo,
            @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordIl,
            @NonNull TextInputEditText phoneEt, @NonNull TextInputLayout phoneIl,
            @NonNull MaterialButton registerBtn, @NonNull TextView tv, @NonNull TextView tvAssistant,
            @NonNull TextView tvForgotPassword, @NonNull TextView tvPassword, @NonNull TextView tvPhone,
            @NonNull TextView tvSalon) {
        this.rootView = rootView;
        this.ccp = ccp;
        this.ll = ll;
        this.loginBtn = loginBtn;
        this.logo = logo;
        this.passwordEt = passwordEt;
        this.passwordIl = passwordIl;
        this.phoneEt = phoneEt;
        this.phoneIl = phoneIl;
        this.registerBtn = registerBtn;
        this.tv = tv;
        this.tvAssistant = tvAssistant;
        this.tvForgotPassword = tvForgotPassword;
        this.tvPassword = tvPassword;
        this.tvPhone = tvPhone;
        this.tvSalon = tvSalon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the inflater has nothing to build
     * layout params from, so the root gets none until it is added somewhere.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own root rather than
        // parent; parent is still passed so layout params suited to it are generated for that
        // root.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // A true flag needs a non-null parent, because addView is called on it; the view is added
        // before bind runs, so if bind throws the tree stays attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must itself be a ConstraintLayout: the cast in the final return throws
     * ClassCastException, but only after every lookup has passed.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and falling to the
        // throw, with id still set to the ID just tried.
        missingId: {
            id = R.id.ccp;
            // The result type is inferred from the local variable, so a view with this ID but of
            // another class fails here with ClassCastException instead of yielding null.
            CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.login_btn;
            MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.password_et;
            TextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
            if (passwordEt == null) {
                break missingId;
            }

            id = R.id.password_il;
            TextInputLayout passwordIl = ViewBindings.findChildViewById(rootView, id);
            if (passwordIl == null) {
                break missingId;
            }

            id = R.id.phone_et;
            TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
            if (phoneEt == null) {
                break missingId;
            }

            id = R.id.phone_il;
            TextInputLayout phoneIl = ViewBindings.findChildViewById(rootView, id);
            if (phoneIl == null) {
                break missingId;
            }

            id = R.id.register_btn;
            MaterialButton registerBtn = ViewBindings.findChildViewById(rootView, id);
            if (registerBtn == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_assistant;
            TextView tvAssistant = ViewBindings.findChildViewById(rootView, id);
            if (tvAssistant == null) {
                break missingId;
            }

            id = R.id.tv_forgot_password;
            TextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgotPassword == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvPassword == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_salon;
            TextView tvSalon = ViewBindings.findChildViewById(rootView, id);
            if (tvSalon == null) {
                break missingId;
            }

            return new FragmentLoginBinding((ConstraintLayout) rootView, ccp, ll, loginBtn, logo, passwordEt,
                    passwordIl, phoneEt, phoneIl, registerBtn, tv, tvAssistant, tvForgotPassword, tvPassword, tvPhone,
                    tvSalon);
        }
        // getResourceName turns the int ID into its package:type/entry name. For example, if ccp,
        // ll and login_btn are found but logo is not, id is R.id.logo and the message ends in
        // :id/logo. The local String can share the label's name because labels have their own
        // namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
