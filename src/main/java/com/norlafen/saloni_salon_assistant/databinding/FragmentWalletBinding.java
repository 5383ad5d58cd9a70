/*
 * Binds the wallet screen layout, rooted at a NestedScrollView, to typed fields for its back card,
 * its text inputs with their layouts, a search button and two text views. The inflate overloads
 * create the views and always finish in bind. bind checks eight ids in a fixed order and either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. The fields are final and set once, so a binding stays tied to the view tree it was built
 * from.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_wallet.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView backCard;

  @NonNull
  public final TextInputEditText fromEt;

  @NonNull
  public final TextInputLayout fromIl;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final TextInputEditText toEt;

  @NonNull
  public final TextInputLayout toIl;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBalance;

  private FragmentWalletBinding(@NonNull NestedScrollView rootView, @NonNull MaterialCardView backCard, @NonNull TextInputEditText fromEt, @NonNull TextInputLayout fromIl, @NonNull MaterialButton searchBtn, @NonNull TextInputEditText toEt, @NonNull TextInputLayout toIl, @NonNull TextView tv4, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.fromEt = fromEt;
    this.fromIl = fromIl;
    this.searchBtn = searchBtn;
    this.toEt = toEt;
    this.toIl = toIl;
    this.tv4 = tv4;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path.
    // The lookups run back_card, from_et, from_il, search_btn, to_et, to_il, tv4, tv_balance, so
    // if both to_et and tv_balance are absent the message names to_et.
    missingId: {
      id = R.id.back_card;
      MaterialCardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.from_et;
      TextInputEditText fromEt = ViewBindings.findChildViewById(rootView, id);
      if (fromEt == null) {
        break missingId;
      }

      id = R.id.from_il;
      TextInputLayout fromIl = ViewBindings.findChildViewById(rootView, id);
      if (fromIl == null) {
        break missingId;
      }

      id = R.id.search_btn;
      MaterialButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.to_et;
      TextInputEditText toEt = ViewBindings.findChildViewById(rootView, id);
      if (toEt == null) {
        break missingId;
      }

      id = R.id.to_il;
      TextInputLayout toIl = ViewBindings.findChildViewById(rootView, id);
      if (toIl == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; a different root type would
      // throw ClassCastException here rather than the missing-view error.
      return new FragmentWalletBinding((NestedScrollView) rootView, backCard, fromEt, fromIl, searchBtn, toEt, toIl, tv4, tvBalance);
    }
    // Turns the numeric id into its resource name so the exception message is readable, for
    // example one ending in id/from_il when that input layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
