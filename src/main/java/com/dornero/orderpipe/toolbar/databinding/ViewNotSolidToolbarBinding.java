/*
 * View binding for the view_not_solid_toolbar layout, holding typed references to its
 * ConstraintLayout root and eight child views. inflate() builds the view tree and hands it to
 * bind(), which looks up each child by ID. bind() either finds every required child or throws
 * before the constructor runs, so a binding it returns never holds a null field. getRoot() returns
 * the same root that bind() received.
 */
package com.dornero.orderpipe.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.toolbar.R;
import com.garrinia.ui.cart.CartTimer;

public final class ViewNotSolidToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final CardView actionCard;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final KawaUiTextView cartItemCount;

  @NonNull
  public final CartTimer cartTimer;

  @NonNull
  public final ConstraintLayout iconGroup;

  @NonNull
  public final ConstraintLayout timerAction;

  @NonNull
  public final CardView toolbarCountdownCardView;

  public ViewNotSolidToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionButton, @NonNull CardView actionCard, @NonNull ImageView cartIcon,
      @NonNull KawaUiTextView cartItemCount, @NonNull CartTimer cartTimer,
      @NonNull ConstraintLayout iconGroup, @NonNull ConstraintLayout timerAction,
      @NonNull CardView toolbarCountdownCardView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionCard = actionCard;
    this.cartIcon = cartIcon;
    this.cartItemCount = cartItemCount;
    this.cartTimer = cartTimer;
    this.iconGroup = iconGroup;
    this.timerAction = timerAction;
    this.toolbarCountdownCardView = toolbarCountdownCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotSolidToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent can supply layout parameters without
    // attaching; with true the inflater would return the parent, not the layout root that bind()
    // needs, so attaching is done separately with addView.
    View root = inflater.inflate(R.layout.view_not_solid_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotSolidToolbarBinding bind(@NonNull View rootView) {
    // Holds the ID of the child currently being looked up; when a lookup fails, the labelled block
    // exits with id still set to that child, and the error message then names it.
    int id;
    // Children are checked in a fixed order and the first absent one ends the search; for example,
    // if action_button and action_card are found but cart_icon is not, id equals R.id.cart_icon
    // when the block exits.
    missingId: {
      id = R.id.action_button;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_card;
      CardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cart_item_count;
      KawaUiTextView cartItemCount = ViewBindings.findChildViewById(rootView, id);
      if (cartItemCount == null) {
        break missingId;
      }

      id = R.id.cart_timer;
      CartTimer cartTimer = ViewBindings.findChildViewById(rootView, id);
      if (cartTimer == null) {
        break missingId;
      }

      id = R.id.icon_group;
      ConstraintLayout iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.timer_action;
      ConstraintLayout timerAction = ViewBindings.findChildViewById(rootView, id);
      if (timerAction == null) {
        break missingId;
      }

      id = R.id.toolbar_countdown_card_view;
      CardView toolbarCountdownCardView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountdownCardView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new ViewNotSolidToolbarBinding((ConstraintLayout) rootView, actionButton, actionCard,
          cartIcon, cartItemCount, cartTimer, iconGroup, timerAction, toolbarCountdownCardView);
    }
    // getResourceName turns the numeric ID into its resource name so the message is readable; it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
