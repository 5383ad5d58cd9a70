/*
 * Binds four views of the complete-profile dialog layout, an ImageView, a MaterialButton, a
 * LinearLayout and a TextView, to final fields of a binding whose root is a ConstraintLayout.
 * inflate builds the layout and hands its root to bind. bind looks up close, details_btn, ll and
 * tv in that order and either constructs the binding or throws, naming the first id it could not
 * find.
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
import com.norlafen.saloni_salon_assistant.R;

public final class FragmentCompleteProfileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton detailsBtn;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  private FragmentCompleteProfileDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull MaterialButton detailsBtn, @NonNull LinearLayout ll,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.close = close;
    this.detailsBtn = detailsBtn;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams; the view is added to it below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complete_profile_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteProfileDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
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

      // The same R.id.ll that the assistant profile binding casts to ConstraintLayout is cast here
      // to LinearLayout, which works because each binding searches only its own layout's tree.
      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a ConstraintLayout fails at
      // this cast with ClassCastException.
      return new FragmentCompleteProfileDialogBinding((ConstraintLayout) rootView, close, detailsBtn,
          ll, tv);
    }
    // If only details_btn is absent, id holds R.id.details_btn and the message ends with
    // "com.norlafen.saloni_salon_assistant:id/details_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
