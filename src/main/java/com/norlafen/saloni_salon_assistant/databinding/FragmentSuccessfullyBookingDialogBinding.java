/*
 * Holds typed references to the views of the booking-success dialog layout: the LinearLayout root,
 * the close image and the details and home buttons. Either inflate overload builds the view tree
 * and hands it to bind, which looks up each child by id and is the only caller of the private
 * constructor, so every instance has all three views non-null. Callers show getRoot() and attach
 * listeners to the public fields.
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
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_successfully_booking_dialog.
 */
public final class FragmentSuccessfullyBookingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton detailsBtn;

  @NonNull
  public final MaterialButton homeBtn;

  private FragmentSuccessfullyBookingDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull MaterialButton detailsBtn, @NonNull MaterialButton homeBtn) {
    this.rootView = rootView;
    this.close = close;
    this.detailsBtn = detailsBtn;
    this.homeBtn = homeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessfullyBookingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessfullyBookingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent only supplies layout params. Attaching
    // happens below with addView, so passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_successfully_booking_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessfullyBookingDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so breaking out leaves it holding the first missing
    // view's id. With details_btn absent, close is found, id becomes details_btn's id and control
    // jumps to the throw.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.details_btn;
      MaterialButton detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.home_btn;
      MaterialButton homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      return new FragmentSuccessfullyBookingDialogBinding((LinearLayout) rootView, close, detailsBtn, homeBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
