/*
 * Binds the views of the fragment_edit_salon_profile layout to typed final fields, so a fragment
 * can reach each input, button and list without its own lookups. Callers get an instance from
 * either inflate overload, which inflates the layout and passes its root to bind, or by calling
 * bind on a view tree they already hold. bind resolves all 33 required ids in a fixed order,
 * throws on the first one it cannot find, and only then runs the private constructor. getRoot
 * returns the top-level CoordinatorLayout for the fragment to hand back as its view.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still call getRoot on any
 * instance of this class.
 */
public final class FragmentEditSalonProfileBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; its CoordinatorLayout type matches the
   * cast that bind applies to the view it is given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and set once by the private constructor from a reference that
   * bind has already checked for null, so callers may use them directly without null checks.
   */
  @NonNull
  public final TextInputEditText aboutEt;

  @NonNull
  public final TextInputLayout aboutIl;

  @NonNull
  public final ConstraintLayout add;

  @NonNull
  public final TextInputEditText addressEt;

  @NonNull
  public final TextInputLayout addressIl;

  @NonNull
  public final MaterialCardView cardInfo;

  /**
   * ccp holds a CountryCodePicker view from the com.hbb20 library; bind treats it like any other
   * required child, so a layout without it fails the same way.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout cityIl;

  @NonNull
  public final AutoCompleteTextView citySpinner;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

  @NonNull
  public final ExtendedFloatingActionButton fabAddCat;

  @NonNull
  public final ExtendedFloatingActionButton fabAddService;

  @NonNull
  public final RecyclerView imagesRv;

  @NonNull
  public final TextInputEditText linkEt;

  @NonNull
  public final TextInputLayout linkIl;

  @NonNull
  public final LinearLayout llPics;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameIl;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputLayout phoneIl;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPics;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Private, so bind is the only way to create an instance and no binding can exist with a missing
   * view. Arguments come in the same order as the fields are declared.
   */
  private FragmentEditSalonProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText aboutEt, @NonNull TextInputLayout aboutIl,
      @NonNull ConstraintLayout add, @NonNull TextInputEditText addressEt,
      @NonNull TextInputLayout addressIl, @NonNull MaterialCardView cardInfo,
      @NonNull CountryCodePicker ccp, @NonNull TextInputLayout cityIl,
      @NonNull AutoCompleteTextView citySpinner, @NonNull ImageView close,
      @NonNull ExtendedFloatingActionButton fabAdd, @NonNull ExtendedFloatingActionButton fabAddCat,
      @NonNull ExtendedFloatingActionButton fabAddService, @NonNull RecyclerView imagesRv,
      @NonNull TextInputEditText linkEt, @NonNull TextInputLayout linkIl,
      @NonNull LinearLayout llPics, @NonNull TextInputEditText nameEt,
      @NonNull TextInputLayout nameIl, @NonNull TextInputEditText phoneEt,
      @NonNull TextInputLayout phoneIl, @NonNull MaterialButton saveBtn,
      @NonNull TextView tvAbout, @NonNull TextView tvAddress, @NonNull TextView tvCity,
      @NonNull TextView tvLink, @NonNull TextView tvName, @NonNull TextView tvName1,
      @NonNull TextView tvPhone, @NonNull TextView tvPics, @NonNull View v1, @NonNull View v2,
      @NonNull View v3) {
    this.rootView = rootView;
    this.aboutEt = aboutEt;
    this.aboutIl = aboutIl;
    this.add = add;
    this.addressEt = addressEt;
    this.addressIl = addressIl;
    this.cardInfo = cardInfo;
    this.ccp = ccp;
    this.cityIl = cityIl;
    this.citySpinner = citySpinner;
    this.close = close;
    this.fabAdd = fabAdd;
    this.fabAddCat = fabAddCat;
    this.fabAddService = fabAddService;
    this.imagesRv = imagesRv;
    this.linkEt = linkEt;
    this.linkIl = linkIl;
    this.llPics = llPics;
    this.nameEt = nameEt;
    this.nameIl = nameIl;
    this.phoneEt = phoneEt;
    this.phoneIl = phoneIl;
    this.saveBtn = saveBtn;
    this.tvAbout = tvAbout;
    this.tvAddress = tvAddress;
    this.tvCity = tvCity;
    this.tvLink = tvLink;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvPhone = tvPhone;
    this.tvPics = tvPics;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root are not resolved against
   * any container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentEditSalonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
   * parent instead of the inflated root; a non-null parent still supplies the LayoutParams the
   * root is built with.
   */
  @NonNull
  public static FragmentEditSalonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_salon_profile, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // view is added before bind runs, so it stays attached even when bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an existing view tree, such as one inflated elsewhere. Each id is looked
   * up with ViewBindings.findChildViewById under rootView and the result is assigned to a typed
   * local, so a view found under the right id but of another class makes the assignment throw
   * ClassCastException rather than the missing-view exception below.
   */
  @NonNull
  public static FragmentEditSalonProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Every break leaves this labeled block past the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      // Lookups run in this fixed order and id is overwritten before each one, so when several
      // views are absent only the first in this order is reported; for example, with about_il and
      // close both missing, id is R.id.about_il at the break and close is never searched for.
      id = R.id.about_et;
      TextInputEditText aboutEt = ViewBindings.findChildViewById(rootView, id);
      if (aboutEt == null) {
        break missingId;
      }

      id = R.id.about_il;
      TextInputLayout aboutIl = ViewBindings.findChildViewById(rootView, id);
      if (aboutIl == null) {
        break missingId;
      }

      id = R.id.add;
      ConstraintLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address_et;
      TextInputEditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.address_il;
      TextInputLayout addressIl = ViewBindings.findChildViewById(rootView, id);
      if (addressIl == null) {
        break missingId;
      }

      id = R.id.card_info;
      MaterialCardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.city_il;
      TextInputLayout cityIl = ViewBindings.findChildViewById(rootView, id);
      if (cityIl == null) {
        break missingId;
      }

      id = R.id.city_spinner;
      AutoCompleteTextView citySpinner = ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fab_add;
      ExtendedFloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fab_add_cat;
      ExtendedFloatingActionButton fabAddCat = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCat == null) {
        break missingId;
      }

      id = R.id.fab_add_service;
      ExtendedFloatingActionButton fabAddService = ViewBindings.findChildViewById(rootView, id);
      if (fabAddService == null) {
        break missingId;
      }

      id = R.id.images_rv;
      RecyclerView imagesRv = ViewBindings.findChildViewById(rootView, id);
      if (imagesRv == null) {
        break missingId;
      }

      id = R.id.link_et;
      TextInputEditText linkEt = ViewBindings.findChildViewById(rootView, id);
      if (linkEt == null) {
        break missingId;
      }

      id = R.id.link_il;
      TextInputLayout linkIl = ViewBindings.findChildViewById(rootView, id);
      if (linkIl == null) {
        break missingId;
      }

      id = R.id.ll_pics;
      LinearLayout llPics = ViewBindings.findChildViewById(rootView, id);
      if (llPics == null) {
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

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_link;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pics;
      TextView tvPics = ViewBindings.findChildViewById(rootView, id);
      if (tvPics == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. rootView itself is cast to CoordinatorLayout,
      // so a tree whose root is another class fails here with ClassCastException even though every
      // child was found.
      return new FragmentEditSalonProfileBinding((CoordinatorLayout) rootView, aboutEt, aboutIl,
          add, addressEt, addressIl, cardInfo, ccp, cityIl, citySpinner, close, fabAdd, fabAddCat,
          fabAddService, imagesRv, linkEt, linkIl, llPics, nameEt, nameIl, phoneEt, phoneIl, saveBtn,
          tvAbout, tvAddress, tvCity, tvLink, tvName, tvName1, tvPhone, tvPics, v1, v2, v3);
    }
    // Reached only through a break. getResourceName returns "package:type/entry", for example
    // "com.norlafen.saloni_salon_assistant:id/about_et", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing, never by returning null, so callers of bind never
    // get a partial binding; the exception also propagates out of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
