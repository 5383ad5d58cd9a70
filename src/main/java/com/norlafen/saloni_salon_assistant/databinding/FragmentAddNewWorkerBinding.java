/*
 * Binds fragment_add_new_worker, a form held in a NestedScrollView root. It has a photo with an
 * edit control; name, phone and password inputs, each a TextInputEditText with a TextInputLayout;
 * a CountryCodePicker; a category RecyclerView; a close icon; and an add button. Both inflate
 * paths end in bind, which resolves twelve ids in a fixed order and throws on the first one
 * missing. The private constructor therefore only sees a full set of views. Fields are public and
 * final, set once and never replaced.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_add_new_worker.
 */
public final class FragmentAddNewWorkerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addBtn;

  /**
   * Country code selector from the com.hbb20 library; the view under the ccp id must be a
   * CountryCodePicker, since bind assigns it to that type.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView editImg;

  @NonNull
  public final ImageView img;

  /**
   * Name, phone and password each come as a pair, the edit text holding the input and the
   * TextInputLayout around it, and bind requires both views of every pair.
   */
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
  public final RecyclerView rvCats;

  /**
   * Receives views already checked non-null by bind; its parameter order matches the order of the
   * lookups there.
   */
  private FragmentAddNewWorkerBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton addBtn, @NonNull CountryCodePicker ccp, @NonNull ImageView close, @NonNull TextView editImg, @NonNull ImageView img, @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameIl, @NonNull TextInputEditText passwordEt, @NonNull TextInputLayout passwordIl, @NonNull TextInputEditText phoneEt, @NonNull TextInputLayout phoneIl, @NonNull RecyclerView rvCats) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.ccp = ccp;
    this.close = close;
    this.editImg = editImg;
    this.img = img;
    this.nameEt = nameEt;
    this.nameIl = nameIl;
    this.passwordEt = passwordEt;
    this.passwordIl = passwordIl;
    this.phoneEt = phoneEt;
    this.phoneIl = phoneIl;
    this.rvCats = rvCats;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNewWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNewWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_add_new_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNewWorkerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from add_btn to rv_cats, and id always holds the id just tried, so a break
    // reports exactly the view that failed. Example: if only password_il is absent, eight lookups
    // succeed, the ninth fails, and the exception names password_il.
    missingId: {
      id = R.id.add_btn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_img;
      TextView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.rv_cats;
      RecyclerView rvCats = ViewBindings.findChildViewById(rootView, id);
      if (rvCats == null) {
        break missingId;
      }

      // All twelve views were found; the root must be a NestedScrollView or the cast throws.
      return new FragmentAddNewWorkerBinding((NestedScrollView) rootView, addBtn, ccp, close, editImg, img, nameEt, nameIl, passwordEt, passwordIl, phoneEt, phoneIl, rvCats);
    }
    // Built only after a break; getResourceName gives the failed id's resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
