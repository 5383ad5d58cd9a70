/*
 * Binds an item_worker row: TextViews cats, delete and name, plus an ImageView img, under a
 * LinearLayout root. inflate creates the tree and delegates to bind. bind finds the four children
 * in field order and either returns the binding or throws naming the first missing id.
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
 * Binding for item_worker.
 */
public final class ItemWorkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cats;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private ItemWorkerBinding(@NonNull LinearLayout rootView, @NonNull TextView cats, @NonNull TextView delete, @NonNull ImageView img, @NonNull TextView name) {
    this.rootView = rootView;
    this.cats = cats;
    this.delete = delete;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach. A non-null parent still supplies layout params, and
    // addView attaches later, so attachToParent set to true needs that parent.
    View root = inflater.inflate(R.layout.item_worker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cats;
      TextView cats = ViewBindings.findChildViewById(rootView, id);
      if (cats == null) {
        break missingId;
      }

      id = R.id.delete;
      // Here delete is typed as TextView, and the generic lookup is cast on assignment. An
      // ImageView or other non-TextView under R.id.delete in this layout throws ClassCastException
      // rather than reaching the null check.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemWorkerBinding((LinearLayout) rootView, cats, delete, img, name);
    }
    // Example: if cats and delete are found but img is not, id is R.id.img, and the message names
    // img even when name is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
