/*
 * Binds the promotion toolbar region, rooted at an AppBarLayout, to its back button, its toolbar,
 * a cart countdown timer and the card around that timer. Like the other nested bindings it offers
 * only bind, which ActivityPromotionBinding calls on the included view. Four ids are looked up in
 * turn, and the first absent one ends binding with a NullPointerException. There is no container
 * field, so the root is reachable only through rootView or getRoot.
 */
package com.dornero.promotions.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.dornero.promotions.R;
import com.garrinia.ui.cart.CartTimer;

public final class PromotionToolbarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * The field names differ from their ids: this one is toolbar_cart_countdown, and
   * cartCountdownCardView is toolbar_countdown_card_view. Searching the layout by field name will
   * not find them.
   */
  @NonNull
  public final CartTimer cartCountdown;

  @NonNull
  public final CardView cartCountdownCardView;

  @NonNull
  public final Toolbar toolbar;

  public PromotionToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageButton backButton, @NonNull Toolbar toolbar,
      @NonNull CartTimer cartCountdown, @NonNull CardView cartCountdownCardView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.cartCountdown = cartCountdown;
    this.cartCountdownCardView = cartCountdownCardView;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is back_button, toolbar, toolbar_cart_countdown, then
    // toolbar_countdown_card_view; id names only the first failure.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cart_countdown;
      CartTimer cartCountdown = ViewBindings.findChildViewById(rootView, id);
      if (cartCountdown == null) {
        break missingId;
      }

      id = R.id.toolbar_countdown_card_view;
      CardView cartCountdownCardView = ViewBindings.findChildViewById(rootView, id);
      if (cartCountdownCardView == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout only here, after all four lookups succeed, so a wrong
      // root type shows up as ClassCastException, not as a missing view.
      return new PromotionToolbarBinding((AppBarLayout) rootView, backButton, toolbar, cartCountdown,
          cartCountdownCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
