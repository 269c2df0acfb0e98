/*
 * Typed view binding for the fragment_sales_master_detail_flow layout, exposing eight required
 * child views under a ConstraintLayout root. inflate builds the views from the layout and hands
 * the root to bind, which looks up every child by id in a fixed order and throws on the first one
 * absent. The constructor only stores references, so it can also wrap views that were built some
 * other way.
 */
package com.dornero.flashsales.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.ui.R;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.orderpipe.common.view.addtocartbanner.AddToCartFeedbackView;

public final class FragmentSalesMasterDetailFlowBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AddToCartFeedbackView addToCartBanner;

  public final Guideline guideline;

  public final FragmentContainerView navDetailFragment;

  public final FragmentContainerView navMasterFragment;

  public final KawaUiNotification salesNotification;

  public final KawaUiCircularProgressBar salesProgressBar;

  public final Toolbar toolbarMasterDetail;

  public final View toolbarShadow;

  public FragmentSalesMasterDetailFlowBinding(ConstraintLayout rootView,
      AddToCartFeedbackView addToCartBanner, Guideline guideline,
      FragmentContainerView navDetailFragment,
      FragmentContainerView navMasterFragment,
      KawaUiNotification salesNotification,
      KawaUiCircularProgressBar salesProgressBar, Toolbar toolbarMasterDetail,
      View toolbarShadow) {
    this.rootView = rootView;
    this.addToCartBanner = addToCartBanner;
    this.guideline = guideline;
    this.navDetailFragment = navDetailFragment;
    this.navMasterFragment = navMasterFragment;
    this.salesNotification = salesNotification;
    this.salesProgressBar = salesProgressBar;
    this.toolbarMasterDetail = toolbarMasterDetail;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists; pass a null parent and false for a detached view. The
   * inflater itself is never told to attach, so the view is added at most once.
   */
  public static FragmentSalesMasterDetailFlowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sales_master_detail_flow, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSalesMasterDetailFlowBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing and reports its id below.
    int id;
    // id always holds the id currently being looked up, so after a break it names the missing
    // view. For example, if the banner and guideline are found but nav_detail_fragment is not, id
    // is R.id.nav_detail_fragment and the remaining five views are never searched.
    missingId: {
      id = R.id.add_to_cart_banner;
      AddToCartFeedbackView addToCartBanner = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBanner == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.nav_detail_fragment;
      FragmentContainerView navDetailFragment = ViewBindings.findChildViewById(rootView, id);
      if (navDetailFragment == null) {
        break missingId;
      }

      id = R.id.nav_master_fragment;
      FragmentContainerView navMasterFragment = ViewBindings.findChildViewById(rootView, id);
      if (navMasterFragment == null) {
        break missingId;
      }

      id = R.id.sales_notification;
      KawaUiNotification salesNotification = ViewBindings.findChildViewById(rootView, id);
      if (salesNotification == null) {
        break missingId;
      }

      id = R.id.sales_progress_bar;
      KawaUiCircularProgressBar salesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (salesProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar_master_detail;
      Toolbar toolbarMasterDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMasterDetail == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      // The typed lookups above throw ClassCastException on assignment if a view of another class
      // carries their id, while this one accepts any View.
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentSalesMasterDetailFlowBinding((ConstraintLayout) rootView,
          addToCartBanner, guideline, navDetailFragment, navMasterFragment, salesNotification,
          salesProgressBar, toolbarMasterDetail, toolbarShadow);
    }
    // Turns the id left in place by the break into its resource name, so the message says which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
