/*
 * View binding for the activity_order_pipe layout. It holds typed references to the
 * ConstraintLayout root and four children: the navigation host fragment container, the
 * notification, the progress bar frame and the NoSolidToolbar. Both inflate() overloads end in
 * bind(), which looks up each child by ID and throws if any is absent.
 */
package com.dornero.orderpipe.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.orderpipe.toolbar.NoSolidToolbar;
import com.dornero.orderpipe.view.R;

public final class ActivityOrderPipeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final KawaUiNotification notification;

  @NonNull
  public final FrameLayout orderPipeProgressBar;

  @NonNull
  public final NoSolidToolbar orderPipeToolbar;

  public ActivityOrderPipeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull KawaUiNotification notification,
      @NonNull FrameLayout orderPipeProgressBar, @NonNull NoSolidToolbar orderPipeToolbar) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.notification = notification;
    this.orderPipeProgressBar = orderPipeProgressBar;
    this.orderPipeToolbar = orderPipeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPipeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent, which
    // is what bind() expects; attaching, when requested, happens below.
    View root = inflater.inflate(R.layout.activity_order_pipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPipeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out with id naming that child; for
    // example, a missing notification leaves id at R.id.notification, and the message names it.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.notification;
      KawaUiNotification notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.order_pipe_progress_bar;
      FrameLayout orderPipeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderPipeProgressBar == null) {
        break missingId;
      }

      id = R.id.order_pipe_toolbar;
      NoSolidToolbar orderPipeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderPipeToolbar == null) {
        break missingId;
      }

      // All four children were found, so every argument is non-null; the root cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      return new ActivityOrderPipeBinding((ConstraintLayout) rootView, navHostFragment, notification,
          orderPipeProgressBar, orderPipeToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
