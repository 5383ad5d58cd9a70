/*
 * Holds typed, final references to forty views of the assistant profile layout plus its
 * NestedScrollView root. Either inflate overload builds R.layout.fragment_assistant_profile and
 * hands the root to bind, and bind can also be called directly on a root inflated elsewhere. bind
 * looks up each required id under the root in a fixed order. At the first id it cannot find, it
 * stops and throws with that id's resource name. Only when all lookups succeed does it pass the
 * views to the private constructor.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.norlafen.saloni_salon_assistant.R;

public final class FragmentAssistantProfileBinding implements ViewBinding {
  /**
   * Backs getRoot; bind casts the view it is given to NestedScrollView, so a root of any other
   * type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Every public field below is final and set by the constructor from a view bind has already
   * found, so none of them is null on a constructed binding, and each field's declared type is the
   * type the view was cast to at lookup.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final MaterialButton changePassBtn;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView editDays;

  @NonNull
  public final MaterialCardView frameImage;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivRes;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameIl;

  @NonNull
  public final TextInputEditText phoneEt;

  @NonNull
  public final TextInputLayout phoneIl;

  @NonNull
  public final RecyclerView rvCats;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView title6;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBookings;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View v12;

  @NonNull
  public final View v14;

  @NonNull
  public final View v15;

  @NonNull
  public final View v2;

  @NonNull
  public final View v21;

  @NonNull
  public final View v3;

  @NonNull
  public final View view;

  /**
   * Private, so an instance can only come from bind, which calls this after every lookup has
   * passed; the parameter order must match the argument list at the end of bind, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentAssistantProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull CountryCodePicker ccp, @NonNull MaterialButton changePassBtn,
      @NonNull ConstraintLayout cl, @NonNull ImageView edit, @NonNull ImageView editDays,
      @NonNull MaterialCardView frameImage, @NonNull ImageView img, @NonNull ImageView ivMoney,
      @NonNull ImageView ivRes, @NonNull ConstraintLayout ll, @NonNull TextInputEditText nameEt,
      @NonNull TextInputLayout nameIl, @NonNull TextInputEditText phoneEt,
      @NonNull TextInputLayout phoneIl, @NonNull RecyclerView rvCats,
      @NonNull RecyclerView rvDays, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title5, @NonNull TextView title6,
      @NonNull TextView tv1, @NonNull TextView tv11, @NonNull TextView tv2, @NonNull TextView tv21,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvBookings,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvHours, @NonNull TextView tvMoney,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull View v12, @NonNull View v14,
      @NonNull View v15, @NonNull View v2, @NonNull View v21, @NonNull View v3,
      @NonNull View view) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.changePassBtn = changePassBtn;
    this.cl = cl;
    this.edit = edit;
    this.editDays = editDays;
    this.frameImage = frameImage;
    this.img = img;
    this.ivMoney = ivMoney;
    this.ivRes = ivRes;
    this.ll = ll;
    this.nameEt = nameEt;
    this.nameIl = nameIl;
    this.phoneEt = phoneEt;
    this.phoneIl = phoneIl;
    this.rvCats = rvCats;
    this.rvDays = rvDays;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title5 = title5;
    this.title6 = title6;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv21 = tv21;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBookings = tvBookings;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvHours = tvHours;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.v12 = v12;
    this.v14 = v14;
    this.v15 = v15;
    this.v2 = v2;
    this.v21 = v21;
    this.v3 = v3;
    this.view = view;
  }

  /**
   * The return type is narrowed from View to NestedScrollView, so callers can use the scroll view
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams
   * until the view is added to some container.
   */
  @NonNull
  public static FragmentAssistantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so LayoutInflater returns the layout's own root
    // rather than the parent; a non-null parent still lets the root get LayoutParams built from
    // its layout_ attributes.
    View root = inflater.inflate(R.layout.fragment_assistant_profile, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both attached and detached roots go through the same lookups, so a missing view is reported
    // the same way from every entry point.
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches; the result is cast to the variable's type on assignment, so a view
      // that has this id but another class throws ClassCastException here instead of reaching the
      // missing-id message.
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      // If every view is absent, the break happens here with id still R.id.ccp, so the message
      // names ccp and nothing after it is looked up.
      if (ccp == null) {
        break missingId;
      }

      id = R.id.change_pass_btn;
      MaterialButton changePassBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePassBtn == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_days;
      ImageView editDays = ViewBindings.findChildViewById(rootView, id);
      if (editDays == null) {
        break missingId;
      }

      id = R.id.frame_image;
      MaterialCardView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_money;
      ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.iv_res;
      ImageView ivRes = ViewBindings.findChildViewById(rootView, id);
      if (ivRes == null) {
        break missingId;
      }

      // R.id values are shared by all layouts, so the same ll id can belong to a view of another
      // class in a different layout; here it must be a ConstraintLayout inside this tree.
      id = R.id.ll;
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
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

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title6;
      TextView title6 = ViewBindings.findChildViewById(rootView, id);
      if (title6 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_bookings;
      TextView tvBookings = ViewBindings.findChildViewById(rootView, id);
      if (tvBookings == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Checks run strictly in this order: if both tv_name and tv_phone are absent, id is left as
      // R.id.tv_name and tv_phone is never searched, so fixing one missing view can reveal the
      // next.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.v12;
      View v12 = ViewBindings.findChildViewById(rootView, id);
      if (v12 == null) {
        break missingId;
      }

      id = R.id.v14;
      View v14 = ViewBindings.findChildViewById(rootView, id);
      if (v14 == null) {
        break missingId;
      }

      id = R.id.v15;
      View v15 = ViewBindings.findChildViewById(rootView, id);
      if (v15 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v21;
      View v21 = ViewBindings.findChildViewById(rootView, id);
      if (v21 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      // The last required lookup; only once it is non-null does control reach the return below, so
      // the constructor runs only when all forty views were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a root of the wrong type that
      // still holds all forty ids fails here with ClassCastException.
      return new FragmentAssistantProfileBinding((NestedScrollView) rootView, ccp, changePassBtn,
          cl, edit, editDays, frameImage, img, ivMoney, ivRes, ll, nameEt, nameIl, phoneEt, phoneIl,
          rvCats, rvDays, title1, title2, title3, title5, title6, tv1, tv11, tv2, tv21, tv3, tv4,
          tvBookings, tvDeleteAccount, tvHours, tvMoney, tvName, tvPhone, v12, v14, v15, v2, v21,
          v3, view);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // "com.norlafen.saloni_salon_assistant:id/tv_hours" when tv_hours is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning, so callers
    // never receive a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
