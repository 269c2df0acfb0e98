/*
 * Holds typed references to the views of the add-to-cart banner layout, so callers need no id
 * lookups. inflate creates the layout and hands its root to bind. bind looks up each required
 * child in a fixed order, binds the nested cart summary through CartSummaryBinding.bind, and
 * builds the binding. The first absent child stops the lookup and is named in a
 * NullPointerException. The root must be a FrameLayout, since bind casts it.
 */
package com.dornero.orderpipe.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.orderpipe.common.R;

/**
 * Binding for the add-to-cart banner layout.
 */
public final class AddToCartBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CartSummaryBinding addToCartContent;

  @NonNull
  public final CardView bannerCardView;

  @NonNull
  public final ConstraintLayout bannerContent;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up an id.
   */
  @NonNull
  public final FrameLayout container;

  public AddToCartBannerBinding(@NonNull FrameLayout rootView,
      @NonNull CartSummaryBinding addToCartContent, @NonNull CardView bannerCardView,
      @NonNull ConstraintLayout bannerContent, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.addToCartContent = addToCartContent;
    this.bannerCardView = bannerCardView;
    this.bannerContent = bannerContent;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToCartBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new view itself rather than the parent;
    // attaching is then done by hand, so bind always receives the banner root.
    View root = inflater.inflate(R.layout.view_add_to_cart_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToCartBannerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_to_cart_content;
      View addToCartContent = ViewBindings.findChildViewById(rootView, id);
      if (addToCartContent == null) {
        break missingId;
      }
      // The nested binding is built as soon as its child is found, so a fault inside the summary
      // layout throws from CartSummaryBinding.bind before banner_card_view is checked.
      CartSummaryBinding binding_addToCartContent = CartSummaryBinding.bind(addToCartContent);

      id = R.id.banner_card_view;
      CardView bannerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bannerCardView == null) {
        break missingId;
      }

      id = R.id.banner_content;
      ConstraintLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      FrameLayout container = (FrameLayout) rootView;

      return new AddToCartBannerBinding((FrameLayout) rootView, binding_addToCartContent,
          bannerCardView, bannerContent, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
