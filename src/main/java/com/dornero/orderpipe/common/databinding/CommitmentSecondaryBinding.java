/*
 * Binds the views of a commitment layout rooted in a ConstraintLayout to typed final fields: three
 * image views, four text views and a button. bind checks eight child ids one after another and
 * builds the binding only if all of them are present. The first absent view ends binding with a
 * NullPointerException naming its resource, and the root is cast to ConstraintLayout for both
 * rootView and layout.
 */
package com.dornero.orderpipe.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.common.R;

public final class CommitmentSecondaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView commitmentIcon;

  @NonNull
  public final KawaUiTextView costumerService;

  @NonNull
  public final KawaUiTextView guaranteesTitle;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind assigns both from the same root
   * view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final KawaUiButton needHelp;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final ImageView reinsuranceIcon;

  @NonNull
  public final KawaUiTextView returnPolicy;

  @NonNull
  public final KawaUiTextView securePayment;

  /**
   * Keeps each reference exactly as passed; the non-null guarantee comes from bind, which reaches
   * this call only when no lookup came back null.
   */
  public CommitmentSecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commitmentIcon, @NonNull KawaUiTextView costumerService,
      @NonNull KawaUiTextView guaranteesTitle, @NonNull ConstraintLayout layout,
      @NonNull KawaUiButton needHelp, @NonNull ImageView paymentIcon,
      @NonNull ImageView reinsuranceIcon, @NonNull KawaUiTextView returnPolicy,
      @NonNull KawaUiTextView securePayment) {
    this.rootView = rootView;
    this.commitmentIcon = commitmentIcon;
    this.costumerService = costumerService;
    this.guaranteesTitle = guaranteesTitle;
    this.layout = layout;
    this.needHelp = needHelp;
    this.paymentIcon = paymentIcon;
    this.reinsuranceIcon = reinsuranceIcon;
    this.returnPolicy = returnPolicy;
    this.securePayment = securePayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitmentSecondaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.commitment_icon;
      ImageView commitmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commitmentIcon == null) {
        break missingId;
      }

      id = R.id.costumer_service;
      KawaUiTextView costumerService = ViewBindings.findChildViewById(rootView, id);
      if (costumerService == null) {
        break missingId;
      }

      id = R.id.guarantees_title;
      KawaUiTextView guaranteesTitle = ViewBindings.findChildViewById(rootView, id);
      if (guaranteesTitle == null) {
        break missingId;
      }

      // The cast runs after the first three lookups, so a root of another type gets past this line
      // only if those views exist, and then throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.need_help;
      KawaUiButton needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.payment_icon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = R.id.reinsurance_icon;
      ImageView reinsuranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (reinsuranceIcon == null) {
        break missingId;
      }

      id = R.id.return_policy;
      KawaUiTextView returnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (returnPolicy == null) {
        break missingId;
      }

      id = R.id.secure_payment;
      KawaUiTextView securePayment = ViewBindings.findChildViewById(rootView, id);
      if (securePayment == null) {
        break missingId;
      }

      // Reaching this line means all eight views were found and the root already passed the cast,
      // so this second cast of the same object cannot fail.
      return new CommitmentSecondaryBinding((ConstraintLayout) rootView, commitmentIcon,
          costumerService, guaranteesTitle, layout, needHelp, paymentIcon, reinsuranceIcon,
          returnPolicy, securePayment);
    }
    // Uses the id of the failed lookup to build the message; for example, with reinsurance_icon
    // absent, every check before it passed and the message names reinsurance_icon, while
    // return_policy and secure_payment are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
