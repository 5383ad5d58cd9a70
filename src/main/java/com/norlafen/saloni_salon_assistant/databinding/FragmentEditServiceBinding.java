/*
 * Binds the views of the fragment_edit_service layout to typed final fields whose root is a
 * NestedScrollView. An instance comes from an inflate overload, which inflates the layout and
 * passes its root to bind, or from bind on an existing tree. bind checks all 21 required child ids
 * in a fixed order and throws on the first absent one before the private constructor runs, so a
 * returned binding always has every field set.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norlafen.saloni_salon_assistant.R;

/**
 * Implements ViewBinding, so getRoot is also callable through the interface type.
 */
public final class FragmentEditServiceBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; typed NestedScrollView to match the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Public view fields are final and come only from references bind has null-checked, so they need
   * no null checks while the binding is in use.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialCardView backCard;

  @NonNull
  public final TextInputEditText descriptionEt;

  @NonNull
  public final TextInputLayout descriptionIl;

  @NonNull
  public final TextInputLayout durationIl;

  @NonNull
  public final AutoCompleteTextView durationSpinner;

  /**
   * hide is a SwitchCompat, so bind requires the view under that id to be one; a different class
   * fails with ClassCastException at its lookup.
   */
  @NonNull
  public final SwitchCompat hide;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameIl;

  @NonNull
  public final TextInputEditText priceEt;

  @NonNull
  public final TextInputLayout priceIl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  /**
   * Private: bind is the single entry point, which keeps any instance from holding an unchecked
   * view.
   */
  private FragmentEditServiceBinding(@NonNull NestedScrollView rootView, @NonNull ImageView back,
      @NonNull MaterialCardView backCard, @NonNull TextInputEditText descriptionEt,
      @NonNull TextInputLayout descriptionIl, @NonNull TextInputLayout durationIl,
      @NonNull AutoCompleteTextView durationSpinner, @NonNull SwitchCompat hide,
      @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameIl,
      @NonNull TextInputEditText priceEt, @NonNull TextInputLayout priceIl, @NonNull RecyclerView rv,
      @NonNull MaterialButton saveBtn, @NonNull TextView title, @NonNull TextView tv3,
      @NonNull TextView tvDescription, @NonNull TextView tvHide, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.back = back;
    this.backCard = backCard;
    this.descriptionEt = descriptionEt;
    this.descriptionIl = descriptionIl;
    this.durationIl = durationIl;
    this.durationSpinner = durationSpinner;
    this.hide = hide;
    this.nameEt = nameEt;
    this.nameIl = nameIl;
    this.priceEt = priceEt;
    this.priceIl = priceIl;
    this.rv = rv;
    this.saveBtn = saveBtn;
    this.title = title;
    this.tv3 = tv3;
    this.tvDescription = tvDescription;
    this.tvHide = tvHide;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the layout root's layout_ attributes are not applied against any container, and
   * adding the returned root to a parent is left to the caller.
   */
  @NonNull
  public static FragmentEditServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot false so the result is the inflated root rather than
   * parent; a non-null parent only provides LayoutParams here, and attaching happens below.
   */
  @NonNull
  public static FragmentEditServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_service, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it; the root is
    // attached before bind, so a failing bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree. findChildViewById searches under rootView for
   * each id, and assignment to a typed local adds a cast, so a wrong view class throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static FragmentEditServiceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A break from any lookup skips the return and falls through to the throw with id still set to
    // the failed lookup.
    missingId: {
      // Order decides what is reported: if back and title are both absent, id is R.id.back when
      // the block is left, so only back appears in the message.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_card;
      MaterialCardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.description_et;
      TextInputEditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
        break missingId;
      }

      id = R.id.description_il;
      TextInputLayout descriptionIl = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIl == null) {
        break missingId;
      }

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

      id = R.id.hide;
      SwitchCompat hide = ViewBindings.findChildViewById(rootView, id);
      if (hide == null) {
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

      id = R.id.price_et;
      TextInputEditText priceEt = ViewBindings.findChildViewById(rootView, id);
      if (priceEt == null) {
        break missingId;
      }

      id = R.id.price_il;
      TextInputLayout priceIl = ViewBindings.findChildViewById(rootView, id);
      if (priceIl == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_hide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // Reached only after all 21 lookups; casting rootView to NestedScrollView throws
      // ClassCastException when the tree's top view is of another class.
      return new FragmentEditServiceBinding((NestedScrollView) rootView, back, backCard,
          descriptionEt, descriptionIl, durationIl, durationSpinner, hide, nameEt, nameIl, priceEt,
          priceIl, rv, saveBtn, title, tv3, tvDescription, tvHide, tvName, tvPrice, v1, v2);
    }
    // Reached only after a break. The message carries the full resource name, for example
    // "com.norlafen.saloni_salon_assistant:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means neither bind nor inflate can hand back a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
