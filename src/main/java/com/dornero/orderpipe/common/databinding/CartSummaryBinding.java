/*
 * Holds typed references to the views of the cart summary layout, which AddToCartBannerBinding
 * binds as its nested add_to_cart_content child. It offers only bind, so it always wraps a view
 * tree that already exists. bind casts the root to ConstraintLayout, then looks up fourteen
 * children in a fixed order. It throws a NullPointerException naming the first absent child.
 */
package com.dornero.orderpipe.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.orderpipe.common.R;
import com.garrinia.ui.cart.CartTimer;

public final class CartSummaryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final KawaUiTextView applicability;

  public final KawaUiPrice costBreakdown;

  /**
   * Same object as rootView; bind obtains it by casting the root.
   */
  public final ConstraintLayout container;

  public final KawaUiTextView cartValueLabel;

  public final KawaUiButton goToCartButton;

  /**
   * Barrier and Group are helper views of ConstraintLayout, yet bind requires them just like the
   * visible children.
   */
  public final Barrier imageBarrier;

  public final Group moreProductsInCartGroup;

  public final ImageView productImage;

  public final KawaUiTextView productQuantityAndSizeText;

  public final KawaUiPrice productTotalAmountText;

  public final KawaUiTextView productTotalMsrpText;

  public final KawaUiTextView savingValueText;

  public final Barrier titleBarrier;

  /**
   * Both titles, with and without timer, must be present in the layout; bind fails if either is
   * absent.
   */
  public final CartTimer titleWithTimer;

  public final KawaUiTextView titleWithoutTimer;

  /**
   * Parameter order differs from field order: container comes second here, right after rootView,
   * so positional callers must follow this signature.
   */
  public CartSummaryBinding(ConstraintLayout rootView, ConstraintLayout container,
      KawaUiTextView applicability, KawaUiPrice costBreakdown, KawaUiTextView cartValueLabel,
      KawaUiButton goToCartButton, Barrier imageBarrier, Group moreProductsInCartGroup,
      ImageView productImage, KawaUiTextView productQuantityAndSizeText,
      KawaUiPrice productTotalAmountText, KawaUiTextView productTotalMsrpText,
      KawaUiTextView savingValueText, Barrier titleBarrier, CartTimer titleWithTimer,
      KawaUiTextView titleWithoutTimer) {
    this.rootView = rootView;
    this.applicability = applicability;
    this.costBreakdown = costBreakdown;
    this.container = container;
    this.cartValueLabel = cartValueLabel;
    this.goToCartButton = goToCartButton;
    this.imageBarrier = imageBarrier;
    this.moreProductsInCartGroup = moreProductsInCartGroup;
    this.productImage = productImage;
    this.productQuantityAndSizeText = productQuantityAndSizeText;
    this.productTotalAmountText = productTotalAmountText;
    this.productTotalMsrpText = productTotalMsrpText;
    this.savingValueText = savingValueText;
    this.titleBarrier = titleBarrier;
    this.titleWithTimer = titleWithTimer;
    this.titleWithoutTimer = titleWithoutTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a ConstraintLayout root; a root of another type throws ClassCastException at the
   * first line of the block rather than the missing-view error.
   */
  @NonNull
  public static CartSummaryBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out with id left on that child, so only the first
    // missing view is reported, in the order listed here.
    missingId: {
      // The cast happens before any lookup, and it is the only step that cannot break out of the
      // block.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.applicability;
      KawaUiTextView applicability = ViewBindings.findChildViewById(rootView, id);
      if (applicability == null) {
        break missingId;
      }

      id = R.id.cart_cost_breakdown;
      KawaUiPrice costBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (costBreakdown == null) {
        break missingId;
      }

      id = R.id.cart_value_label;
      KawaUiTextView cartValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartValueLabel == null) {
        break missingId;
      }

      id = R.id.go_to_cart_button;
      KawaUiButton goToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCartButton == null) {
        break missingId;
      }

      id = R.id.image_barrier;
      Barrier imageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.more_products_in_cart_group;
      Group moreProductsInCartGroup = ViewBindings.findChildViewById(rootView, id);
      if (moreProductsInCartGroup == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_quantity_and_size_text;
      KawaUiTextView productQuantityAndSizeText = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityAndSizeText == null) {
        break missingId;
      }

      id = R.id.product_total_amount_text;
      KawaUiPrice productTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (productTotalAmountText == null) {
        break missingId;
      }

      // The resource id keeps the uppercase MSRP while the Java field is spelled Msrp; renaming
      // either side must keep this lookup in step.
      id = R.id.product_total_MSRP_text;
      KawaUiTextView productTotalMsrpText = ViewBindings.findChildViewById(rootView, id);
      if (productTotalMsrpText == null) {
        break missingId;
      }

      id = R.id.saving_value_text;
      KawaUiTextView savingValueText = ViewBindings.findChildViewById(rootView, id);
      if (savingValueText == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.title_with_timer;
      CartTimer titleWithTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleWithTimer == null) {
        break missingId;
      }

      id = R.id.title_without_timer;
      KawaUiTextView titleWithoutTimer = ViewBindings.findChildViewById(rootView, id);
      if (titleWithoutTimer == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object already held in container.
      return new CartSummaryBinding((ConstraintLayout) rootView, container, applicability,
          costBreakdown, cartValueLabel, goToCartButton, imageBarrier, moreProductsInCartGroup,
          productImage, productQuantityAndSizeText, productTotalAmountText, productTotalMsrpText,
          savingValueText, titleBarrier, titleWithTimer, titleWithoutTimer);
    }
    // Reached only after a break, with id naming the first absent child as a package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
