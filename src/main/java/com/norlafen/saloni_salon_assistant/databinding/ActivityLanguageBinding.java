/*
 * Inflates or wraps the activity_language layout, exposing its two language buttons and its logo
 * as public final fields. Either inflate overload runs into bind, which must find arabic_btn,
 * english_btn and logo, in that order, before the private constructor builds the instance. No path
 * yields a partly filled binding.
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
 * Binding for activity_language.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton arabicBtn;

  @NonNull
  public final MaterialButton englishBtn;

  @NonNull
  public final ImageView logo;

  private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton arabicBtn, @NonNull MaterialButton englishBtn, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.arabicBtn = arabicBtn;
    this.englishBtn = englishBtn;
    this.logo = logo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back detached, with no parent to supply
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so the first view found missing is the one
    // reported: with english_btn and logo both absent, the block breaks at english_btn and logo is
    // never looked up.
    missingId: {
      id = R.id.arabic_btn;
      MaterialButton arabicBtn = ViewBindings.findChildViewById(rootView, id);
      if (arabicBtn == null) {
        break missingId;
      }

      id = R.id.english_btn;
      MaterialButton englishBtn = ViewBindings.findChildViewById(rootView, id);
      if (englishBtn == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // All three views were found; the cast requires the supplied root to be a LinearLayout, else
      // a ClassCastException is thrown here.
      return new ActivityLanguageBinding((LinearLayout) rootView, arabicBtn, englishBtn, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
