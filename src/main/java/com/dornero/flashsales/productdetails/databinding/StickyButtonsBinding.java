package com.dornero.flashsales.productdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonClassic;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonPriceOneAction;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonQuantitySelectorOneAction;

/**
 * Holds the four sticky button views found under one ConstraintLayout root. Only bind is shown
 * here, so a caller must inflate the layout itself and pass its root in.
 */
public final class StickyButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiStickyButtonClassic addToCartButton;

  @NonNull
  public final KawaUiStickyButtonPriceOneAction addToCartWithPriceButton;

  @NonNull
  public final KawaUiStickyButtonQuantitySelectorOneAction addToCartWithQuantityButton;

  @NonNull
  public final KawaUiStickyButtonClassic chooseProductButton;

  public StickyButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiStickyButtonClassic addToCartButton,
      @NonNull KawaUiStickyButtonPriceOneAction addToCartWithPriceButton,
      @NonNull KawaUiStickyButtonQuantitySelectorOneAction addToCartWithQuantityButton,
      @NonNull KawaUiStickyButtonClassic chooseProductButton) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addToCartWithPriceButton = addToCartWithPriceButton;
    this.addToCartWithQuantityButton = addToCartWithQuantityButton;
    this.chooseProductButton = chooseProductButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up every required child by id in a fixed order. The root must really be a
   * ConstraintLayout, or the cast on return throws ClassCastException, and that happens only after
   * all four lookups succeed.
   */
  @NonNull
  public static StickyButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labelled block, so the code below it runs only when a
    // view is missing, and id still holds the id that failed.
    missingId: {
      id = R.id.add_to_cart_sticky_button_classic;
      KawaUiStickyButtonClassic addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_sticky_button_with_price;
      KawaUiStickyButtonPriceOneAction addToCartWithPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartWithPriceButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_sticky_button_with_quantity;
      KawaUiStickyButtonQuantitySelectorOneAction addToCartWithQuantityButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartWithQuantityButton == null) {
        break missingId;
      }

      id = R.id.choose_product_sticky_button_classic;
      KawaUiStickyButtonClassic chooseProductButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseProductButton == null) {
        break missingId;
      }

      // This return is the only way out of the block that does not throw, so a binding never holds
      // a null field.
      return new StickyButtonsBinding((ConstraintLayout) rootView, addToCartButton,
          addToCartWithPriceButton, addToCartWithQuantityButton, chooseProductButton);
    }
    // getResourceName throws Resources.NotFoundException if the id does not exist in the root's
    // resources. That exception would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException naming the resource. Callers that catch
    // it should expect this type, not an IllegalStateException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
