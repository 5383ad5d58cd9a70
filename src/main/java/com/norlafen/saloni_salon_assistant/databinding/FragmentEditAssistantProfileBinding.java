/*
 * Binds the fragment_edit_assistant_profile layout, whose root is a NestedScrollView, to ten typed
 * child references. These are a card, a CountryCodePicker, two ImageViews, two MaterialButtons and
 * two text field pairs, each a TextInputLayout plus a TextInputEditText. inflate builds the view
 * tree without attaching it, optionally adds it to parent, then passes the root to bind. bind
 * resolves the children one at a time in a fixed order and stops at the first missing id. A
 * returned binding always holds every view, and a failure names exactly one id.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
 * Binding for fragment_edit_assistant_profile.
 */
public final class FragmentEditAssistantProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView backCard;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final MaterialButton editTimesBtn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameIl;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputLayout phoneIl;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentEditAssistantProfileBinding(@NonNull NestedScrollView rootView, @NonNull MaterialCardView backCard, @NonNull CountryCodePicker ccp, @NonNull ImageView editImg, @NonNull MaterialButton editTimesBtn, @NonNull ImageView img, @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameIl, @NonNull TextInputEditText phoneEt, @NonNull TextInputLayout phoneIl, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.ccp = ccp;
    this.editImg = editImg;
    this.editTimesBtn = editTimesBtn;
    this.img = img;
    this.nameEt = nameEt;
    this.nameIl = nameIl;
    this.phoneEt = phoneEt;
    this.phoneIl = phoneIl;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAssistantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAssistantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params derived from parent
    // without attaching it yet.
    View root = inflater.inflate(R.layout.fragment_edit_assistant_profile, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAssistantProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found;
    // the success path returns from inside the block.
    missingId: {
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

      id = R.id.edit_img;
      ImageView editImg = ViewBindings.findChildViewById(rootView, id);
      if (editImg == null) {
        break missingId;
      }

      id = R.id.edit_times_btn;
      MaterialButton editTimesBtn = ViewBindings.findChildViewById(rootView, id);
      if (editTimesBtn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The edit text and its layout are looked up separately, so a layout lacking either one
      // fails here even if the other is present.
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

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a NestedScrollView, even when every
      // child was found.
      return new FragmentEditAssistantProfileBinding((NestedScrollView) rootView, backCard, ccp, editImg, editTimesBtn, img, nameEt, nameIl, phoneEt, phoneIl, saveBtn);
    }
    // For example, if only save_btn is absent, all earlier lookups pass, id ends as R.id.save_btn
    // and the message ends in "id/save_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
