/*
 * Binds fragment_cart_items: a cart list in a scroll view, edit and done buttons, a product count,
 * a ticket title, a premium frame, a white-screen frame, a bottom summary view, and three included
 * sub-layouts. inflate creates the tree, and bind resolves every child by id in declaration order.
 * Each include is found as a plain View and then wrapped by its own binding class, so a failure
 * inside an include throws from that class. Most children are required and end in the shared error
 * path if absent. raised_box, scrolling_spacing and vertical_center are optional and are stored as
 * null when missing.
 */
package com.dornero.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dornero.cart.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.common.databinding.CartSummaryBinding2;
import com.dornero.orderpipe.common.databinding.CommitmentBinding;
import com.dornero.orderpipe.common.view.OrderPipeResumeView;

/**
 * ViewBinding for R.layout.fragment_cart_items
 */
public final class FragmentCartItemsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OrderPipeResumeView cartBottomSummaries;

  @NonNull
  public final RecyclerView cartListRecyclerView;

  @NonNull
  public final NestedScrollView cartScrollView;

  @NonNull
  public final FrameLayout cartWhiteScreen;

  @NonNull
  public final KawaUiButton doneButton;

  @NonNull
  public final FrameLayout doneEditButtons;

  @NonNull
  public final KawaUiButton editButton;

  /**
   * Built by EmptyCartBinding.bind, so the include's own seven required children must also exist.
   */
  @NonNull
  public final EmptyCartBinding emptyCartInclude;

  /**
   * Here guarantees_view is required and bound as CommitmentBinding, unlike the optional
   * guarantees_view inside EmptyCartBinding.
   */
  @NonNull
  public final CommitmentBinding guaranteesView;

  @NonNull
  public final FrameLayout premiumFragment;

  @NonNull
  public final KawaUiTextView productsCount;

  /**
   * Null when the inflated layout has no raised_box.
   */
  @Nullable
  public final MaterialCardView raisedBox;

  /**
   * Null when the inflated layout has no scrolling_spacing.
   */
  @Nullable
  public final View scrollingSpacing;

  /**
   * Wraps the ticket_layout include through CartSummaryBinding2.bind.
   */
  @NonNull
  public final CartSummaryBinding2 ticketLayout;

  @NonNull
  public final KawaUiTextView ticketTitle;

  /**
   * Null when the inflated layout has no vertical_center.
   */
  @Nullable
  public final Guideline verticalCenter;

  public FragmentCartItemsBinding(@NonNull ConstraintLayout root,
      @NonNull OrderPipeResumeView cartBottomSummaries,
      @NonNull RecyclerView cartListRecyclerView, @NonNull NestedScrollView cartScrollView,
      @NonNull FrameLayout cartWhiteScreen, @NonNull KawaUiButton doneButton,
      @NonNull FrameLayout doneEditButtons, @NonNull KawaUiButton editButton,
      @NonNull EmptyCartBinding emptyCartInclude, @NonNull CommitmentBinding guaranteesView,
      @NonNull FrameLayout premiumFragment, @NonNull KawaUiTextView productsCount,
      @Nullable MaterialCardView raisedBox, @Nullable View scrollingSpacing,
      @NonNull CartSummaryBinding2 ticketLayout, @NonNull KawaUiTextView ticketTitle,
      @Nullable Guideline verticalCenter) {
    this.root = root;
    this.cartBottomSummaries = cartBottomSummaries;
    this.cartListRecyclerView = cartListRecyclerView;
    this.cartScrollView = cartScrollView;
    this.cartWhiteScreen = cartWhiteScreen;
    this.doneButton = doneButton;
    this.doneEditButtons = doneEditButtons;
    this.editButton = editButton;
    this.emptyCartInclude = emptyCartInclude;
    this.guaranteesView = guaranteesView;
    this.premiumFragment = premiumFragment;
    this.productsCount = productsCount;
    this.raisedBox = raisedBox;
    this.scrollingSpacing = scrollingSpacing;
    this.ticketLayout = ticketLayout;
    this.ticketTitle = ticketTitle;
    this.verticalCenter = verticalCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCartItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the fragment's own
    // ConstraintLayout; attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_cart_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartItemsBinding bind(@NonNull View rootView) {
    // After any break, id names the first required view that was missing.
    int id;
    missingId: {
      id = R.id.cart_bottom_summaries;
      OrderPipeResumeView cartBottomSummaries = ViewBindings.findChildViewById(rootView, id);
      if (cartBottomSummaries == null) {
        break missingId;
      }

      id = R.id.cart_list_recycler_view;
      RecyclerView cartListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartListRecyclerView == null) {
        break missingId;
      }

      id = R.id.cart_scroll_view;
      NestedScrollView cartScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cartScrollView == null) {
        break missingId;
      }

      id = R.id.cart_white_screen;
      FrameLayout cartWhiteScreen = ViewBindings.findChildViewById(rootView, id);
      if (cartWhiteScreen == null) {
        break missingId;
      }

      id = R.id.done_button;
      KawaUiButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_edit_buttons;
      FrameLayout doneEditButtons = ViewBindings.findChildViewById(rootView, id);
      if (doneEditButtons == null) {
        break missingId;
      }

      id = R.id.edit_button;
      KawaUiButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.empty_cart_include;
      // Found as a plain View and then wrapped; if a view inside the include is missing,
      // EmptyCartBinding.bind throws with that inner id rather than reaching the error path here.
      View emptyCartInclude = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartInclude == null) {
        break missingId;
      }
      EmptyCartBinding emptyCartIncludeBinding = EmptyCartBinding.bind(emptyCartInclude);

      id = R.id.guarantees_view;
      View guaranteesView = ViewBindings.findChildViewById(rootView, id);
      if (guaranteesView == null) {
        break missingId;
      }
      // CommitmentBinding.bind builds the nested binding over the guarantees_view subtree.
      CommitmentBinding guaranteesViewBinding = CommitmentBinding.bind(guaranteesView);

      id = R.id.premium_fragment;
      FrameLayout premiumFragment = ViewBindings.findChildViewById(rootView, id);
      if (premiumFragment == null) {
        break missingId;
      }

      id = R.id.products_count;
      KawaUiTextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      // Optional lookup with no null check, so a missing raised_box is stored as null. Setting id
      // here cannot mislabel an error, because ticket_layout overwrites id before the next
      // possible break.
      id = R.id.raised_box;
      MaterialCardView raisedBox = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scrolling_spacing;
      View scrollingSpacing = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ticket_layout;
      View ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }
      // CartSummaryBinding2.bind wraps the ticket_layout subtree found above.
      CartSummaryBinding2 ticketLayoutBinding = CartSummaryBinding2.bind(ticketLayout);

      id = R.id.ticket_title;
      KawaUiTextView ticketTitle = ViewBindings.findChildViewById(rootView, id);
      if (ticketTitle == null) {
        break missingId;
      }

      // The final lookup is optional, so once ticket_title is found no further break is possible.
      id = R.id.vertical_center;
      Guideline verticalCenter = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the fragment's top view to be a ConstraintLayout.
      return new FragmentCartItemsBinding((ConstraintLayout) rootView, cartBottomSummaries,
          cartListRecyclerView, cartScrollView, cartWhiteScreen, doneButton, doneEditButtons,
          editButton, emptyCartIncludeBinding, guaranteesViewBinding, premiumFragment,
          productsCount, raisedBox, scrollingSpacing, ticketLayoutBinding, ticketTitle,
          verticalCenter);
    }
    // Lookups stop at the first miss. For example, if cart_scroll_view is absent, done_button and
    // later views are never checked, and the message names cart_scroll_view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
