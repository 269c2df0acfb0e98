/*
 * Binds the sticky button layout that pairs one action button with a new price and an old retail
 * price under a ConstraintLayout root. inflate() creates the layout detached, optionally attaches
 * it, and passes the root to bind(). bind() resolves the three children in order and either
 * returns the binding or throws.
 */
package com.dornero.kawaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice;

public final class ViewStickyButtonPriceOneActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton buttonActionOne;

  @NonNull
  public final KawaUiPrice newPrice;

  @NonNull
  public final KawaUiRetailPrice oldPrice;

  public ViewStickyButtonPriceOneActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiButton buttonActionOne, @NonNull KawaUiPrice newPrice,
      @NonNull KawaUiRetailPrice oldPrice) {
    this.rootView = rootView;
    this.buttonActionOne = buttonActionOne;
    this.newPrice = newPrice;
    this.oldPrice = oldPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyButtonPriceOneActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. addView attaches it when
    // requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sticky_button_price_one_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyButtonPriceOneActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run button, then newPrice, then oldPrice. A layout missing newPrice and oldPrice
      // therefore reports newPrice.
      id = R.id.button_action_one;
      KawaUiButton buttonActionOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionOne == null) {
        break missingId;
      }

      id = R.id.newPrice;
      KawaUiPrice newPrice = ViewBindings.findChildViewById(rootView, id);
      if (newPrice == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      KawaUiRetailPrice oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewStickyButtonPriceOneActionBinding((ConstraintLayout) rootView, buttonActionOne,
          newPrice, oldPrice);
    }
    // Reached only by a break, with id naming the first view not found among rootView's
    // descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
