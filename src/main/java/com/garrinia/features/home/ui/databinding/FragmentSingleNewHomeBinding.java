/*
 * Holds typed references to the views of the single home layout. bind() looks up each child by id
 * in a fixed order and passes all of them to the constructor, which only stores them; getRoot()
 * returns the root as a FrameLayout. The first missing child stops the lookup, so later children
 * are never checked, and that child's resource name goes into the thrown exception.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garrinia.features.home.ui.R;
import com.garrinia.features.home.ui.singlehome.BackgroundView;
import com.garrinia.features.home.ui.singlehome.HomeBackgroundOverlayUiView;

/**
 * View binding for the single home fragment (fragment_single_new_home), written from the views
 * SingleHomeFragment reads; every child is required and the root must be a FrameLayout.
 */
public final class FragmentSingleNewHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BackgroundView homeBackground;

  @NonNull
  public final HomeBackgroundOverlayUiView backgroundOverlay;

  @NonNull
  public final SwipeRefreshLayout homeRefreshLayout;

  @NonNull
  public final RecyclerView moduleList;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FloatingActionButton anchorsButton;

  public FragmentSingleNewHomeBinding(@NonNull FrameLayout rootView,
      @NonNull BackgroundView homeBackground, @NonNull HomeBackgroundOverlayUiView backgroundOverlay,
      @NonNull SwipeRefreshLayout homeRefreshLayout, @NonNull RecyclerView moduleList,
      @NonNull TextView errorView, @NonNull Toolbar toolbar, @NonNull View toolbarShadow,
      @NonNull TextView toolbarTitle, @NonNull FloatingActionButton anchorsButton) {
    // Stores the views as given, without checks; bind() is the path that verifies each one exists.
    this.rootView = rootView;
    this.homeBackground = homeBackground;
    this.backgroundOverlay = backgroundOverlay;
    this.homeRefreshLayout = homeRefreshLayout;
    this.moduleList = moduleList;
    this.errorView = errorView;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.toolbarTitle = toolbarTitle;
    this.anchorsButton = anchorsButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the inflated layout's root; each child lookup searches beneath it by id.
   */
  @NonNull
  public static FragmentSingleNewHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it holds exactly the missing id; for example,
      // a layout lacking the toolbar breaks with id = R.id.toolbar after the first five views were
      // found.
      id = R.id.home_background;
      BackgroundView homeBackground = ViewBindings.findChildViewById(rootView, id);
      if (homeBackground == null) {
        break missingId;
      }

      id = R.id.background_overlay;
      HomeBackgroundOverlayUiView backgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOverlay == null) {
        break missingId;
      }

      id = R.id.home_refresh_layout;
      SwipeRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.module_list;
      RecyclerView moduleList = ViewBindings.findChildViewById(rootView, id);
      if (moduleList == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.anchors_button;
      FloatingActionButton anchorsButton = ViewBindings.findChildViewById(rootView, id);
      if (anchorsButton == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentSingleNewHomeBinding((FrameLayout) rootView, homeBackground,
          backgroundOverlay, homeRefreshLayout, moduleList, errorView, toolbar, toolbarShadow,
          toolbarTitle, anchorsButton);
    }
    // Turns the numeric id into its full resource name (package:type/entry) so the message names
    // the view; getResourceName throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than null, so bind never returns a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
