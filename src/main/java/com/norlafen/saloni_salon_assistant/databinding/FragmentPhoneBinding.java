/*
 * Wraps one inflated fragment_phone view tree and exposes its required child views as typed,
 * non-null final fields next to the LinearLayout root. Both inflate overloads funnel into bind.
 * bind looks each child up by ID and builds the binding only after every lookup has succeeded;
 * otherwise it throws, naming the first ID it could not find. No field is ever reassigned, so a
 * binding stays tied to the tree it was built from.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_phone.
 */
public final class FragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TextInputEditText phoneEt;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * was already found and is non-null.
   */
  private FragmentPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull CountryCodePicker ccp, @NonNull MaterialButton nextBtn, @NonNull TextInputEditText phoneEt) {
    this.rootView = rootView;
    this.back = back;
    this.ccp = ccp;
    this.nextBtn = nextBtn;
    this.phoneEt = phoneEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params without adding the root to it. Adding
    // happens only on request, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    // For example, if only phone_et is missing, the first three lookups pass, id ends as
    // R.id.phone_et and the message names that resource.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      return new FragmentPhoneBinding((LinearLayout) rootView, back, ccp, nextBtn, phoneEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
