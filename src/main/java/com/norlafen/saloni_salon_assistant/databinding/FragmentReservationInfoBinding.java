/*
 * Binds the fragment_reservation_info layout to its buttons, images, a RecyclerView and a set of
 * TextViews under a NestedScrollView root. A caller inflates through inflate, or binds an already
 * inflated tree with bind. Either way, bind searches beneath the root for each ID in a fixed order
 * and builds the binding only when all of them were found. A single missing view aborts the whole
 * binding with a NullPointerException that names it, so no partly filled binding ever exists.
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

/**
 * Binding for fragment_reservation_info.
 */
public final class FragmentReservationInfoBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton arrivedBtn;

  @NonNull
  public final ImageView assistantImg;

  @NonNull
  public final MaterialCardView backCard;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final MaterialButton editBtn;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAssistantDate;

  @NonNull
  public final TextView tvAssistantName;

  @NonNull
  public final TextView tvAssistantTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userImage;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. The fields are final and assigned once here.
   */
  private FragmentReservationInfoBinding(@NonNull NestedScrollView rootView, @NonNull MaterialButton arrivedBtn, @NonNull ImageView assistantImg, @NonNull MaterialCardView backCard, @NonNull ImageView bg, @NonNull MaterialButton cancelBtn, @NonNull MaterialButton doneBtn, @NonNull MaterialButton editBtn, @NonNull ImageView ivCall, @NonNull RecyclerView rv, @NonNull TextView tvAssistantDate, @NonNull TextView tvAssistantName, @NonNull TextView tvAssistantTime, @NonNull TextView tvDate, @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUserName, @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.arrivedBtn = arrivedBtn;
    this.assistantImg = assistantImg;
    this.backCard = backCard;
    this.bg = bg;
    this.cancelBtn = cancelBtn;
    this.doneBtn = doneBtn;
    this.editBtn = editBtn;
    this.ivCall = ivCall;
    this.rv = rv;
    this.tvAssistantDate = tvAssistantDate;
    this.tvAssistantName = tvAssistantName;
    this.tvAssistantTime = tvAssistantTime;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root has no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater. The root is added by addView
    // below instead, and only when requested, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_reservation_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow the alphabetical order of the ID names, arrived_btn through user_image.
    // Whichever is missing first decides the reported ID: with tv_id and user_image both absent,
    // the message names tv_id.
    missingId: {
      id = R.id.arrived_btn;
      MaterialButton arrivedBtn = ViewBindings.findChildViewById(rootView, id);
      if (arrivedBtn == null) {
        break missingId;
      }

      id = R.id.assistant_img;
      ImageView assistantImg = ViewBindings.findChildViewById(rootView, id);
      if (assistantImg == null) {
        break missingId;
      }

      id = R.id.back_card;
      MaterialCardView backCard = ViewBindings.findChildViewById(rootView, id);
      if (backCard == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.done_btn;
      MaterialButton doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      MaterialButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      // R.id.rv is also looked up by other bindings in this package. Each bind searches only
      // beneath its own rootView, so the shared ID resolves separately within each layout.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The TextViews from here on are told apart only by ID, so a layout that swaps two of them
      // still binds and simply shows data in the other view.
      id = R.id.tv_assistant_date;
      TextView tvAssistantDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantDate == null) {
        break missingId;
      }

      id = R.id.tv_assistant_name;
      TextView tvAssistantName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantName == null) {
        break missingId;
      }

      id = R.id.tv_assistant_time;
      TextView tvAssistantTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView, and throws
      // ClassCastException otherwise.
      return new FragmentReservationInfoBinding((NestedScrollView) rootView, arrivedBtn, assistantImg, backCard, bg, cancelBtn, doneBtn, editBtn, ivCall, rv, tvAssistantDate, tvAssistantName, tvAssistantTime, tvDate, tvId, tvName, tvStatus, tvTime, tvUserName, userImage);
    }
    // Reached only through a break, when id holds the first ID that was not found; getResourceName
    // gives its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
