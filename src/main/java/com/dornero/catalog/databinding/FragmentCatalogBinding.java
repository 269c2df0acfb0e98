/*
 * Binds the catalog screen layout. inflate builds the view tree from fragment_catalog and passes
 * it to bind, which finds each child below the root and keeps it in a final field. The filters bar
 * and the header are not kept as raw views: bind finds their include roots and hands them to
 * CatalogAppliedFiltersBinding and CatalogHeaderBinding, so this object also exposes their
 * children. A missing required view stops binding with a NullPointerException. The notification,
 * progress bar and toolbar shadow are optional and may be null.
 */
package com.dornero.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.orderpipe.common.view.addtocartbanner.AddToCartFeedbackView;

/**
 * The {@link ViewBinding} for the {@code fragment_catalog.xml} layout file.
 */
public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddToCartFeedbackView addToCartBanner;

  /**
   * Built from the view with id catalog_applied_filters_layout; the bar's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final CatalogAppliedFiltersBinding catalogAppliedFiltersLayout;

  @NonNull
  public final ImageView catalogBrandInfo;

  /**
   * Built from the view with id catalog_header_layout, so its nullable icons carry over from
   * CatalogHeaderBinding.
   */
  @NonNull
  public final CatalogHeaderBinding catalogHeaderLayout;

  /**
   * Null when the inflated tree lacks catalog_notification. The same holds for catalogProgressBar
   * and toolbarShadow below, so readers must check all three.
   */
  @Nullable
  public final KawaUiNotification catalogNotification;

  @Nullable
  public final KawaUiCircularProgressBar catalogProgressBar;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final ImageView saleLogo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final Toolbar toolbarCatalog;

  @Nullable
  public final View toolbarShadow;

  /**
   * Assigns the arguments without checks; bind is the path that ensures the non-null fields hold
   * real views.
   */
  public FragmentCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartFeedbackView addToCartBanner,
      @NonNull CatalogAppliedFiltersBinding catalogAppliedFiltersLayout,
      @NonNull ImageView catalogBrandInfo, @NonNull CatalogHeaderBinding catalogHeaderLayout,
      @Nullable KawaUiNotification catalogNotification,
      @Nullable KawaUiCircularProgressBar catalogProgressBar, @NonNull RecyclerView productsList,
      @NonNull ImageView saleLogo, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbarCatalog, @Nullable View toolbarShadow) {
    this.rootView = rootView;
    this.addToCartBanner = addToCartBanner;
    this.catalogAppliedFiltersLayout = catalogAppliedFiltersLayout;
    this.catalogBrandInfo = catalogBrandInfo;
    this.catalogHeaderLayout = catalogHeaderLayout;
    this.catalogNotification = catalogNotification;
    this.catalogProgressBar = catalogProgressBar;
    this.productsList = productsList;
    this.saleLogo = saleLogo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarCatalog = toolbarCatalog;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater use parent to build the
    // root's layout params. The decision to attach is left to the step below.
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      id = R.id.add_to_cart_banner;
      AddToCartFeedbackView addToCartBanner = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBanner == null) {
        break missingId;
      }

      id = R.id.catalog_applied_filters_layout;
      View catalogAppliedFiltersLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogAppliedFiltersLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming a missing id inside the
      // filters bar. That exception propagates out of this method instead of reaching the throw
      // below. The nested bind also casts the found view to ConstraintLayout.
      CatalogAppliedFiltersBinding catalogAppliedFiltersBinding = CatalogAppliedFiltersBinding.bind(catalogAppliedFiltersLayout);

      id = R.id.catalog_brand_info;
      ImageView catalogBrandInfo = ViewBindings.findChildViewById(rootView, id);
      if (catalogBrandInfo == null) {
        break missingId;
      }

      id = R.id.catalog_header_layout;
      View catalogHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (catalogHeaderLayout == null) {
        break missingId;
      }
      // As with the filters bar, a missing header child fails inside CatalogHeaderBinding.bind
      // with that binding's message. That failure happens only after every earlier lookup here has
      // succeeded.
      CatalogHeaderBinding catalogHeaderBinding = CatalogHeaderBinding.bind(catalogHeaderLayout);

      // Optional lookups leave id unchanged and never break, so their absence gives null fields
      // rather than an exception.
      KawaUiNotification catalogNotification = ViewBindings.findChildViewById(rootView,
          R.id.catalog_notification);

      KawaUiCircularProgressBar catalogProgressBar = ViewBindings.findChildViewById(rootView,
          R.id.catalog_progress_bar);

      id = R.id.products_list;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.sale_logo;
      ImageView saleLogo = ViewBindings.findChildViewById(rootView, id);
      if (saleLogo == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_catalog;
      Toolbar toolbarCatalog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCatalog == null) {
        break missingId;
      }

      // Optional like the notification and progress bar; a missing shadow view is stored as null.
      View toolbarShadow = ViewBindings.findChildViewById(rootView, R.id.toolbar_shadow);

      // The cast requires fragment_catalog's top view to be a ConstraintLayout. Otherwise a
      // ClassCastException is thrown here, after all lookups have succeeded.
      return new FragmentCatalogBinding((ConstraintLayout) rootView, addToCartBanner,
          catalogAppliedFiltersBinding, catalogBrandInfo, catalogHeaderBinding, catalogNotification,
          catalogProgressBar, productsList, saleLogo, swipeRefreshLayout, toolbarCatalog,
          toolbarShadow);
    }
    // id holds the last required id assigned before the break. For example, it names products_list
    // when that list is absent, even if the optional notification looked up before it was also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
