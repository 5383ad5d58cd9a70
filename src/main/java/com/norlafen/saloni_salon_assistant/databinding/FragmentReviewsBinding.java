/*
 * Binds the fragment_reviews layout, exposing its TextViews, close ImageView and RecyclerView
 * beside a LinearLayout root. inflate passes the new root to bind. bind returns a fully populated
 * binding or throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_reviews.
 */
public final class FragmentReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView rate;

  @NonNull
  public final RecyclerView rv;

  /**
   * Called only from bind, once every view is confirmed non-null.
   */
  private FragmentReviewsBinding(@NonNull LinearLayout rootView, @NonNull TextView count, @NonNull ImageView ivClose, @NonNull TextView rate, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.count = count;
    this.ivClose = ivClose;
    this.rate = rate;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewsBinding bind(@NonNull View rootView) {
    int id;
    // The order is count, iv_close, rate, rv. For example, if rate alone is missing, the first two
    // lookups succeed, id ends as R.id.rate and the exception names that resource.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rate;
      // The found view is cast to TextView on assignment, so a view of another class under rate
      // throws ClassCastException instead of the missing-view error.
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentReviewsBinding((LinearLayout) rootView, count, ivClose, rate, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
