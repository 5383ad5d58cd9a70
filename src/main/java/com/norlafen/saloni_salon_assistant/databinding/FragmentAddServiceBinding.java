/*
 * Binds fragment_add_service, a form inside a NestedScrollView. It has name, description and price
 * inputs, a duration dropdown, a hide switch, a RecyclerView, a back card and a save button.
 * inflate builds the tree and passes it to bind, which resolves eleven ids in order and throws a
 * NullPointerException on the first one absent. The private constructor runs only once all eleven
 * are found, so every field is non-null for the life of the instance.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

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
 * Binding for fragment_add_service.
 */
public final class FragmentAddServiceBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView backCard;

  @NonNull
  public final TextInputEditText descriptionEt;

  @NonNull
  public final TextInputLayout descriptionIl;

  /**
   * Typed as AutoCompleteTextView; the view under duration_spinner must be one, since bind assigns
   * it to this type.
   */
  @NonNull
  public final AutoCompleteTextView durationSpinner;

  /**
   * SwitchCompat found by R.id.hide; its checked state is neither read nor set here.
   */
  @NonNull
  public final SwitchCompat hide;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout nameIl;

  /**
   * Price input field; priceIl is the TextInputLayout paired with it, and bind requires both.
   */
  @NonNull
  public final TextInputEditText priceEt;

  @NonNull
  public final TextInputLayout priceIl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton saveBtn;

  private FragmentAddServiceBinding(@NonNull NestedScrollView rootView, @NonNull MaterialCardView backCard, @NonNull TextInputEditText descriptionEt, @NonNull TextInputLayout descriptionIl, @NonNull AutoCompleteTextView durationSpinner, @NonNull SwitchCompat hide, @NonNull TextInputEditText nameEt, @NonNull TextInputLayout nameIl, @NonNull TextInputEditText priceEt, @NonNull TextInputLayout priceIl, @NonNull RecyclerView rv, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.backCard = backCard;
    this.descriptionEt = descriptionEt;
    this.descriptionIl = descriptionIl;
    this.durationSpinner = durationSpinner;
    this.hide = hide;
    this.nameEt = nameEt;
    this.nameIl = nameIl;
    this.priceEt = priceEt;
    this.priceIl = priceIl;
    this.rv = rv;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters during inflation; attaching happens next, by hand,
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddServiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow id order from back_card to save_btn, and the first missing one ends the
    // search. For example, if description_il and rv were both missing, the break happens at
    // description_il, the third lookup, and rv is never checked.
    missingId: {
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

      // The cast assumes a NestedScrollView root; any other root type throws a ClassCastException
      // here.
      return new FragmentAddServiceBinding((NestedScrollView) rootView, backCard, descriptionEt, descriptionIl, durationSpinner, hide, nameEt, nameIl, priceEt, priceIl, rv, saveBtn);
    }
    // The id still set from the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
