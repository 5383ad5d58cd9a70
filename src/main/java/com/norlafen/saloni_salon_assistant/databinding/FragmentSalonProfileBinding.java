/*
 * Binds the fragment_salon_profile layout, a NestedScrollView holding buttons, cards, images,
 * RecyclerViews, a SliderView from the autoimageslider library, TextViews and one untyped View.
 * inflate builds the view tree and hands the root to bind. bind resolves every ID beneath the root
 * in a fixed order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first ID it could not find. The fields
 * are public and final, so callers read the views directly but cannot reassign them.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norlafen.saloni_salon_assistant.R;
import com.smarteist.autoimageslider.SliderView;

/**
 * Binding for fragment_salon_profile.
 */
public final class FragmentSalonProfileBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, narrowed to NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addAssistantsBtn;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final MaterialCardView cardCat;

  @NonNull
  public final MaterialCardView cardRate;

  @NonNull
  public final MaterialButton changeCatsBtn;

  @NonNull
  public final MaterialButton changePassBtn;

  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateCount;

  @NonNull
  public final RecyclerView rvAssistant;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final TextView tvCatName;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so the layout may put any view class under v1 without bind failing a
   * cast.
   */
  @NonNull
  public final View v1;

  private FragmentSalonProfileBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton addAssistantsBtn, @NonNull ImageView bg, @NonNull MaterialCardView cardCat, @NonNull MaterialCardView cardRate, @NonNull MaterialButton changeCatsBtn, @NonNull MaterialButton changePassBtn, @NonNull MaterialButton editBtn, @NonNull ImageView ivLink, @NonNull ImageView ivLocation, @NonNull TextView rate, @NonNull TextView rateCount, @NonNull RecyclerView rvAssistant, @NonNull RecyclerView rvCats, @NonNull RecyclerView rvServices, @NonNull SliderView slider, @NonNull TextView tvCatName, @NonNull TextView tvDeleteAccount, @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull View v1) {
    this.rootView = rootView;
    this.addAssistantsBtn = addAssistantsBtn;
    this.bg = bg;
    this.cardCat = cardCat;
    this.cardRate = cardRate;
    this.changeCatsBtn = changeCatsBtn;
    this.changePassBtn = changePassBtn;
    this.editBtn = editBtn;
    this.ivLink = ivLink;
    this.ivLocation = ivLocation;
    this.rate = rate;
    this.rateCount = rateCount;
    this.rvAssistant = rvAssistant;
    this.rvCats = rvCats;
    this.rvServices = rvServices;
    this.slider = slider;
    this.tvCatName = tvCatName;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root. It is added to parent only when attachToParent is
    // true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.fragment_salon_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalonProfileBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the alphabetical order of the ID names, from add_assistants_btn to v1.
    // The first null leaves id set to that ID; for example, with both rv_cats and slider missing,
    // the message names rv_cats.
    missingId: {
      id = R.id.add_assistants_btn;
      MaterialButton addAssistantsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAssistantsBtn == null) {
        break missingId;
      }

      // R.id.bg is also bound by FragmentReservationInfoBinding. Each bind searches only beneath
      // its own rootView, so the shared ID causes no clash between layouts.
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.card_cat;
      MaterialCardView cardCat = ViewBindings.findChildViewById(rootView, id);
      if (cardCat == null) {
        break missingId;
      }

      id = R.id.card_rate;
      MaterialCardView cardRate = ViewBindings.findChildViewById(rootView, id);
      if (cardRate == null) {
        break missingId;
      }

      id = R.id.change_cats_btn;
      MaterialButton changeCatsBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeCatsBtn == null) {
        break missingId;
      }

      id = R.id.change_pass_btn;
      MaterialButton changePassBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePassBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_count;
      TextView rateCount = ViewBindings.findChildViewById(rootView, id);
      if (rateCount == null) {
        break missingId;
      }

      id = R.id.rv_assistant;
      RecyclerView rvAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistant == null) {
        break missingId;
      }

      id = R.id.rv_cats;
      RecyclerView rvCats = ViewBindings.findChildViewById(rootView, id);
      if (rvCats == null) {
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.slider;
      // The found view is cast to SliderView on assignment; a different view class under slider
      // throws ClassCastException here rather than the missing-view error.
      SliderView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v1;
      // No narrowing cast happens here, so this lookup fails only when no view under rootView
      // carries the ID.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root class throws
      // ClassCastException.
      return new FragmentSalonProfileBinding((NestedScrollView) rootView, addAssistantsBtn, bg, cardCat, cardRate, changeCatsBtn, changePassBtn, editBtn, ivLink, ivLocation, rate, rateCount, rvAssistant, rvCats, rvServices, slider, tvCatName, tvDeleteAccount, tvDescription, tvName, v1);
    }
    // Reached only by a break, with id holding the first unresolved ID. getResourceName converts
    // it to its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
