/*
 * Binds the fragment_otp layout: a LinearLayout root with an ImageView, a MaterialButton, an
 * OtpTextView from an external library and two TextViews. inflate builds the tree and hands its
 * root to bind. bind resolves the five children in a fixed order and throws NullPointerException
 * naming the first one it cannot find. Every public field is therefore non-null on a returned
 * binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlafen.saloni_salon_assistant.R;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Binding for fragment_otp.
 */
public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton nextBtn;

  /**
   * If the view carrying this id is of another class, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView resendTv;

  @NonNull
  public final TextView title;

  /**
   * Private; bind passes views already checked for null.
   */
  private FragmentOtpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull MaterialButton nextBtn, @NonNull OtpTextView otpView, @NonNull TextView resendTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.nextBtn = nextBtn;
    this.otpView = otpView;
    this.resendTv = resendTv;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only. Attaching is done by hand afterwards and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when the block is left by a break it identifies the
    // view that was missing.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.next_btn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resend_tv;
      TextView resendTv = ViewBindings.findChildViewById(rootView, id);
      if (resendTv == null) {
        break missingId;
      }

      // The last check; a root lacking only title still fails, with a message ending in
      // "id/title".
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentOtpBinding((LinearLayout) rootView, back, nextBtn, otpView, resendTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
