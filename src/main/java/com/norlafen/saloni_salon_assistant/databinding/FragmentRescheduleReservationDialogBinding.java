/*
 * Binds the fragment_reschedule_reservation_dialog layout: a NestedScrollView root holding a
 * button, a card, a month AutoCompleteTextView and three RecyclerViews. Both inflate overloads end
 * in bind. bind looks the children up one by one and either returns a binding with all of them set
 * or throws, naming the first ID it could not resolve.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_reschedule_reservation_dialog.
 */
public final class FragmentRescheduleReservationDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final MaterialCardView backCard;

  @NonNull
  public final AutoCompleteTextView monthSpinner;

  @NonNull
  public final RecyclerView rvAssistant;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvTimes;

  private FragmentRescheduleReservationDialogBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton addBtn, @NonNull MaterialCardView backCard, @NonNull AutoCompleteTextView monthSpinner, @NonNull RecyclerView rvAssistant, @NonNull RecyclerView rvDays, @NonNull RecyclerView rvTimes) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backCard = backCard;
    this.monthSpinner = monthSpinner;
    this.rvAssistant = rvAssistant;
    this.rvDays = rvDays;
    this.rvTimes = rvTimes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRescheduleReservationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRescheduleReservationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only on request. Requesting attachment with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reschedule_reservation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRescheduleReservationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is add_btn, back_card, month_spinner, rv_assistant, rv_days, rv_times. For
    // example, if rv_days and rv_times are both absent, id ends as R.id.rv_days and that name
    // appears in the exception.
    missingId: {
      id = R.id.add_btn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.back_card;
      MaterialCardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.month_spinner;
      AutoCompleteTextView monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.rv_assistant;
      // The three RecyclerViews share one type, so the lookups tell them apart only by ID. If a
      // layout swaps two of those IDs, this still binds without error, just to the other list.
      RecyclerView rvAssistant = ViewBindings.findChildViewById(rootView, id);
      if (rvAssistant == null) {
        break missingId;
      }

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_times;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      // The cast demands a NestedScrollView root; any other root class throws ClassCastException
      // rather than the missing-view error.
      return new FragmentRescheduleReservationDialogBinding((NestedScrollView) rootView, addBtn, backCard, monthSpinner, rvAssistant, rvDays, rvTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
