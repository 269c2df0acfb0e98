/*
 * Binds the empty-cart card, whose top view is a MaterialCardView holding a title, a description,
 * a background image, inner containers and a back-to-sales button. It is built from an already
 * inflated view through bind, as FragmentCartItemsBinding does for its empty_cart_include. bind
 * resolves seven required children in order, throwing with the first missing id. It also handles
 * one optional child, guarantees_view, which is wrapped in CommitmentSecondaryBinding only when
 * present.
 */
package com.dornero.cart.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dornero.cart.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.common.databinding.CommitmentSecondaryBinding;

/**
 * ViewBinding for the empty cart card.
 */
public final class EmptyCartBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView root;

  @NonNull
  public final KawaUiButton backToSalesButton;

  @NonNull
  public final ImageView backgroundEmpty;

  @NonNull
  public final CardView emptyCartCardView;

  @NonNull
  public final KawaUiTextView emptyCartDescription;

  /**
   * Same object as root; both come from casting rootView, so neither needs a lookup.
   */
  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final KawaUiTextView emptyCartTitle;

  @NonNull
  public final LinearLayout emptyContent;

  @NonNull
  public final ConstraintLayout emptyRootContent;

  /**
   * Null when the card has no guarantees_view, so callers must check it before use.
   */
  @Nullable
  public final CommitmentSecondaryBinding guaranteesView;

  public EmptyCartBinding(@NonNull MaterialCardView root,
      @NonNull KawaUiButton backToSalesButton, @NonNull ImageView backgroundEmpty,
      @NonNull CardView emptyCartCardView, @NonNull KawaUiTextView emptyCartDescription,
      @NonNull MaterialCardView cardRoot, @NonNull KawaUiTextView emptyCartTitle,
      @NonNull LinearLayout emptyContent, @NonNull ConstraintLayout emptyRootContent,
      @Nullable CommitmentSecondaryBinding guaranteesView) {
    this.root = root;
    this.backToSalesButton = backToSalesButton;
    this.backgroundEmpty = backgroundEmpty;
    this.emptyCartCardView = emptyCartCardView;
    this.emptyCartDescription = emptyCartDescription;
    this.cardRoot = cardRoot;
    this.emptyCartTitle = emptyCartTitle;
    this.emptyContent = emptyContent;
    this.emptyRootContent = emptyRootContent;
    this.guaranteesView = guaranteesView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * Requires rootView to be the card itself: a MaterialCardView whose descendants carry the ids
   * below.
   */
  @NonNull
  public static EmptyCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_to_sales_button;
      KawaUiButton backToSalesButton = ViewBindings.findChildViewById(rootView, id);
      if (backToSalesButton == null) {
        break missingId;
      }

      id = R.id.background_empty;
      ImageView backgroundEmpty = ViewBindings.findChildViewById(rootView, id);
      if (backgroundEmpty == null) {
        break missingId;
      }

      id = R.id.empty_cart_card_view;
      CardView emptyCartCardView = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartCardView == null) {
        break missingId;
      }

      id = R.id.empty_cart_description;
      KawaUiTextView emptyCartDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartDescription == null) {
        break missingId;
      }

      // Not looked up: the root view itself fills this field, so id is left unchanged and this
      // step cannot break to the error path.
      MaterialCardView cardRoot = (MaterialCardView) rootView;

      id = R.id.empty_cart_title;
      KawaUiTextView emptyCartTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartTitle == null) {
        break missingId;
      }

      id = R.id.empty_content;
      LinearLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_root_content;
      ConstraintLayout emptyRootContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyRootContent == null) {
        break missingId;
      }

      // Optional lookup: a missing guarantees_view leaves the nested binding null instead of
      // breaking. When it is found, CommitmentSecondaryBinding.bind takes over that subtree.
      id = R.id.guarantees_view;
      View guaranteesView = ViewBindings.findChildViewById(rootView, id);
      CommitmentSecondaryBinding guaranteesViewBinding = null;
      if (guaranteesView != null) {
        guaranteesViewBinding = CommitmentSecondaryBinding.bind(guaranteesView);
      }

      // Reached once the seven required children are found, whatever happened to guarantees_view.
      return new EmptyCartBinding((MaterialCardView) rootView, backToSalesButton, backgroundEmpty,
          emptyCartCardView, emptyCartDescription, cardRoot, emptyCartTitle, emptyContent,
          emptyRootContent, guaranteesViewBinding);
    }
    // id holds the last required lookup that failed; guarantees_view can never appear here because
    // its lookup never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
