/*
 * Gives typed access to the views of a commitment layout whose root is a ConstraintLayout: three
 * icons, four text views and a button. bind finds eight child views by id in a fixed order and
 * throws a NullPointerException with the resource name of the first one that is missing. Otherwise
 * it builds the binding, and rootView and layout both receive the root cast to ConstraintLayout.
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

public final class CommitmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView commitmentIcon;

  @NonNull
  public final KawaUiTextView costumerService;

  @NonNull
  public final KawaUiTextView guaranteesTitle;

  /**
   * Same object as rootView; bind fills both from the same root view.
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
   * Assigns each argument as given; bind calls it only after all eight lookups have succeeded.
   */
  public CommitmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commitmentIcon,
      @NonNull KawaUiTextView costumerService, @NonNull KawaUiTextView guaranteesTitle,
      @NonNull ConstraintLayout layout, @NonNull KawaUiButton needHelp,
      @NonNull ImageView paymentIcon, @NonNull ImageView reinsuranceIcon,
      @NonNull KawaUiTextView returnPolicy, @NonNull KawaUiTextView securePayment) {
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
  public static CommitmentBinding bind(@NonNull View rootView) {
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

      // A root that is not a ConstraintLayout throws ClassCastException here, but only if
      // commitment_icon, costumer_service and guarantees_title were all found; if one of those is
      // missing, it is reported first, as a NullPointerException.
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

      // The cast repeats the one that already succeeded for layout, so it cannot fail at this
      // point.
      return new CommitmentBinding((ConstraintLayout) rootView, commitmentIcon, costumerService,
          guaranteesTitle, layout, needHelp, paymentIcon, reinsuranceIcon, returnPolicy,
          securePayment);
    }
    // Turns the id of the failed lookup into its resource name for the message; for example, if
    // need_help is missing, the checks stop there and payment_icon and the later ids are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
