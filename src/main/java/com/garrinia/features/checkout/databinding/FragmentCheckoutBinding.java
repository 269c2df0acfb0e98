/*
 * View binding for the checkout fragment layout. inflate() builds the view tree and hands its root
 * to bind(), which resolves every child id, wraps the three included layouts (guarantees, terms,
 * ticket) in their own bindings and stores the results in final fields. A required child that is
 * absent stops bind() with a NullPointerException naming the id, while the @Nullable ones are kept
 * as null when the inflated variant lacks them. Callers reach the tree through getRoot() or the
 * public fields, and nothing is looked up again after construction.
 */
package com.garrinia.features.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.common.databinding.CartSummaryBinding2;
import com.dornero.orderpipe.common.databinding.CommitmentBinding;
import com.dornero.orderpipe.common.view.OrderPipeResumeView;
import com.garrinia.features.checkout.R;
import com.garrinia.features.checkout.ui.view.BillingAddressView;
import com.garrinia.features.checkout.ui.view.BillingModuleView;
import com.garrinia.features.checkout.ui.view.DeliveryAddressView;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final Barrier addressBarrier;

  @Nullable
  public final Barrier addressBarrierBottom;

  @NonNull
  public final BillingModuleView billingModule;

  @NonNull
  public final View billingSeparator;

  @NonNull
  public final BillingAddressView billingView;

  @NonNull
  public final RecyclerView cartListRecyclerView;

  @NonNull
  public final NestedScrollView checkoutScrollView;

  @NonNull
  public final DeliveryAddressView deliveryView;

  @NonNull
  public final OrderPipeResumeView goToPayView;

  /**
   * Holds the nested binding built from the included guarantees view, so that layout's children
   * are reached through it rather than by id here.
   */
  @NonNull
  public final CommitmentBinding guaranteesView;

  @NonNull
  public final FrameLayout premiumFragment;

  @Nullable
  public final KawaUiTextView productsTitle;

  @Nullable
  public final MaterialCardView raisedBox;

  @Nullable
  public final View scrollingSpacing;

  @Nullable
  public final KawaUiTextView shippingTitle;

  @Nullable
  public final KawaUiTextView subtitleTablet;

  @NonNull
  public final CheckoutTermsBinding termsConditionsView;

  @NonNull
  public final CartSummaryBinding2 ticketLayout;

  @Nullable
  public final KawaUiTextView ticketTitle;

  @NonNull
  public final KawaUiTextView title;

  @Nullable
  public final Guideline verticalCenter;

  /**
   * Only stores references; all lookups and checks happen in bind(), which is the usual way to
   * obtain an instance.
   */
  public FragmentCheckoutBinding(@NonNull ConstraintLayout rootView,
      @Nullable Barrier addressBarrier, @Nullable Barrier addressBarrierBottom,
      @NonNull BillingModuleView billingModule, @NonNull View billingSeparator,
      @NonNull BillingAddressView billingView, @NonNull RecyclerView cartListRecyclerView,
      @NonNull NestedScrollView checkoutScrollView, @NonNull DeliveryAddressView deliveryView,
      @NonNull OrderPipeResumeView goToPayView, @NonNull CommitmentBinding guaranteesView,
      @NonNull FrameLayout premiumFragment, @Nullable KawaUiTextView productsTitle,
      @Nullable MaterialCardView raisedBox, @Nullable View scrollingSpacing,
      @Nullable KawaUiTextView shippingTitle, @Nullable KawaUiTextView subtitleTablet,
      @NonNull CheckoutTermsBinding termsConditionsView, @NonNull CartSummaryBinding2 ticketLayout,
      @Nullable KawaUiTextView ticketTitle, @NonNull KawaUiTextView title,
      @Nullable Guideline verticalCenter) {
    this.rootView = rootView;
    this.addressBarrier = addressBarrier;
    this.addressBarrierBottom = addressBarrierBottom;
    this.billingModule = billingModule;
    this.billingSeparator = billingSeparator;
    this.billingView = billingView;
    this.cartListRecyclerView = cartListRecyclerView;
    this.checkoutScrollView = checkoutScrollView;
    this.deliveryView = deliveryView;
    this.goToPayView = goToPayView;
    this.guaranteesView = guaranteesView;
    this.premiumFragment = premiumFragment;
    this.productsTitle = productsTitle;
    this.raisedBox = raisedBox;
    this.scrollingSpacing = scrollingSpacing;
    this.shippingTitle = shippingTitle;
    this.subtitleTablet = subtitleTablet;
    this.termsConditionsView = termsConditionsView;
    this.ticketLayout = ticketLayout;
    this.ticketTitle = ticketTitle;
    this.title = title;
    this.verticalCenter = verticalCenter;
  }

  /**
   * Returns the same ConstraintLayout that bind() received, typed to the concrete root class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate returns the layout's own root rather
    // than the parent. The root is attached by hand below, which is why parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // Views that exist only in some layout variants are looked up without a null check.
    int id;
    // The label lets any failed lookup jump past the constructor call to the exception below, and
    // id always holds the last id tried, so after a break it names the missing view. Lookups run
    // in a fixed order and the first absent required view wins: if both billing_view and title are
    // missing, the error names billing_view.
    missingId: {
      id = R.id.address_barrier;
      // Optional lookups also overwrite id, but since they never break, that value is replaced by
      // the next lookup before it could be reported.
      Barrier addressBarrier = ViewBindings.findChildViewById(rootView, id);

      id = R.id.address_barrier_bottom;
      Barrier addressBarrierBottom = ViewBindings.findChildViewById(rootView, id);

      id = R.id.billing_module;
      BillingModuleView billingModule = ViewBindings.findChildViewById(rootView, id);
      if (billingModule == null) {
        break missingId;
      }

      id = R.id.billing_separator;
      View billingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (billingSeparator == null) {
        break missingId;
      }

      id = R.id.billing_view;
      BillingAddressView billingView = ViewBindings.findChildViewById(rootView, id);
      if (billingView == null) {
        break missingId;
      }

      id = R.id.cart_list_recycler_view;
      RecyclerView cartListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartListRecyclerView == null) {
        break missingId;
      }

      id = R.id.checkout_scroll_view;
      NestedScrollView checkoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutScrollView == null) {
        break missingId;
      }

      id = R.id.delivery_view;
      DeliveryAddressView deliveryView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryView == null) {
        break missingId;
      }

      id = R.id.go_to_pay_view;
      OrderPipeResumeView goToPayView = ViewBindings.findChildViewById(rootView, id);
      if (goToPayView == null) {
        break missingId;
      }

      id = R.id.guarantees_view;
      // Looked up as a plain View because it is an included layout; CommitmentBinding.bind then
      // resolves the children inside it.
      View guaranteesView = ViewBindings.findChildViewById(rootView, id);
      if (guaranteesView == null) {
        break missingId;
      }
      CommitmentBinding guaranteesBinding = CommitmentBinding.bind(guaranteesView);

      id = R.id.premium_fragment;
      FrameLayout premiumFragment = ViewBindings.findChildViewById(rootView, id);
      if (premiumFragment == null) {
        break missingId;
      }

      id = R.id.products_title;
      KawaUiTextView productsTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.raised_box;
      MaterialCardView raisedBox = ViewBindings.findChildViewById(rootView, id);

      id = R.id.scrolling_spacing;
      View scrollingSpacing = ViewBindings.findChildViewById(rootView, id);

      id = R.id.shipping_title;
      KawaUiTextView shippingTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.subtitle_tablet;
      KawaUiTextView subtitleTablet = ViewBindings.findChildViewById(rootView, id);

      id = R.id.terms_conditions_view;
      View termsConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsView == null) {
        break missingId;
      }
      // Stored as the nested binding; the raw terms view is not kept in any field.
      CheckoutTermsBinding termsConditionsBinding = CheckoutTermsBinding.bind(termsConditionsView);

      id = R.id.ticket_layout;
      View ticketLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketLayout == null) {
        break missingId;
      }
      CartSummaryBinding2 ticketLayoutBinding = CartSummaryBinding2.bind(ticketLayout);

      id = R.id.ticket_title;
      KawaUiTextView ticketTitle = ViewBindings.findChildViewById(rootView, id);

      id = R.id.title;
      KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
      // title is required while productsTitle, shippingTitle, subtitleTablet and ticketTitle are
      // optional, so a layout variant may omit those but every variant needs a title.
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_center;
      Guideline verticalCenter = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, after every lookup has already succeeded.
      return new FragmentCheckoutBinding((ConstraintLayout) rootView, addressBarrier,
          addressBarrierBottom, billingModule, billingSeparator, billingView, cartListRecyclerView,
          checkoutScrollView, deliveryView, goToPayView, guaranteesBinding, premiumFragment,
          productsTitle, raisedBox, scrollingSpacing, shippingTitle, subtitleTablet,
          termsConditionsBinding, ticketLayoutBinding, ticketTitle, title, verticalCenter);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/entry
    // form, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
