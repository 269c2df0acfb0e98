/*
 * Holds typed references to the views of the cart item row layout, item_product_view. inflate
 * builds the layout, optionally adds it to the parent, and passes its root to bind. bind finds the
 * ten required children in a fixed order and fails on the first one that is absent, naming it in a
 * NullPointerException. The root must be a ConstraintLayout because it is cast, and it is also
 * exposed as container.
 */
package com.dornero.orderpipe.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.dornero.kawaui.atom.badge.KawaUiBadge;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.orderpipe.common.R;

public final class CartItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiPrice cartItemActualPrice;

  @NonNull
  public final KawaUiTextView cartItemBrand;

  @NonNull
  public final KawaUiBadge cartItemDiscount;

  @NonNull
  public final ImageView cartItemImage;

  @NonNull
  public final KawaUiTextView cartItemName;

  @NonNull
  public final KawaUiTextView cartItemOldPrice;

  @NonNull
  public final FlexboxLayout cartItemPriceLayout;

  @NonNull
  public final KawaUiTextView cartItemQuantityAndSize;

  @NonNull
  public final KawaUiTextView cartItemStockAlert;

  /**
   * Same object as rootView, set by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout oldPriceContainer;

  /**
   * Takes every view already resolved; bind is the usual way to call it, since bind checks that
   * none is null first.
   */
  public CartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiPrice cartItemActualPrice, @NonNull KawaUiTextView cartItemBrand,
      @NonNull KawaUiBadge cartItemDiscount, @NonNull ImageView cartItemImage,
      @NonNull KawaUiTextView cartItemName, @NonNull KawaUiTextView cartItemOldPrice,
      @NonNull FlexboxLayout cartItemPriceLayout, @NonNull KawaUiTextView cartItemQuantityAndSize,
      @NonNull KawaUiTextView cartItemStockAlert, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout oldPriceContainer) {
    this.rootView = rootView;
    this.cartItemActualPrice = cartItemActualPrice;
    this.cartItemBrand = cartItemBrand;
    this.cartItemDiscount = cartItemDiscount;
    this.cartItemImage = cartItemImage;
    this.cartItemName = cartItemName;
    this.cartItemOldPrice = cartItemOldPrice;
    this.cartItemPriceLayout = cartItemPriceLayout;
    this.cartItemQuantityAndSize = cartItemQuantityAndSize;
    this.cartItemStockAlert = cartItemStockAlert;
    this.container = container;
    this.oldPriceContainer = oldPriceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the call returns the row root itself, not the parent; the
    // optional addView afterwards attaches it, and bind then resolves children from that root.
    View root = inflater.inflate(R.layout.item_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: each missing child breaks out with id still holding that child's id, so the
    // code after the block reports exactly the first missing view; reaching the return means all
    // ten were found.
    missingId: {
      id = R.id.cart_item_actual_price;
      // findChildViewById is generic, so the assignment casts the found view to KawaUiPrice; a
      // view of another class under this id throws ClassCastException instead of the missing-view
      // error.
      KawaUiPrice cartItemActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartItemActualPrice == null) {
        break missingId;
      }

      id = R.id.cart_item_brand;
      KawaUiTextView cartItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (cartItemBrand == null) {
        break missingId;
      }

      id = R.id.cart_item_discount;
      KawaUiBadge cartItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (cartItemDiscount == null) {
        break missingId;
      }

      id = R.id.cart_item_image;
      ImageView cartItemImage = ViewBindings.findChildViewById(rootView, id);
      if (cartItemImage == null) {
        break missingId;
      }

      id = R.id.cart_item_name;
      KawaUiTextView cartItemName = ViewBindings.findChildViewById(rootView, id);
      if (cartItemName == null) {
        break missingId;
      }

      id = R.id.cart_item_old_price;
      KawaUiTextView cartItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (cartItemOldPrice == null) {
        break missingId;
      }

      id = R.id.cart_item_price_layout;
      FlexboxLayout cartItemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (cartItemPriceLayout == null) {
        break missingId;
      }

      id = R.id.cart_item_quantity_and_size;
      KawaUiTextView cartItemQuantityAndSize = ViewBindings.findChildViewById(rootView, id);
      if (cartItemQuantityAndSize == null) {
        break missingId;
      }

      id = R.id.cart_item_stock_alert;
      KawaUiTextView cartItemStockAlert = ViewBindings.findChildViewById(rootView, id);
      if (cartItemStockAlert == null) {
        break missingId;
      }

      // The root is cast rather than looked up; this step never breaks out of the block, and a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.old_price_container;
      ConstraintLayout oldPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceContainer == null) {
        break missingId;
      }

      return new CartItemBinding((ConstraintLayout) rootView, cartItemActualPrice, cartItemBrand,
          cartItemDiscount, cartItemImage, cartItemName, cartItemOldPrice, cartItemPriceLayout,
          cartItemQuantityAndSize, cartItemStockAlert, container, oldPriceContainer);
    }
    // Only reached through a break, so id is the first missing child; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
