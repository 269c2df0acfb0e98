/*
 * Binds the promotion screen layout to typed fields. inflate builds the tree from the
 * activity_promotion layout and passes it to bind, which looks up each required child by id. bind
 * hands three included regions to PromoCodeViewBinding, PromotionToolbarBinding and
 * PromotionViewBinding, then returns one holder whose fields are final. The first missing child
 * aborts binding with a NullPointerException that names that id's resource. Callers then reach
 * views through the public fields, or the whole tree through getRoot.
 */
package com.dornero.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.promotions.R;

/**
 * Every field is assigned once in the constructor and never reassigned, so an instance stays tied
 * to the tree it was bound to; a new tree needs a new bind call.
 */
public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so both
   * fields hold one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final KawaUiTextView pageTitle;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final PromoCodeViewBinding promoCodeView;

  @NonNull
  public final PromotionToolbarBinding promotionToolbar;

  @NonNull
  public final PromotionViewBinding promotionView;

  @NonNull
  public final KawaUiButton returnToCheckout;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * Arguments are positional, and their order differs from the field declarations. rootView and
   * container share a type, so swapping them would still compile; bind is the caller shown, and it
   * passes them in this order.
   */
  public ActivityPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView logo, @NonNull KawaUiTextView pageTitle,
      @NonNull FrameLayout progressBar, @NonNull PromoCodeViewBinding promoCodeView,
      @NonNull PromotionToolbarBinding promotionToolbar,
      @NonNull PromotionViewBinding promotionView, @NonNull ConstraintLayout container,
      @NonNull KawaUiButton returnToCheckout, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.logo = logo;
    this.pageTitle = pageTitle;
    this.progressBar = progressBar;
    this.promoCodeView = promoCodeView;
    this.promotionToolbar = promotionToolbar;
    this.promotionView = promotionView;
    this.container = container;
    this.returnToCheckout = returnToCheckout;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's layout attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent is passed only so the root's layout params are
    // generated from it, and attachment happens below. If attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block is left on the first lookup that returns null, and id still holds that
    // view's id for the message after the block. Lookups run in a fixed order, so if logo and
    // page_title are both absent, only logo is reported.
    missingId: {
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.page_title;
      KawaUiTextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.promo_code_view;
      View promoCodeView = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found and may itself throw, naming an
      // id inside the included layout rather than one of this layout's.
      PromoCodeViewBinding binding_promoCodeView = PromoCodeViewBinding.bind(promoCodeView);

      id = R.id.promotion_toolbar;
      View promotionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (promotionToolbar == null) {
        break missingId;
      }
      PromotionToolbarBinding binding_promotionToolbar = PromotionToolbarBinding.bind(promotionToolbar);

      id = R.id.promotion_view;
      View promotionView = ViewBindings.findChildViewById(rootView, id);
      if (promotionView == null) {
        break missingId;
      }
      PromotionViewBinding binding_promotionView = PromotionViewBinding.bind(promotionView);

      // No lookup happens here: the root is cast directly. A root that is not a ConstraintLayout
      // fails with ClassCastException, and only after the six lookups before this line have
      // succeeded.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.return_to_checkout;
      KawaUiButton returnToCheckout = ViewBindings.findChildViewById(rootView, id);
      if (returnToCheckout == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      return new ActivityPromotionBinding((ConstraintLayout) rootView, logo, pageTitle,
          progressBar, binding_promoCodeView, binding_promotionToolbar, binding_promotionView,
          container, returnToCheckout, titleBarrier);
    }
    // getResourceName returns a qualified name in package:type/entry form, so a failed logo lookup
    // yields a message ending in id/logo instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
