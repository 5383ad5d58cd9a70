/*
 * Binds fragment_add_main_category, a LinearLayout root with a back card, a RecyclerView and a
 * save button. The inflate overloads create the tree and pass it to bind, which looks up
 * back_card, rv and save_btn in that order. It stops at the first missing one to throw a
 * NullPointerException, so only a complete set reaches the private constructor.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_add_main_category.
 */
public final class FragmentAddMainCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView backCard;

  /**
   * Only the list view itself; no adapter or layout manager is set by this binding.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton saveBtn;

  private FragmentAddMainCategoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView backCard, @NonNull RecyclerView rv, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.rv = rv;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddMainCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMainCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters; the view is attached only when
    // attachToParent is true, by addView below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddMainCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Example: with back_card and rv present but save_btn absent, id ends as R.id.save_btn and
    // that name appears in the exception.
    missingId: {
      id = R.id.back_card;
      MaterialCardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      return new FragmentAddMainCategoryBinding((LinearLayout) rootView, backCard, rv, saveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
