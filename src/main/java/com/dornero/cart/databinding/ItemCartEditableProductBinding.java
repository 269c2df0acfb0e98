/*
 * Binds one editable cart row: a ConstraintLayout root holding two included sub-layouts, the
 * product details and the quantity controls. inflate builds the row, and bind wraps each include
 * in its own binding, so nested views are reached through editButtonLayout and productLayout. Both
 * includes are required; a missing include, or a missing view inside one, ends in a
 * NullPointerException.
 */
package com.dornero.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.cart.R;
import com.dornero.orderpipe.common.databinding.CartItemBinding;

/**
 * ViewBinding for R.layout.item_cart_editable_product
 */
public final class ItemCartEditableProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Wraps the edit_button_layout include. Its root must be a ConstraintLayout, because
   * QuantityControlsBinding.bind casts it.
   */
  @NonNull
  public final QuantityControlsBinding editButtonLayout;

  @NonNull
  public final CartItemBinding productLayout;

  public ItemCartEditableProductBinding(@NonNull ConstraintLayout root,
      @NonNull QuantityControlsBinding editButtonLayout, @NonNull CartItemBinding productLayout) {
    this.root = root;
    this.editButtonLayout = editButtonLayout;
    this.productLayout = productLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCartEditableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the row's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_cart_editable_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartEditableProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_button_layout;
      View editButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (editButtonLayout == null) {
        break missingId;
      }
      // QuantityControlsBinding.bind needs cart_item_units, both quantity buttons and
      // remove_item_btn under this view, and throws naming whichever is absent first.
      QuantityControlsBinding editButtonLayoutBinding = QuantityControlsBinding.bind(editButtonLayout);

      id = R.id.product_layout;
      View productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }
      // CartItemBinding.bind takes over the product subtree found above.
      CartItemBinding productLayoutBinding = CartItemBinding.bind(productLayout);

      return new ItemCartEditableProductBinding((ConstraintLayout) rootView, editButtonLayoutBinding,
          productLayoutBinding);
    }
    // Reports only the include ids looked up in this method; errors inside the includes come from
    // the nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
