/*
 * Binds the cart recovery bottom sheet layout to typed view references. inflate creates the view
 * tree and attaches it only on request, then bind resolves each required child by id. The result
 * is either a binding that holds every view or an exception when any one is absent. The root is a
 * MotionLayout and is exposed twice, as rootView and as motionLayout.
 */
package com.dornero.recovery_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.recovery_cart.R;

public final class CartRecoveryBottomSheetBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final KawaUiTextView cartExpiredText;

  @NonNull
  public final Button discardButton;

  @NonNull
  public final KawaUiButton goToCheckoutButton;

  /**
   * Same object as rootView: bind casts the root instead of searching its children.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final ConstraintLayout recoveryCartButtons;

  @NonNull
  public final RecyclerView recoveryCartItems;

  @NonNull
  public final KawaUiNotification recoveryCartNotification;

  @NonNull
  public final KawaUiTextView recoveryCartSaving;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View separator;

  @NonNull
  public final View shadowView;

  @NonNull
  public final KawaUiTextView title;

  public CartRecoveryBottomSheetBinding(@NonNull MotionLayout rootView,
      @NonNull KawaUiTextView cartExpiredText, @NonNull Button discardButton,
      @NonNull KawaUiButton goToCheckoutButton, @NonNull MotionLayout motionLayout,
      @NonNull ImageView navigationIcon, @NonNull ConstraintLayout recoveryCartButtons,
      @NonNull RecyclerView recoveryCartItems,
      @NonNull KawaUiNotification recoveryCartNotification,
      @NonNull KawaUiTextView recoveryCartSaving, @NonNull NestedScrollView scrollView,
      @NonNull View separator, @NonNull View shadowView, @NonNull KawaUiTextView title) {
    this.rootView = rootView;
    this.cartExpiredText = cartExpiredText;
    this.discardButton = discardButton;
    this.goToCheckoutButton = goToCheckoutButton;
    this.motionLayout = motionLayout;
    this.navigationIcon = navigationIcon;
    this.recoveryCartButtons = recoveryCartButtons;
    this.recoveryCartItems = recoveryCartItems;
    this.recoveryCartNotification = recoveryCartNotification;
    this.recoveryCartSaving = recoveryCartSaving;
    this.scrollView = scrollView;
    this.separator = separator;
    this.shadowView = shadowView;
    this.title = title;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartRecoveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the root's layout parameters from the XML,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartRecoveryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the inflated root rather than the
    // parent, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.cart_recovery_bottom_sheet, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartRecoveryBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it still names the one that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and reaching the
    // error path. Lookups run in a fixed order, so only the first missing id is reported: if both
    // discard_button and title are absent, discard_button is named.
    missingId: {
      id = R.id.cart_expired_text;
      // Searches the root's children and their descendants, not the root itself, and returns null
      // when none matches.
      KawaUiTextView cartExpiredText = ViewBindings.findChildViewById(rootView, id);
      if (cartExpiredText == null) {
        break missingId;
      }

      id = R.id.discard_button;
      Button discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.go_to_checkout_button;
      KawaUiButton goToCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCheckoutButton == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a MotionLayout throws ClassCastException here, after
      // the first three lookups have succeeded.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.recovery_cart_buttons;
      ConstraintLayout recoveryCartButtons = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartButtons == null) {
        break missingId;
      }

      id = R.id.recovery_cart_items;
      RecyclerView recoveryCartItems = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartItems == null) {
        break missingId;
      }

      id = R.id.recovery_cart_notification;
      KawaUiNotification recoveryCartNotification = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartNotification == null) {
        break missingId;
      }

      id = R.id.recovery_cart_saving;
      KawaUiTextView recoveryCartSaving = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCartSaving == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title;
      KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every reference is non-null at this point, which matches the @NonNull fields.
      return new CartRecoveryBottomSheetBinding((MotionLayout) rootView, cartExpiredText,
          discardButton, goToCheckoutButton, motionLayout, navigationIcon, recoveryCartButtons,
          recoveryCartItems, recoveryCartNotification, recoveryCartSaving, scrollView, separator,
          shadowView, title);
    }
    // Converts the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException, so callers get an unchecked exception rather than a
    // null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
