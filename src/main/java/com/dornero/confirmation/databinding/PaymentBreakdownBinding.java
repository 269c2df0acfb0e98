/*
 * Holds typed references to thirteen views under a ConstraintLayout root, used to show a payment
 * summary: prices, card details, a payment logo, promotion text and a list of shipping fees. bind
 * resolves every view once, in a fixed order, and passes them all to the constructor, whose final
 * fields never change afterwards. If any single view is absent, no binding is created. Instead a
 * NullPointerException names the first id that failed, so a layout missing several views reports
 * only the earliest one in bind's order.
 */
package com.dornero.confirmation.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class PaymentBreakdownBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final KawaUiTextView breakdownPrice;

  public final KawaUiTextView cardLabel;

  public final KawaUiTextView cardPan;

  public final ImageView paymentLogo;

  public final KawaUiTextView paymentTitle;

  public final KawaUiTextView promotion;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references together, so the
   * promotion views can be shown or hidden through this one field.
   */
  public final Group promotionGroup;

  public final KawaUiTextView promotionName;

  /**
   * This RecyclerView is only looked up here; whoever uses the binding must supply its adapter and
   * layout manager.
   */
  public final RecyclerView shippingFees;

  public final KawaUiTextView totalCartLabel;

  public final KawaUiTextView totalCartPrice;

  public final KawaUiTextView totalPrice;

  public final KawaUiTextView totalPriceLabel;

  public PaymentBreakdownBinding(
      ConstraintLayout rootView,
      KawaUiTextView breakdownPrice,
      KawaUiTextView cardLabel,
      KawaUiTextView cardPan,
      ImageView paymentLogo,
      KawaUiTextView paymentTitle,
      KawaUiTextView promotion,
      Group promotionGroup,
      KawaUiTextView promotionName,
      RecyclerView shippingFees,
      KawaUiTextView totalCartLabel,
      KawaUiTextView totalCartPrice,
      KawaUiTextView totalPrice,
      KawaUiTextView totalPriceLabel) {
    this.rootView = rootView;
    this.breakdownPrice = breakdownPrice;
    this.cardLabel = cardLabel;
    this.cardPan = cardPan;
    this.paymentLogo = paymentLogo;
    this.paymentTitle = paymentTitle;
    this.promotion = promotion;
    this.promotionGroup = promotionGroup;
    this.promotionName = promotionName;
    this.shippingFees = shippingFees;
    this.totalCartLabel = totalCartLabel;
    this.totalCartPrice = totalCartPrice;
    this.totalPrice = totalPrice;
    this.totalPriceLabel = totalPriceLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups follow the constructor's parameter order. Reordering them changes which id is
   * reported when more than one view is missing, but not whether bind succeeds.
   */
  public static PaymentBreakdownBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor. The id variable is
    // left pointing at the id that was not found.
    missingId: {
      id = R.id.breakdown_price;
      KawaUiTextView breakdownPrice = ViewBindings.findChildViewById(rootView, id);
      if (breakdownPrice == null) {
        break missingId;
      }

      id = R.id.card_label;
      KawaUiTextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.card_pan;
      KawaUiTextView cardPan = ViewBindings.findChildViewById(rootView, id);
      if (cardPan == null) {
        break missingId;
      }

      id = R.id.payment_logo;
      ImageView paymentLogo = ViewBindings.findChildViewById(rootView, id);
      if (paymentLogo == null) {
        break missingId;
      }

      id = R.id.payment_title;
      KawaUiTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.promotion;
      KawaUiTextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.promotion_group;
      Group promotionGroup = ViewBindings.findChildViewById(rootView, id);
      if (promotionGroup == null) {
        break missingId;
      }

      id = R.id.promotion_name;
      KawaUiTextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.id.shipping_fees;
      RecyclerView shippingFees = ViewBindings.findChildViewById(rootView, id);
      if (shippingFees == null) {
        break missingId;
      }

      id = R.id.total_cart_label;
      KawaUiTextView totalCartLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalCartLabel == null) {
        break missingId;
      }

      id = R.id.total_cart_price;
      KawaUiTextView totalCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalCartPrice == null) {
        break missingId;
      }

      id = R.id.total_price;
      KawaUiTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.total_price_label;
      KawaUiTextView totalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      // The same root is cast to ConstraintLayout here, so passing any other View type fails with
      // ClassCastException only after all thirteen lookups have succeeded.
      return new PaymentBreakdownBinding((ConstraintLayout) rootView, breakdownPrice, cardLabel,
          cardPan, paymentLogo, paymentTitle, promotion, promotionGroup, promotionName, shippingFees,
          totalCartLabel, totalCartPrice, totalPrice, totalPriceLabel);
    }
    // For example, if breakdown_price and card_label resolve but card_pan does not, id was last
    // set to R.id.card_pan. getResourceName turns that integer into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
