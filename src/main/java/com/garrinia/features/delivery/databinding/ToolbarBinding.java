/*
 * Binds a toolbar layout rooted at an AppBarLayout that contains a back button, a Toolbar, a
 * CartTimer and a countdown CardView. Only bind exists, so the view tree must come from elsewhere,
 * such as the toolbar include that ActivityAddressFormBinding passes in. bind looks up the four
 * children in a fixed order and stops at the first missing one.
 */
package com.garrinia.features.delivery.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garrinia.features.delivery.R;
import com.garrinia.ui.cart.CartTimer;

public final class ToolbarBinding implements ViewBinding {
    public final AppBarLayout rootView;

    public final ImageButton backButton;

    public final Toolbar toolbar;

    public final CartTimer cartTimer;

    public final CardView countdownCardView;

    public ToolbarBinding(
            AppBarLayout rootView,
            ImageButton backButton,
            Toolbar toolbar,
            CartTimer cartTimer,
            CardView countdownCardView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.cartTimer = cartTimer;
        this.countdownCardView = countdownCardView;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootView;
    }

    public static ToolbarBinding bind(View rootView) {
        // id is reassigned before each lookup, so the exception at the end names the first missing
        // child.
        int id = R.id.back_button;
        ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                id = R.id.toolbar_cart_countdown;
                // Bound from R.id.toolbar_cart_countdown; the cast requires that view to be a
                // CartTimer.
                CartTimer cartTimer = (CartTimer) ViewBindings.findChildViewById(rootView, id);
                if (cartTimer != null) {
                    id = R.id.toolbar_countdown_card_view;
                    CardView countdownCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (countdownCardView != null) {
                        // Casting rootView requires the layout root to be an AppBarLayout.
                        return new ToolbarBinding((AppBarLayout) rootView, backButton, toolbar, cartTimer, countdownCardView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
