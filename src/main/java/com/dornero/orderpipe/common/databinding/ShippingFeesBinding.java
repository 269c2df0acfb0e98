/*
 * Holds typed references to the shipping fees row: the shipping name, price and discount texts,
 * plus a loyalty text, logo and group. inflate builds item_shipping_fees and passes its root to
 * bind. bind requires all six children in a fixed order and a ConstraintLayout root, and throws a
 * NullPointerException naming the first absent child.
 */
package com.dornero.orderpipe.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.common.R;

public final class ShippingFeesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView loyalty;

  /**
   * ConstraintLayout Group, a helper view that bind requires like the visible children.
   */
  @NonNull
  public final Group loyaltyGroup;

  @NonNull
  public final ImageView loyaltyLogo;

  @NonNull
  public final KawaUiTextView shipping;

  @NonNull
  public final KawaUiTextView shippingDiscount;

  @NonNull
  public final KawaUiTextView shippingName;

  /**
   * bind supplies every argument after checking it is present; direct callers get no such check.
   */
  public ShippingFeesBinding(@NonNull ConstraintLayout rootView, @NonNull KawaUiTextView loyalty,
      @NonNull Group loyaltyGroup, @NonNull ImageView loyaltyLogo, @NonNull KawaUiTextView shipping,
      @NonNull KawaUiTextView shippingDiscount, @NonNull KawaUiTextView shippingName) {
    this.rootView = rootView;
    this.loyalty = loyalty;
    this.loyaltyGroup = loyaltyGroup;
    this.loyaltyLogo = loyaltyLogo;
    this.shipping = shipping;
    this.shippingDiscount = shippingDiscount;
    this.shippingName = shippingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingFeesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the row root; the optional addView afterwards attaches
    // it before bind resolves the children.
    View root = inflater.inflate(R.layout.item_shipping_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingFeesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each absent child breaks out of the labeled block with id left on it, so only the first gap
    // in the order loyalty, loyalty_group, loyalty_logo, shipping, shipping_discount,
    // shipping_name is reported.
    missingId: {
      id = R.id.loyalty;
      KawaUiTextView loyalty = ViewBindings.findChildViewById(rootView, id);
      if (loyalty == null) {
        break missingId;
      }

      id = R.id.loyalty_group;
      Group loyaltyGroup = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyGroup == null) {
        break missingId;
      }

      id = R.id.loyalty_logo;
      ImageView loyaltyLogo = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLogo == null) {
        break missingId;
      }

      id = R.id.shipping;
      KawaUiTextView shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      id = R.id.shipping_discount;
      KawaUiTextView shippingDiscount = ViewBindings.findChildViewById(rootView, id);
      if (shippingDiscount == null) {
        break missingId;
      }

      id = R.id.shipping_name;
      KawaUiTextView shippingName = ViewBindings.findChildViewById(rootView, id);
      if (shippingName == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a wrong root type surfaces only once
      // every child was found.
      return new ShippingFeesBinding((ConstraintLayout) rootView, loyalty, loyaltyGroup,
          loyaltyLogo, shipping, shippingDiscount, shippingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
