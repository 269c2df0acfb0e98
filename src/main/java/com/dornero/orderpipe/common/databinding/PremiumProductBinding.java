/*
 * Holds typed references to the views of the premium product row, item_premium_product_view.
 * inflate builds the layout, optionally adds it to the parent, and hands the root to bind. bind
 * casts the root to ConstraintLayout for both rootView and container. It then requires eight
 * children in a fixed order and throws a NullPointerException naming the first absent one, so a
 * partial binding is never returned.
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

public final class PremiumProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final KawaUiTextView loyaltyExpirationDate;

  @NonNull
  public final ImageView loyaltyImage;

  @NonNull
  public final KawaUiPrice loyaltyItemActualPrice;

  @NonNull
  public final KawaUiTextView loyaltyItemBrand;

  @NonNull
  public final KawaUiBadge loyaltyItemDiscount;

  @NonNull
  public final KawaUiTextView loyaltyItemOldPrice;

  /**
   * Typed as the flexbox library's FlexboxLayout, so the view with this id must be of that class
   * or bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout loyaltyItemPriceLayout;

  @NonNull
  public final KawaUiTextView loyaltyLifespan;

  /**
   * Accepts views already resolved; bind is the path that checks none of them is absent before
   * calling it.
   */
  public PremiumProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull KawaUiTextView loyaltyExpirationDate,
      @NonNull ImageView loyaltyImage, @NonNull KawaUiPrice loyaltyItemActualPrice,
      @NonNull KawaUiTextView loyaltyItemBrand, @NonNull KawaUiBadge loyaltyItemDiscount,
      @NonNull KawaUiTextView loyaltyItemOldPrice,
      @NonNull FlexboxLayout loyaltyItemPriceLayout, @NonNull KawaUiTextView loyaltyLifespan) {
    this.rootView = rootView;
    this.container = container;
    this.loyaltyExpirationDate = loyaltyExpirationDate;
    this.loyaltyImage = loyaltyImage;
    this.loyaltyItemActualPrice = loyaltyItemActualPrice;
    this.loyaltyItemBrand = loyaltyItemBrand;
    this.loyaltyItemDiscount = loyaltyItemDiscount;
    this.loyaltyItemOldPrice = loyaltyItemOldPrice;
    this.loyaltyItemPriceLayout = loyaltyItemPriceLayout;
    this.loyaltyLifespan = loyaltyLifespan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumProductBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the row root and not the parent, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.item_premium_product_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumProductBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Labeled block: any absent child breaks out with id still set to that child, and the code
    // after the block reports it; falling through to the return means all eight were found.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any missing child is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.loyalty_expiration_date;
      KawaUiTextView loyaltyExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyExpirationDate == null) {
        break missingId;
      }

      id = R.id.loyalty_image;
      ImageView loyaltyImage = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyImage == null) {
        break missingId;
      }

      id = R.id.loyalty_item_actual_price;
      KawaUiPrice loyaltyItemActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemActualPrice == null) {
        break missingId;
      }

      id = R.id.loyalty_item_brand;
      KawaUiTextView loyaltyItemBrand = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemBrand == null) {
        break missingId;
      }

      id = R.id.loyalty_item_discount;
      KawaUiBadge loyaltyItemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemDiscount == null) {
        break missingId;
      }

      id = R.id.loyalty_item_old_price;
      KawaUiTextView loyaltyItemOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemOldPrice == null) {
        break missingId;
      }

      id = R.id.loyalty_item_price_layout;
      FlexboxLayout loyaltyItemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyItemPriceLayout == null) {
        break missingId;
      }

      id = R.id.loyalty_lifespan;
      KawaUiTextView loyaltyLifespan = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLifespan == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; it is the same instance as container.
      return new PremiumProductBinding((ConstraintLayout) rootView, container,
          loyaltyExpirationDate, loyaltyImage, loyaltyItemActualPrice, loyaltyItemBrand,
          loyaltyItemDiscount, loyaltyItemOldPrice, loyaltyItemPriceLayout, loyaltyLifespan);
    }
    // Only reachable through a break; getResourceName gives a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
