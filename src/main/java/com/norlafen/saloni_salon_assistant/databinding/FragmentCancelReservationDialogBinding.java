/*
 * Binds the three views of the cancel-reservation dialog layout, two ImageViews and a TextView
 * under a ConstraintLayout root, to final fields. inflate builds the layout and passes its root to
 * bind. bind looks up no, title and yes in that order and either constructs the binding or throws,
 * naming the first id it could not find.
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

import com.norlafen.saloni_salon_assistant.R;

public final class FragmentCancelReservationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView yes;

  private FragmentCancelReservationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView no, @NonNull TextView title, @NonNull ImageView yes) {
    this.rootView = rootView;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelReservationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to the check below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cancel_reservation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelReservationDialogBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.no;
      ImageView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after no and title were found; if all three views are absent, the reported id
      // is no, not yes.
      id = R.id.yes;
      ImageView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Casting the root after the lookups means a root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-view message.
      return new FragmentCancelReservationDialogBinding((ConstraintLayout) rootView, no, title,
          yes);
    }
    // getResourceName gives the package:type/entry form of the int id, for example
    // "com.norlafen.saloni_salon_assistant:id/yes" when only yes is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
