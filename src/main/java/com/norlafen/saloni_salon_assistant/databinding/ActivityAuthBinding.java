/*
 * Inflates or wraps the activity_auth layout and keeps a typed handle on its one fragment
 * container, so callers skip id lookups. Both inflate overloads end in bind, which looks up the
 * required child and throws if it is absent. Only then does bind call the private constructor, so
 * every instance holds non-null views.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for activity_auth.
 */
public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it to FrameLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView loginNavHostFragment;

  private ActivityAuthBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView loginNavHostFragment) {
    this.rootView = rootView;
    this.loginNavHostFragment = loginNavHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by hand below, which is
    // why true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_nav_host_fragment;
      FragmentContainerView loginNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (loginNavHostFragment == null) {
        break missingId;
      }

      return new ActivityAuthBinding((FrameLayout) rootView, loginNavHostFragment);
    }
    // Reached only by the break: id still holds the id that was not found, and its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
