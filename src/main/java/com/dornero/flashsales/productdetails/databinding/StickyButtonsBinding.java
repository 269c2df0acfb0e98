/*
 * Binds four sticky button children of an already inflated view to final fields. Unlike a
 * layout-specific binding, it offers only bind, so the caller supplies the root, which must be a
 * ConstraintLayout holding all four ids. bind checks the ids in a fixed order and throws a
 * NullPointerException naming the first one that is absent.
 */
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

public final class StickyButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiStickyButtonClassic addToCartStickyButtonClassic;

  /**
   * Each of the three add-to-cart fields has its own button type, so each is found by its own id
   * and type.
   */
  @NonNull
  public final KawaUiStickyButtonPriceOneAction addToCartStickyButtonWithPrice;

  @NonNull
  public final KawaUiStickyButtonQuantitySelectorOneAction addToCartStickyButtonWithQuantity;

  @NonNull
  public final KawaUiStickyButtonClassic chooseProductStickyButtonClassic;

  /**
   * Stores the root and the four buttons as given, in bind's lookup order, without checks.
   */
  public StickyButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiStickyButtonClassic addToCartStickyButtonClassic,
      @NonNull KawaUiStickyButtonPriceOneAction addToCartStickyButtonWithPrice,
      @NonNull KawaUiStickyButtonQuantitySelectorOneAction addToCartStickyButtonWithQuantity,
      @NonNull KawaUiStickyButtonClassic chooseProductStickyButtonClassic) {
    this.rootView = rootView;
    this.addToCartStickyButtonClassic = addToCartStickyButtonClassic;
    this.addToCartStickyButtonWithPrice = addToCartStickyButtonWithPrice;
    this.addToCartStickyButtonWithQuantity = addToCartStickyButtonWithQuantity;
    this.chooseProductStickyButtonClassic = chooseProductStickyButtonClassic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No layout is named here, so any view tree that contains these four ids under a
   * ConstraintLayout root can be bound.
   */
  @NonNull
  public static StickyButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add_to_cart_sticky_button_classic;
      // findChildViewById is generic, so this assignment checks the type: a view with this id of
      // another class throws a ClassCastException instead of being reported as missing.
      KawaUiStickyButtonClassic addToCartStickyButtonClassic = ViewBindings.findChildViewById(rootView, id);
      if (addToCartStickyButtonClassic == null) {
        break missingId;
      }

      id = R.id.add_to_cart_sticky_button_with_price;
      KawaUiStickyButtonPriceOneAction addToCartStickyButtonWithPrice = ViewBindings.findChildViewById(rootView, id);
      if (addToCartStickyButtonWithPrice == null) {
        break missingId;
      }

      id = R.id.add_to_cart_sticky_button_with_quantity;
      KawaUiStickyButtonQuantitySelectorOneAction addToCartStickyButtonWithQuantity = ViewBindings.findChildViewById(rootView, id);
      if (addToCartStickyButtonWithQuantity == null) {
        break missingId;
      }

      id = R.id.choose_product_sticky_button_classic;
      KawaUiStickyButtonClassic chooseProductStickyButtonClassic = ViewBindings.findChildViewById(rootView, id);
      if (chooseProductStickyButtonClassic == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four buttons are found.
      return new StickyButtonsBinding((ConstraintLayout) rootView, addToCartStickyButtonClassic,
          addToCartStickyButtonWithPrice, addToCartStickyButtonWithQuantity, chooseProductStickyButtonClassic);
    }
    // id holds the constant of the failed lookup, so a tree lacking
    // choose_product_sticky_button_classic, after three successful lookups, gets a message ending
    // in id/choose_product_sticky_button_classic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
