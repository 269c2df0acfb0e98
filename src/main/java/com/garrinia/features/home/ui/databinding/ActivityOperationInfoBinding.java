/*
 * Binds the operation info screen's layout to typed fields. inflate builds the view tree from
 * R.layout.activity_operation_info, and bind finds eleven required children under a
 * CoordinatorLayout root. A binding exists only when every child is found; the first missing one
 * ends binding with a NullPointerException naming its resource. getRoot returns that
 * CoordinatorLayout for use as content, and each child is reached through its public field.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixedCollapsingToolbarLayout;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.home.ui.R;
import com.garrinia.ui.widget.VPImageView;

/**
 * Every field is final and set once by the constructor, so a binding always holds the views found
 * at bind time.
 */
public final class ActivityOperationInfoBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FixedCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final VPImageView operationBanner;

  @NonNull
  public final KawaUiTextView operationDate;

  @NonNull
  public final KawaUiTextView operationDescription;

  @NonNull
  public final KawaUiButton operationEnter;

  @NonNull
  public final KawaUiButton operationMiniSite;

  @NonNull
  public final KawaUiButton operationSubscription;

  @NonNull
  public final KawaUiButton operationVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VPImageView toolbarIcon;

  /**
   * Takes the root and the eleven children in the order bind passes them and stores them without
   * checking for null.
   */
  public ActivityOperationInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FixedCollapsingToolbarLayout collapsingToolbar,
      @NonNull VPImageView operationBanner, @NonNull KawaUiTextView operationDate,
      @NonNull KawaUiTextView operationDescription, @NonNull KawaUiButton operationEnter,
      @NonNull KawaUiButton operationMiniSite, @NonNull KawaUiButton operationSubscription,
      @NonNull KawaUiButton operationVideo, @NonNull Toolbar toolbar,
      @NonNull VPImageView toolbarIcon) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.operationBanner = operationBanner;
    this.operationDate = operationDate;
    this.operationDescription = operationDescription;
    this.operationEnter = operationEnter;
    this.operationMiniSite = operationMiniSite;
    this.operationSubscription = operationSubscription;
    this.operationVideo = operationVideo;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and not attaching, so the returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root rather
    // than the parent; a given parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_operation_info, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperationInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing and reports its id.
    int id;
    // id always holds the resource being looked up, so after a break it names the child that was
    // missing.
    missingId: {
      // Children are checked in this order, so when several are missing only the first one,
      // starting with app_bar_layout, is reported.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      FixedCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.operation_banner;
      VPImageView operationBanner = ViewBindings.findChildViewById(rootView, id);
      if (operationBanner == null) {
        break missingId;
      }

      id = R.id.operation_date;
      KawaUiTextView operationDate = ViewBindings.findChildViewById(rootView, id);
      if (operationDate == null) {
        break missingId;
      }

      id = R.id.operation_description;
      KawaUiTextView operationDescription = ViewBindings.findChildViewById(rootView, id);
      if (operationDescription == null) {
        break missingId;
      }

      id = R.id.operation_enter;
      KawaUiButton operationEnter = ViewBindings.findChildViewById(rootView, id);
      if (operationEnter == null) {
        break missingId;
      }

      id = R.id.operation_miniSite;
      KawaUiButton operationMiniSite = ViewBindings.findChildViewById(rootView, id);
      if (operationMiniSite == null) {
        break missingId;
      }

      id = R.id.operation_subscription;
      KawaUiButton operationSubscription = ViewBindings.findChildViewById(rootView, id);
      if (operationSubscription == null) {
        break missingId;
      }

      id = R.id.operation_video;
      KawaUiButton operationVideo = ViewBindings.findChildViewById(rootView, id);
      if (operationVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_icon;
      VPImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a CoordinatorLayout throws
      // ClassCastException here, after all children were found.
      return new ActivityOperationInfoBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, operationBanner, operationDate, operationDescription, operationEnter,
          operationMiniSite, operationSubscription, operationVideo, toolbar, toolbarIcon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example ending in id/toolbar when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
