/*
 * Binds one cart recovery list item layout to typed view references. inflate creates the item
 * view, attaches it only on request, and passes it to bind. bind looks up each required child by
 * id and either builds a binding holding all of them or throws, naming the first absent id. The
 * ConstraintLayout root is exposed both as rootView and as recoveryCartItemsRoot.
 */
package com.dornero.recovery_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.badge.KawaUiBadge;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.recovery_cart.R;

public final class ItemCartRecoveryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiPrice recoveryCartItemActualPrice;

  @NonNull
  public final KawaUiTextView recoveryCartItemBrand;

  @NonNull
  public final KawaUiBadge recoveryCartItemDiscount;

  @NonNull
  public final ImageView recoveryCartItemImage;

  @NonNull
  public final KawaUiTextView recoveryCartItemName;

  @NonNull
  public final KawaUiTextView recoveryCartItemOldPrice;

  @NonNull
  public final KawaUiTextView recoveryCartItemQuantityAndSize;

  @NonNull
  public final ImageView recoveryCartItemSelected;

  /**
   * Same object as rootView: bind takes it from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout recoveryCartItemsRoot;

  @NonNull
  public final ConstraintLayout recoveryOldPriceContainer;

  public ItemCartRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiPrice recoveryCartItemActualPrice,
      @NonNull KawaUiTextView recoveryCartItemBrand,
      @NonNull KawaUiBadge recoveryCartItemDiscount, @NonNull ImageView recoveryCartItemImage,
      @NonNull KawaUiTextView recoveryCartItemName, @NonNull KawaUiTextView recoveryCartItemOldPrice,
      @NonNull KawaUiTextView recoveryCartItemQuantityAndSize,
      @NonNull ImageView recoveryCartItemSelected,
      @NonNull ConstraintLayout recoveryCartItemsRoot,
      @NonNull ConstraintLayout recoveryOldPriceContainer) {
    this.rootView = rootView;
    this.recoveryCartItemActualPrice = recoveryCartItemActualPrice;
    this.recoveryCartItemBrand = recoveryCartItemBrand;
    this.recoveryCartItemDiscount = recoveryCartItemDiscount;
    this.recoveryCartItemImage = recoveryCartItemImage;
    this.recoveryCartItemName = recoveryCartItemName;
    this.recoveryCartItemOldPrice = recoveryCartItemOldPrice;
    this.recoveryCartItemQuantityAndSize = recoveryCartItemQuantityAndSize;
    this.recoveryCartItemSelected = recoveryCartItemSelected;
    this.recoveryCartItemsRoot = recoveryCartItemsRoot;
    this.recoveryOldPriceContainer = recoveryOldPriceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the item root even when a parent is
    // given, and the parent still supplies layout parameters. There is no one-argument overload
    // here, so callers always choose the parent explicitly.
    View root = inflater.inflate(R.layout.item_cart_recovery, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartRecoveryBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup, and the error path below reads it to name the missing view.
    int id;
    // Each null lookup breaks to the throw after this block. There are eight lookups before the
    // cast and one after it, so a missing image view is reported even when the old price container
    // is also absent, because the image is checked first.
    missingId: {
      id = R.id.recovery_cart_item_actual_price;
      // Returns null instead of throwing when none of the root's descendants carries this id.
      KawaUiPrice recoveryCartItemActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartItemActualPrice == null) {
        break missingId;
      }

      id = R.id.recovery_cart_item_brand;
      KawaUiTextView recoveryCartItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartItemBrand == null) {
        break missingId;
      }

      id = R.id.recovery_cart_item_discount;
      KawaUiBadge recoveryCartItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartItemDiscount == null) {
        break missingId;
      }

      id = R.id.recovery_cart_item_image;
      ImageView recoveryCartItemImage = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartItemImage == null) {
        break missingId;
      }

      id = R.id.recovery_cart_item_name;
      KawaUiTextView recoveryCartItemName = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartItemName == null) {
        break missingId;
      }

      id = R.id.recovery_cart_item_old_price;
      KawaUiTextView recoveryCartItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartItemOldPrice == null) {
        break missingId;
      }

      id = R.id.recovery_cart_item_quantity_and_size;
      KawaUiTextView recoveryCartItemQuantityAndSize = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartItemQuantityAndSize == null) {
        break missingId;
      }

      id = R.id.recovery_cart_item_selected;
      ImageView recoveryCartItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartItemSelected == null) {
        break missingId;
      }

      // Unchecked cast: a root of another type throws ClassCastException, but only after the eight
      // earlier lookups succeed.
      ConstraintLayout recoveryCartItemsRoot = (ConstraintLayout) rootView;

      id = R.id.recovery_old_price_container;
      ConstraintLayout recoveryOldPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (recoveryOldPriceContainer == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every @NonNull field receives a real
      // reference.
      return new ItemCartRecoveryBinding((ConstraintLayout) rootView,
          recoveryCartItemActualPrice, recoveryCartItemBrand, recoveryCartItemDiscount,
          recoveryCartItemImage, recoveryCartItemName, recoveryCartItemOldPrice,
          recoveryCartItemQuantityAndSize, recoveryCartItemSelected, recoveryCartItemsRoot,
          recoveryOldPriceContainer);
    }
    // The id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on failure, and the missing layout entry surfaces as an unchecked
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
