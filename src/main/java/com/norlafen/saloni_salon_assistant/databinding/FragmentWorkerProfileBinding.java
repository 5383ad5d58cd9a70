/*
 * Gives typed access to the worker profile layout, rooted at a NestedScrollView, covering its
 * buttons, inputs, picker, image, list and text views. Callers inflate through either overload,
 * which always ends in bind. bind finds the ten child views in declaration order and only then
 * calls the private constructor, so a returned binding never has a null field. Any absent id stops
 * the search and surfaces as a NullPointerException carrying that id's resource name.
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
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Binding for fragment_worker_profile.
 */
public final class FragmentWorkerProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton addBtn;

  @NonNull
  public final MaterialCardView backCard;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView edit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final TextView tvBookings;

  @NonNull
  public final TextView tvMoney;

  private FragmentWorkerProfileBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton addBtn, @NonNull MaterialCardView backCard, @NonNull CountryCodePicker ccp, @NonNull TextView edit, @NonNull ImageView img, @NonNull TextInputEditText nameEt, @NonNull TextInputEditText phoneEt, @NonNull RecyclerView rvCats, @NonNull TextView tvBookings, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backCard = backCard;
    this.ccp = ccp;
    this.edit = edit;
    this.img = img;
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
    this.rvCats = rvCats;
    this.tvBookings = tvBookings;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the root take layout params from the
    // parent without being added. The optional addView afterward does the attaching and requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_worker_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkerProfileBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go add_btn, back_card, ccp, edit, img, name_et, phone_et, rv_cats, tv_bookings,
    // tv_money, and each rewrites id first, so on failure id holds exactly the id that was not
    // found. If img is missing, the four before it succeed and the error reports img.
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

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_et;
      TextInputEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      TextInputEditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.rv_cats;
      RecyclerView rvCats = ViewBindings.findChildViewById(rootView, id);
      if (rvCats == null) {
        break missingId;
      }

      id = R.id.tv_bookings;
      TextView tvBookings = ViewBindings.findChildViewById(rootView, id);
      if (tvBookings == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; casting to NestedScrollView throws
      // ClassCastException if the layout's root is some other type.
      return new FragmentWorkerProfileBinding((NestedScrollView) rootView, addBtn, backCard, ccp, edit, img, nameEt, phoneEt, rvCats, tvBookings, tvMoney);
    }
    // getResourceName converts the int id into its full package:type/entry name, so a failure
    // reads as a named view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
