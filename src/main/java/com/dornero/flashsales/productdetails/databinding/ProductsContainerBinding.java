/*
 * Binds the fragment_products_container layout. inflate creates the tree and calls bind, which
 * requires a ViewPager2, an ImageView, a Toolbar and a plain View under the root, then stores them
 * with the root in a final holder. The first one not found ends binding with an exception.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dornero.flashsales.productdetails.R;

public final class ProductsContainerBinding implements ViewBinding {
  @NonNull 
  public final ConstraintLayout rootLayout;

  @NonNull 
  public final ViewPager2 productsPager;

  /**
   * Required here: a missing sale_logo makes bind fail.
   */
  @NonNull 
  public final ImageView saleLogo;

  @NonNull 
  public final Toolbar toolbarProduct;

  @NonNull 
  public final View toolbarShadow;

  public ProductsContainerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ViewPager2 productsPager, @NonNull ImageView saleLogo,
      @NonNull Toolbar toolbarProduct, @NonNull View toolbarShadow) {
    this.rootLayout = rootLayout;
    this.productsPager = productsPager;
    this.saleLogo = saleLogo;
    this.toolbarProduct = toolbarProduct;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, if given, only shapes layout parameters. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_products_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and set id before each one. If products_pager and sale_logo
    // resolve but toolbar_product does not, the exception names toolbar_product and toolbar_shadow
    // is never searched.
    missingId: {
      id = R.id.products_pager;
      ViewPager2 productsPager = ViewBindings.findChildViewById(rootView, id);
      if (productsPager == null) {
        break missingId;
      }

      id = R.id.sale_logo;
      ImageView saleLogo = ViewBindings.findChildViewById(rootView, id);
      if (saleLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_product;
      Toolbar toolbarProduct = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProduct == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root itself becomes rootLayout; a root of another type throws ClassCastException.
      return new ProductsContainerBinding((ConstraintLayout) rootView, productsPager, saleLogo,
          toolbarProduct, toolbarShadow);
    }
    // Converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
