/*
 * Binds an already inflated home screen view. There is no inflate method, so the layout is
 * inflated elsewhere and its ConstraintLayout root is passed to bind. bind looks up nine required
 * children, from the background view through the refresh layout and module list to the toolbar
 * parts, and throws a NullPointerException naming the first one missing. contentLayout is not a
 * child but the root itself.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.garrinia.features.home.ui.R;
import com.garrinia.features.home.ui.singlehome.BackgroundView;
import com.garrinia.features.home.ui.singlehome.HomeBackgroundOverlayUiView;
import com.garrinia.ui.widget.RecyclerView;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BackgroundView backgroundView;

  @NonNull
  public final FloatingActionButton bannerFilterSegmentation;

  @NonNull
  public final HomeBackgroundOverlayUiView homeBackgroundOverlay;

  @NonNull
  public final SwipeRefreshLayout homeRefreshLayout;

  @NonNull
  public final RecyclerView moduleList;

  @NonNull
  public final KawaUiCircularProgressBar moduleListLoader;

  /**
   * Refers to the same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final FormatedTextView toolbarTitle;

  /**
   * Takes the root and ten views in the order bind supplies them; the root is passed again as
   * contentLayout.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull BackgroundView backgroundView,
      @NonNull FloatingActionButton bannerFilterSegmentation,
      @NonNull HomeBackgroundOverlayUiView homeBackgroundOverlay,
      @NonNull SwipeRefreshLayout homeRefreshLayout, @NonNull RecyclerView moduleList,
      @NonNull KawaUiCircularProgressBar moduleListLoader,
      @NonNull ConstraintLayout contentLayout, @NonNull Toolbar toolbar,
      @NonNull View toolbarShadow, @NonNull FormatedTextView toolbarTitle) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bannerFilterSegmentation = bannerFilterSegmentation;
    this.homeBackgroundOverlay = homeBackgroundOverlay;
    this.homeRefreshLayout = homeRefreshLayout;
    this.moduleList = moduleList;
    this.moduleListLoader = moduleListLoader;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing and reports its id.
    int id;
    // id is reassigned before each required lookup, so a break always reports the view just
    // searched for.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one, starting
      // at background_view, is named.
      id = R.id.background_view;
      BackgroundView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.banner_filter_segmentation;
      FloatingActionButton bannerFilterSegmentation = ViewBindings.findChildViewById(rootView, id);
      if (bannerFilterSegmentation == null) {
        break missingId;
      }

      id = R.id.home_background_overlay;
      HomeBackgroundOverlayUiView homeBackgroundOverlay = ViewBindings.findChildViewById(rootView, id);
      if (homeBackgroundOverlay == null) {
        break missingId;
      }

      id = R.id.home_refresh_layout;
      SwipeRefreshLayout homeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.module_list;
      // This RecyclerView is the app's own widget class from its ui.widget package, as the import
      // shows, not the AndroidX one.
      RecyclerView moduleList = ViewBindings.findChildViewById(rootView, id);
      if (moduleList == null) {
        break missingId;
      }

      id = R.id.module_list_loader;
      KawaUiCircularProgressBar moduleListLoader = ViewBindings.findChildViewById(rootView, id);
      if (moduleListLoader == null) {
        break missingId;
      }

      // contentLayout needs no lookup and cannot be missing; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, before the toolbar is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      // toolbarShadow is kept as a plain View, so any view type with this id satisfies the lookup.
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      FormatedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast once more here and is the same object as contentLayout.
      return new HomeBinding((ConstraintLayout) rootView, backgroundView, bannerFilterSegmentation,
          homeBackgroundOverlay, homeRefreshLayout, moduleList, moduleListLoader, contentLayout,
          toolbar, toolbarShadow, toolbarTitle);
    }
    // The resource name makes the error readable; for example, the message ends in id/module_list
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
