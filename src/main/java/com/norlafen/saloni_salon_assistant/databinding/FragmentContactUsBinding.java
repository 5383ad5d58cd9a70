/*
 * Binds fragment_contact_us, a LinearLayout holding a back card, call and email rows as
 * ConstraintLayouts, and a text view for each. inflate creates the tree and hands it to bind,
 * which checks back_card, cl_call, cl_email, tv_call and tv_email in order. A missing one stops
 * the search and raises a NullPointerException; otherwise the private constructor stores all five.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_contact_us.
 */
public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView backCard;

  /**
   * The call row container; tvCall is a separate field, and bind requires both.
   */
  @NonNull
  public final ConstraintLayout clCall;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvEmail;

  private FragmentContactUsBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView backCard, @NonNull ConstraintLayout clCall, @NonNull ConstraintLayout clEmail, @NonNull TextView tvCall, @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.clCall = clCall;
    this.clEmail = clEmail;
    this.tvCall = tvCall;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if given, only supplies layout parameters until addView
    // attaches the root when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Example: if cl_email is absent, back_card and cl_call are found first and the break fires on
    // the third lookup with id set to R.id.cl_email. tv_call and tv_email are never searched.
    missingId: {
      id = R.id.back_card;
      MaterialCardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.cl_call;
      ConstraintLayout clCall = ViewBindings.findChildViewById(rootView, id);
      if (clCall == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // All five views were found; the cast needs a LinearLayout root.
      return new FragmentContactUsBinding((LinearLayout) rootView, backCard, clCall, clEmail, tvCall, tvEmail);
    }
    // getResourceName yields the full resource name of the failed id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
