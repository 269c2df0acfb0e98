/*
 * Binds one premium cart row: an included product layout wrapped as PremiumProductBinding and a
 * remove image button, under a ConstraintLayout root. Unlike the editable row, it has no quantity
 * controls, only the remove button. inflate and bind follow the same steps as the other row
 * bindings. bind throws a NullPointerException naming whichever of product_layout or
 * remove_item_btn is absent first.
 */
package com.dornero.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.cart.R;
import com.dornero.orderpipe.common.databinding.PremiumProductBinding;

/**
 * ViewBinding for R.layout.item_cart_premium_product
 */
public final class ItemCartPremiumProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PremiumProductBinding productLayout;

  /**
   * Uses the same remove_item_btn id as QuantityControlsBinding; each lookup is limited to the
   * root its own bind receives.
   */
  @NonNull
  public final AppCompatImageView removeItemBtn;

  public ItemCartPremiumProductBinding(@NonNull ConstraintLayout root,
      @NonNull PremiumProductBinding productLayout, @NonNull AppCompatImageView removeItemBtn) {
    this.root = root;
    this.productLayout = productLayout;
    this.removeItemBtn = removeItemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCartPremiumProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is this row's ConstraintLayout,
    // which bind casts.
    View root = inflater.inflate(R.layout.item_cart_premium_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartPremiumProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_layout;
      View productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }
      // Wraps the product_layout subtree in PremiumProductBinding before the remove button is
      // looked up, so an error inside that subtree is thrown first.
      PremiumProductBinding productLayoutBinding = PremiumProductBinding.bind(productLayout);

      id = R.id.remove_item_btn;
      AppCompatImageView removeItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeItemBtn == null) {
        break missingId;
      }

      return new ItemCartPremiumProductBinding((ConstraintLayout) rootView, productLayoutBinding,
          removeItemBtn);
    }
    // id is product_layout or remove_item_btn, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
