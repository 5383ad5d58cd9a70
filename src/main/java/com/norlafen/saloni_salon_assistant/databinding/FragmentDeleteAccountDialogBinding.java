/*
 * Wraps the fragment_delete_account_dialog layout: a LinearLayout root with an ImageView and two
 * MaterialButtons. inflate builds the view tree and hands it to bind. bind checks the three
 * children in a fixed order and throws on the first one that is absent. Callers can therefore set
 * click listeners on every field without null checks.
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
 * Binding for fragment_delete_account_dialog.
 */
public final class FragmentDeleteAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton deleteBtn;

  @NonNull
  public final MaterialButton noThanksBtn;

  /**
   * Only bind calls this, so all four references are non-null.
   */
  private FragmentDeleteAccountDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull MaterialButton deleteBtn, @NonNull MaterialButton noThanksBtn) {
    this.rootView = rootView;
    this.close = close;
    this.deleteBtn = deleteBtn;
    this.noThanksBtn = noThanksBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. The view is attached
    // by hand below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, and a break leaves it on the view that failed. This
    // order therefore decides which id the error names when several views are missing.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      MaterialButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.no_thanks_btn;
      MaterialButton noThanksBtn = ViewBindings.findChildViewById(rootView, id);
      if (noThanksBtn == null) {
        break missingId;
      }

      return new FragmentDeleteAccountDialogBinding((LinearLayout) rootView, close, deleteBtn, noThanksBtn);
    }
    // Reached only through a break; getResourceName gives a readable name, such as one ending in
    // "id/delete_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
