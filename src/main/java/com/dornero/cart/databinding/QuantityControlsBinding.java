/*
 * Binds the quantity-control strip of a cart item: a units label between decrement and increment
 * buttons, plus a remove button. It is built from an existing view through bind, as
 * ItemCartEditableProductBinding does for its edit_button_layout include. bind resolves four
 * children in order and throws on the first missing one. The root is not looked up; it is cast and
 * exposed twice, as root and as rootLayout.
 */
package com.dornero.cart.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.cart.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * ViewBinding for the quantity controls of a cart item.
 */
public final class QuantityControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final KawaUiTextView cartItemUnits;

  /**
   * The buttons here are FrameLayouts, whereas EditCartDialogBinding binds the same ids as
   * TextViews.
   */
  @NonNull
  public final FrameLayout decrementQuantityBtn;

  /**
   * Same object as root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout incrementQuantityBtn;

  @NonNull
  public final AppCompatImageView removeItemBtn;

  public QuantityControlsBinding(@NonNull ConstraintLayout root,
      @NonNull KawaUiTextView cartItemUnits, @NonNull FrameLayout decrementQuantityBtn,
      @NonNull ConstraintLayout rootLayout, @NonNull FrameLayout incrementQuantityBtn,
      @NonNull AppCompatImageView removeItemBtn) {
    this.root = root;
    this.cartItemUnits = cartItemUnits;
    this.decrementQuantityBtn = decrementQuantityBtn;
    this.rootLayout = rootLayout;
    this.incrementQuantityBtn = incrementQuantityBtn;
    this.removeItemBtn = removeItemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuantityControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_item_units;
      KawaUiTextView cartItemUnits = ViewBindings.findChildViewById(rootView, id);
      if (cartItemUnits == null) {
        break missingId;
      }

      id = R.id.decrement_quantity_btn;
      FrameLayout decrementQuantityBtn = ViewBindings.findChildViewById(rootView, id);
      if (decrementQuantityBtn == null) {
        break missingId;
      }

      // Taken from rootView rather than looked up, so id stays at decrement_quantity_btn. This
      // does no harm, because the next step sets id before any break.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.increment_quantity_btn;
      FrameLayout incrementQuantityBtn = ViewBindings.findChildViewById(rootView, id);
      if (incrementQuantityBtn == null) {
        break missingId;
      }

      id = R.id.remove_item_btn;
      AppCompatImageView removeItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeItemBtn == null) {
        break missingId;
      }

      // rootView is cast twice to fill both root and rootLayout; a root of another type throws
      // ClassCastException.
      return new QuantityControlsBinding((ConstraintLayout) rootView, cartItemUnits,
          decrementQuantityBtn, rootLayout, incrementQuantityBtn, removeItemBtn);
    }
    // id names the missing child. For example, if remove_item_btn is absent after the other three
    // are found, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
