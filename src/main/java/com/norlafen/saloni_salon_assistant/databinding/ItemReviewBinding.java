/*
 * Binds an item_review row: two TextViews named date and name, a RatingBar named rate, and the
 * tvDetails text, all under a LinearLayout root. inflate builds the tree and delegates to bind.
 * bind resolves the children in field order and stops at the first one it cannot find, reporting
 * its resource name in a NullPointerException.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for item_review.
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar rate;

  @NonNull
  public final TextView tvDetails;

  private ItemReviewBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull TextView name, @NonNull RatingBar rate, @NonNull TextView tvDetails) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.rate = rate;
    this.tvDetails = tvDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. A given parent only shapes the layout params, and
    // addView attaches afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id on
    // the view that was absent.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rate;
      // findChildViewById is generic, so its result is cast to RatingBar on assignment. A
      // different view type under R.id.rate throws ClassCastException rather than reaching the
      // null check.
      RatingBar rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      return new ItemReviewBinding((LinearLayout) rootView, date, name, rate, tvDetails);
    }
    // Example: if only tv_details is missing, the three earlier lookups succeed and the message
    // names tv_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
