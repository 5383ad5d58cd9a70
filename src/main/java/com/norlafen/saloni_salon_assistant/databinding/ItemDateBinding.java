/*
 * Binds the item_date layout, whose root is a FrameLayout wrapping a LinearLayout named container
 * and two text views for date and day. Both inflate overloads end in bind, which requires
 * container, tv_date and tv_day in turn and throws on the first absent one, so a built binding
 * always has every field set.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for item_date.
 */
public final class ItemDateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  private ItemDateBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull TextView tvDate, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.container = container;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  /**
   * Returns the FrameLayout passed to bind; container is a separate LinearLayout field and is not
   * what getRoot gives.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast to FrameLayout differs from the LinearLayout roots of the other item bindings; a
      // layout whose root changes type would fail here with ClassCastException.
      return new ItemDateBinding((FrameLayout) rootView, container, tvDate, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
