/*
 * Binds the fragment_register layout, whose root is a NestedScrollView, to its required child
 * views: text fields, TextInputLayouts, a CountryCodePicker, an AutoCompleteTextView, buttons and
 * text labels. The inflate overloads inflate the layout and hand its root to bind. bind resolves
 * each ID in a fixed order and either builds the binding with every field non-null or throws,
 * naming the ID it stopped on. Callers reach the views through the public final fields and the
 * root through getRoot.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_register.
 */
public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText addressEt;

  @NonNull
  public final TextInputLayout addressIl;

  @NonNull
  public final MaterialCardView backCard;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final AutoCompleteTextView citySpinner;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameIl;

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
  public final TextView tvLang;

  @NonNull
  public final TextView tvTerms;

  /**
   * Receives only views that bind has already found, so every field is non-null once construction
   * ends and stays so, since all of them are final.
   */
  private FragmentRegisterBinding(@NonNull NestedScrollView rootView, @NonNull TextInputEditText addressEt, @NonNull TextInputLayout addressIl, @NonNull MaterialCardView backCard, @NonNull CountryCodePicker ccp, @NonNull AutoCompleteTextView citySpinner, @NonNull MaterialButton loginBtn, @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameIl, @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordIl, @NonNull TextInputEditText phoneEt, @NonNull TextInputLayout phoneIl, @NonNull MaterialButton registerBtn, @NonNull TextView tvLang, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.addressIl = addressIl;
    this.backCard = backCard;
    this.ccp = ccp;
    this.citySpinner = citySpinner;
    this.loginBtn = loginBtn;
    this.nameEt = nameEt;
    this.nameIl = nameIl;
    this.passwordEt = passwordEt;
    this.passwordIl = passwordIl;
    this.phoneEt = phoneEt;
    this.phoneIl = phoneIl;
    this.registerBtn = registerBtn;
    this.tvLang = tvLang;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no container layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. It is added to parent only when attachToParent is
    // true, which then requires parent to be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the ID names, from address_et to tv_terms. The
    // first null breaks out with id still holding that ID, so if both name_et and tv_terms are
    // missing, the exception reports name_et.
    missingId: {
      id = R.id.address_et;
      TextInputEditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.address_il;
      TextInputLayout addressIl = ViewBindings.findChildViewById(rootView, id);
      if (addressIl == null) {
        break missingId;
      }

      id = R.id.back_card;
      MaterialCardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.city_spinner;
      // The assignment casts the found view to AutoCompleteTextView. A view of another class under
      // city_spinner therefore throws ClassCastException here instead of reaching the missing-ID
      // path.
      AutoCompleteTextView citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.login_btn;
      MaterialButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.name_et;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_il;
      TextInputLayout nameIl = ViewBindings.findChildViewById(rootView, id);
      if (nameIl == null) {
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

      id = R.id.tv_lang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a NestedScrollView; any other root
      // class throws ClassCastException.
      return new FragmentRegisterBinding((NestedScrollView) rootView, addressEt, addressIl, backCard, ccp, citySpinner, loginBtn, nameEt, nameIl, passwordEt, passwordIl, phoneEt, phoneIl, registerBtn, tvLang, tvTerms);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name, so the
    // message carries a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
