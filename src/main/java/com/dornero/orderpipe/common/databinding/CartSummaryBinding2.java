/*
 * Collects the views of a cart summary layout whose root is a ConstraintLayout, giving callers
 * typed access to the cart value, promotion, saving, shipping fee and total views. bind looks up
 * twelve child views by id in a fixed order, stops at the first one that is missing and throws a
 * NullPointerException carrying that view's resource name. Otherwise it builds the binding in one
 * constructor call. rootView and layout end up as the same object, because both come from the
 * bound root cast to ConstraintLayout.
 */
package com.dornero.orderpipe.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.common.R;
import com.dornero.promotion.ui.PromotionsView;

public final class CartSummaryBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView cartValue;

  @NonNull
  public final KawaUiTextView cartValueMsrp;

  @NonNull
  public final KawaUiTextView cartValueName;

  @NonNull
  public final KawaUiTextView freeShippingSecondOrder;

  @NonNull
  public final KawaUiTextView promotion;

  @NonNull
  public final Group promotionGroup;

  @NonNull
  public final KawaUiTextView promotionName;

  @NonNull
  public final PromotionsView promotionsView;

  @NonNull
  public final KawaUiTextView savingName;

  @NonNull
  public final RecyclerView shippingFees;

  /**
   * Holds the same object as rootView, since bind fills both from the same root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final KawaUiTextView total;

  @NonNull
  public final KawaUiTextView totalName;

  /**
   * Stores each argument as given; bind calls it only once every lookup has produced a view, and
   * it passes the same root for rootView and layout.
   */
  public CartSummaryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView cartValue, @NonNull KawaUiTextView cartValueMsrp,
      @NonNull KawaUiTextView cartValueName, @NonNull KawaUiTextView freeShippingSecondOrder,
      @NonNull KawaUiTextView promotion, @NonNull Group promotionGroup,
      @NonNull KawaUiTextView promotionName, @NonNull PromotionsView promotionsView,
      @NonNull KawaUiTextView savingName, @NonNull RecyclerView shippingFees,
      @NonNull ConstraintLayout layout, @NonNull KawaUiTextView total,
      @NonNull KawaUiTextView totalName) {
    this.rootView = rootView;
    this.cartValue = cartValue;
    this.cartValueMsrp = cartValueMsrp;
    this.cartValueName = cartValueName;
    this.freeShippingSecondOrder = freeShippingSecondOrder;
    this.promotion = promotion;
    this.promotionGroup = promotionGroup;
    this.promotionName = promotionName;
    this.promotionsView = promotionsView;
    this.savingName = savingName;
    this.shippingFees = shippingFees;
    this.layout = layout;
    this.total = total;
    this.totalName = totalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSummaryBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cart_value;
      KawaUiTextView cartValue = ViewBindings.findChildViewById(rootView, id);
      if (cartValue == null) {
        break missingId;
      }

      id = R.id.cart_value_MSRP;
      KawaUiTextView cartValueMsrp = ViewBindings.findChildViewById(rootView, id);
      if (cartValueMsrp == null) {
        break missingId;
      }

      id = R.id.cart_value_name;
      KawaUiTextView cartValueName = ViewBindings.findChildViewById(rootView, id);
      if (cartValueName == null) {
        break missingId;
      }

      id = R.id.free_shipping_second_order;
      KawaUiTextView freeShippingSecondOrder = ViewBindings.findChildViewById(rootView, id);
      if (freeShippingSecondOrder == null) {
        break missingId;
      }

      id = R.id.promotion;
      KawaUiTextView promotion = ViewBindings.findChildViewById(rootView, id);
      if (promotion == null) {
        break missingId;
      }

      id = R.id.promotion_group;
      // promotion_group is looked up like the other views, so a layout that lacks this Group fails
      // binding just as a missing text view would.
      Group promotionGroup = ViewBindings.findChildViewById(rootView, id);
      if (promotionGroup == null) {
        break missingId;
      }

      id = R.id.promotion_name;
      KawaUiTextView promotionName = ViewBindings.findChildViewById(rootView, id);
      if (promotionName == null) {
        break missingId;
      }

      id = R.id.promotions_view;
      PromotionsView promotionsView = ViewBindings.findChildViewById(rootView, id);
      if (promotionsView == null) {
        break missingId;
      }

      id = R.id.saving_name;
      KawaUiTextView savingName = ViewBindings.findChildViewById(rootView, id);
      if (savingName == null) {
        break missingId;
      }

      id = R.id.shipping_fees;
      RecyclerView shippingFees = ViewBindings.findChildViewById(rootView, id);
      if (shippingFees == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, but only after the
      // first ten views were found; a missing view earlier in the order is reported first, as a
      // NullPointerException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.total;
      KawaUiTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.total_name;
      KawaUiTextView totalName = ViewBindings.findChildViewById(rootView, id);
      if (totalName == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so once execution gets here it cannot
      // fail.
      return new CartSummaryBinding2((ConstraintLayout) rootView, cartValue, cartValueMsrp,
          cartValueName, freeShippingSecondOrder, promotion, promotionGroup, promotionName,
          promotionsView, savingName, shippingFees, layout, total, totalName);
    }
    // id still holds the last id tried, which is the missing one; for example, if both promotion
    // and total are absent, the message names promotion because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
