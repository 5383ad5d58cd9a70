/*
 * Binds the change-password layout's views to final fields: a back image inside a card, a change
 * button, and three text-input rows, each made of a TextInputEditText, its TextInputLayout and a
 * TextView. inflate builds R.layout.fragment_change_password and passes the ConstraintLayout root
 * to bind. bind looks up the twelve ids in a fixed order and constructs the binding only if every
 * one is found. Otherwise it throws, naming the first missing id.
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

/**
 * Instances hold only view references set at construction and never change them.
 */
public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialCardView backCard;

  @NonNull
  public final MaterialButton changeBtn;

  @NonNull
  public final TextInputEditText confirmNewPasswordEt;

  @NonNull
  public final TextInputLayout confirmNewPasswordIl;

  @NonNull
  public final TextInputEditText newPasswordEt;

  @NonNull
  public final TextInputLayout newPasswordIl;

  @NonNull
  public final TextInputEditText oldPasswordEt;

  @NonNull
  public final TextInputLayout oldPasswordIl;

  @NonNull
  public final TextView tvConfirmNewPassword;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOldPassword;

  /**
   * Private, so only bind can create an instance, and only after all twelve views were found;
   * several neighbouring parameters share a type, so their order must match the call at the end of
   * bind.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull MaterialCardView backCard, @NonNull MaterialButton changeBtn,
      @NonNull TextInputEditText confirmNewPasswordEt,
      @NonNull TextInputLayout confirmNewPasswordIl, @NonNull TextInputEditText newPasswordEt,
      @NonNull TextInputLayout newPasswordIl, @NonNull TextInputEditText oldPasswordEt,
      @NonNull TextInputLayout oldPasswordIl, @NonNull TextView tvConfirmNewPassword,
      @NonNull TextView tvNewPassword, @NonNull TextView tvOldPassword) {
    this.rootView = rootView;
    this.back = back;
    this.backCard = backCard;
    this.changeBtn = changeBtn;
    this.confirmNewPasswordEt = confirmNewPasswordEt;
    this.confirmNewPasswordIl = confirmNewPasswordIl;
    this.newPasswordEt = newPasswordEt;
    this.newPasswordIl = newPasswordIl;
    this.oldPasswordEt = oldPasswordEt;
    this.oldPasswordIl = oldPasswordIl;
    this.tvConfirmNewPassword = tvConfirmNewPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root rather than a plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the layout's own root, with LayoutParams from
    // parent, instead of the parent itself, which bind could not use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // back is searched first, so with an unrelated view as root the message names back.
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

      // Each input row is looked up edit text first, then its TextInputLayout; if both
      // confirm_new_password views are absent, the message names confirm_new_password_et.
      id = R.id.confirm_new_password_et;
      TextInputEditText confirmNewPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_il;
      TextInputLayout confirmNewPasswordIl = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordIl == null) {
        break missingId;
      }

      // The new_password ids are separate resource ids from the confirm_new_password ones, so each
      // pair is looked up on its own.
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

      id = R.id.old_password_et;
      TextInputEditText oldPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordEt == null) {
        break missingId;
      }

      id = R.id.old_password_il;
      TextInputLayout oldPasswordIl = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordIl == null) {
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

      id = R.id.tv_old_password;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      // The root cast runs after every lookup, so a non-ConstraintLayout root holding all the ids
      // fails here with ClassCastException.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, back, backCard,
          changeBtn, confirmNewPasswordEt, confirmNewPasswordIl, newPasswordEt, newPasswordIl,
          oldPasswordEt, oldPasswordIl, tvConfirmNewPassword, tvNewPassword, tvOldPassword);
    }
    // The int id is resolved to its package-qualified name, for example
    // "com.norlafen.saloni_salon_assistant:id/old_password_il", so the message shows which view is
    // missing rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
