/*
 * Binds activity_map, which holds a confirm button, a fragment container for the map and a text
 * view for the location. The inflate overloads produce the root and call bind, which checks
 * confirm_btn, map and my_loc_tv in that order. The first absent one stops the search and is
 * reported in a NullPointerException; otherwise the private constructor stores all three.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for activity_map.
 */
public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmBtn;

  /**
   * Typed only as FragmentContainerView; whatever fragment fills it is not held by this binding.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final TextView myLocTv;

  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton confirmBtn, @NonNull FragmentContainerView map, @NonNull TextView myLocTv) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.map = map;
    this.myLocTv = myLocTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // Trace: if confirm_btn and map are found but my_loc_tv is not, id equals R.id.my_loc_tv when
    // the break fires, and the message names that id.
    missingId: {
      id = R.id.confirm_btn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.my_loc_tv;
      TextView myLocTv = ViewBindings.findChildViewById(rootView, id);
      if (myLocTv == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root must be a LinearLayout for
      // this cast.
      return new ActivityMapBinding((LinearLayout) rootView, confirmBtn, map, myLocTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
