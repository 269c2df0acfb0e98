/*
 * Holds direct references to the views of the activity_address_list layout: a ConstraintLayout
 * root, a progress frame, the collapsing toolbar and a cart countdown inside a card view. Both
 * inflate methods build the view tree and end in bind, and callers that already have the tree can
 * call bind directly. bind looks up each required child once and passes them to the constructor,
 * so every field is set, non-null and final afterwards. If any child is absent, bind stops with an
 * exception that names that child's resource ID.
 */
package com.dornero.address.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.address.list.R;
import com.dornero.kawaui.atom.multiline_collapsing_toolbar.KawaUiMultilineCollapsingToolbar;
import com.garrinia.ui.cart.CartTimer;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final KawaUiMultilineCollapsingToolbar toolbar;

  @NonNull
  public final CartTimer toolbarCartCountdown;

  @NonNull
  public final CardView toolbarCountdownCardView;

  public ActivityAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout progressBar, @NonNull KawaUiMultilineCollapsingToolbar toolbar,
      @NonNull CartTimer toolbarCartCountdown, @NonNull CardView toolbarCountdownCardView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarCartCountdown = toolbarCartCountdown;
    this.toolbarCountdownCardView = toolbarCountdownCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is left to the next step, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id set to the first missing view. Checks run in the fixed order below, and none after
    // the failure are made.
    missingId: {
      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      KawaUiMultilineCollapsingToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_cart_countdown;
      CartTimer toolbarCartCountdown = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCartCountdown == null) {
        break missingId;
      }

      id = R.id.toolbar_countdown_card_view;
      CardView toolbarCountdownCardView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCountdownCardView == null) {
        break missingId;
      }

      return new ActivityAddressListBinding((ConstraintLayout) rootView, progressBar, toolbar,
          toolbarCartCountdown, toolbarCountdownCardView);
    }
    // For example, if the toolbar is absent, id is R.id.toolbar, and getResourceName returns a
    // name of the form package:id/toolbar, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
