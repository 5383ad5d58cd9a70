/*
 * Binds an item_service_name row: an ImageView delete and a TextView tvName under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind finds delete and then tvName, and
 * throws with the first missing id.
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

import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for item_service_name.
 */
public final class ItemServiceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView tvName;

  private ItemServiceNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.delete = delete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a non-null parent only provides layout params. addView
    // attaches when attachToParent is true, which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.item_service_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      // delete must be an ImageView. The generic lookup is cast on assignment, so a different view
      // type under R.id.delete throws ClassCastException instead of counting as missing.
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemServiceNameBinding((LinearLayout) rootView, delete, tvName);
    }
    // Since delete is checked first, a row lacking both views reports delete in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
