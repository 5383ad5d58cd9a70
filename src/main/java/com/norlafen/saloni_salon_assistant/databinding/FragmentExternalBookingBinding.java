/*
 * Binds the fragment_external_booking layout to twenty-one typed children under a NestedScrollView
 * root. These are six RecyclerViews, four TextInputLayouts each paired with an editable or
 * auto-complete input, a CountryCodePicker, two ImageViews, three TextViews and one
 * MaterialButton. The two inflate overloads build the tree and pass its root to bind, and bind can
 * also be used on a root inflated elsewhere. Lookups run in a fixed order, and the first absent id
 * aborts binding with a NullPointerException. Callers can therefore set adapters, listeners and
 * text on every field without null checks.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_external_booking.
 */
public final class FragmentExternalBookingBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout durationIl;

  /**
   * Typed as AutoCompleteTextView, so Spinner APIs such as getSelectedItemPosition are not
   * available on it; it takes an adapter through setAdapter and exposes its value through getText.
   */
  @NonNull
  public final AutoCompleteTextView durationSpinner;

  @NonNull
  public final ImageView forwardImg;

  @NonNull
  public final TextInputLayout monthIl;

  @NonNull
  public final AutoCompleteTextView monthSpinner;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameIl;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputLayout phoneIl;

  @NonNull
  public final ImageView prevImg;

  /**
   * The six RecyclerViews are independent fields and none is configured here, so each needs its
   * own layout manager and adapter from the caller.
   */
  @NonNull
  public final RecyclerView rvAssistant;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final RecyclerView rvNames;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final RecyclerView rvTimes;

  @NonNull
  public final TextView serviceEmpty;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCatName;

  /**
   * Private; only bind calls it, after all twenty-one lookups succeed. Several parameters share a
   * type, such as the six RecyclerViews, so a swapped argument would still compile and bind the
   * wrong view to a field.
   */
  private FragmentExternalBookingBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton addBtn, @NonNull CountryCodePicker ccp, @NonNull TextInputLayout durationIl, @NonNull AutoCompleteTextView durationSpinner, @NonNull ImageView forwardImg, @NonNull TextInputLayout monthIl, @NonNull AutoCompleteTextView monthSpinner, @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameIl, @NonNull TextInputEditText phoneEt, @NonNull TextInputLayout phoneIl, @NonNull ImageView prevImg, @NonNull RecyclerView rvAssistant, @NonNull RecyclerView rvCats, @NonNull RecyclerView rvDays, @NonNull RecyclerView rvNames, @NonNull RecyclerView rvServices, @NonNull RecyclerView rvTimes, @NonNull TextView serviceEmpty, @NonNull TextView tv, @NonNull TextView tvCatName) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.ccp = ccp;
    this.durationIl = durationIl;
    this.durationSpinner = durationSpinner;
    this.forwardImg = forwardImg;
    this.monthIl = monthIl;
    this.monthSpinner = monthSpinner;
    this.nameEt = nameEt;
    this.nameIl = nameIl;
    this.phoneEt = phoneEt;
    this.phoneIl = phoneIl;
    this.prevImg = prevImg;
    this.rvAssistant = rvAssistant;
    this.rvCats = rvCats;
    this.rvDays = rvDays;
    this.rvNames = rvNames;
    this.rvServices = rvServices;
    this.rvTimes = rvTimes;
    this.serviceEmpty = serviceEmpty;
    this.tv = tv;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. The add
    // below runs only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_external_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalBookingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id first, so a break leaves id at the view that could not be found.
    missingId: {
      id = R.id.add_btn;
      MaterialButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      // The layout and its inner input are checked separately; having one does not satisfy the
      // other.
      id = R.id.duration_il;
      TextInputLayout durationIl = ViewBindings.findChildViewById(rootView, id);
      if (durationIl == null) {
        break missingId;
      }

      id = R.id.duration_spinner;
      AutoCompleteTextView durationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.forward_img;
      ImageView forwardImg = ViewBindings.findChildViewById(rootView, id);
      if (forwardImg == null) {
        break missingId;
      }

      id = R.id.month_il;
      TextInputLayout monthIl = ViewBindings.findChildViewById(rootView, id);
      if (monthIl == null) {
        break missingId;
      }

      id = R.id.month_spinner;
      AutoCompleteTextView monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.name_et;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_il;
      TextInputLayout nameIl = ViewBindings.findChildViewById(rootView, id);
      if (nameIl == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_il;
      TextInputLayout phoneIl = ViewBindings.findChildViewById(rootView, id);
      if (phoneIl == null) {
        break missingId;
      }

      // Scan order is fixed, so with both prev_img and rv_times missing, the error names prev_img,
      // the earlier lookup.
      id = R.id.prev_img;
      ImageView prevImg = ViewBindings.findChildViewById(rootView, id);
      if (prevImg == null) {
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

      id = R.id.rv_days;
      RecyclerView rvDays = ViewBindings.findChildViewById(rootView, id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.rv_names;
      RecyclerView rvNames = ViewBindings.findChildViewById(rootView, id);
      if (rvNames == null) {
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.rv_times;
      RecyclerView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.service_empty;
      TextView serviceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (serviceEmpty == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_cat_name;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      // A NestedScrollView root is required; any other root type throws ClassCastException at this
      // cast even after every child was found.
      return new FragmentExternalBookingBinding((NestedScrollView) rootView, addBtn, ccp, durationIl, durationSpinner, forwardImg, monthIl, monthSpinner, nameEt, nameIl, phoneEt, phoneIl, prevImg, rvAssistant, rvCats, rvDays, rvNames, rvServices, rvTimes, serviceEmpty, tv, tvCatName);
    }
    // Reached only through a break. For example, a missing tv_cat_name, the last lookup, yields a
    // message ending in "id/tv_cat_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
