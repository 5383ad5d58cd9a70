/*
 * Binds an item_services row showing four TextViews (name, time, details and price) inside a
 * LinearLayout root. inflate creates the view tree and hands it to bind. bind finds the children
 * in that fixed order and either builds the binding or throws a NullPointerException naming the
 * first missing id. The row has no clickable child of its own.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for item_services.
 */
public final class ItemServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvPrice;

  private ItemServicesBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView time, @NonNull TextView tvDetails, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.name = name;
    this.time = time;
    this.tvDetails = tvDetails;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not done by the inflater. A non-null parent only lends layout params, and
    // addView attaches when attachToParent is true, so that case needs a parent.
    View root = inflater.inflate(R.layout.item_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so when a break leaves this block it names the view
    // that was not found.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point, so only the cast of the root to
      // LinearLayout can still fail.
      return new ItemServicesBinding((LinearLayout) rootView, name, time, tvDetails, tvPrice);
    }
    // Example: a layout missing time and tv_price reports only time, since the search stops at the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
