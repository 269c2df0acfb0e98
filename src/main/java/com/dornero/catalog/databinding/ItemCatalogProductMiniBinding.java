/*
 * Binds the compact product cell from item_catalog_product_mini. It has a single ImageView in
 * place of an image pager, and no title, badge or button. inflate creates the cell detached, adds
 * it to parent if asked, then calls bind. bind finds six required children below the root in a
 * fixed order, reuses the root as productLayout, and throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.dornero.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice;

/**
 * The {@link ViewBinding} for the {@code item_catalog_product_mini.xml} layout file.
 */
public final class ItemCatalogProductMiniBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView brandName;

  @NonNull
  public final RecyclerView filterFacetsList;

  @NonNull
  public final View grayLayer;

  /**
   * Same object as rootView; bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final KawaUiPrice productPrice;

  @NonNull
  public final KawaUiRetailPrice productRetailPrice;

  public ItemCatalogProductMiniBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView brandName, @NonNull RecyclerView filterFacetsList,
      @NonNull View grayLayer, @NonNull ConstraintLayout productLayout,
      @NonNull ImageView productImage, @NonNull KawaUiPrice productPrice,
      @NonNull KawaUiRetailPrice productRetailPrice) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.filterFacetsList = filterFacetsList;
    this.grayLayer = grayLayer;
    this.productLayout = productLayout;
    this.productImage = productImage;
    this.productPrice = productPrice;
    this.productRetailPrice = productRetailPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogProductMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the flag below controls
    // attaching.
    View root = inflater.inflate(R.layout.item_catalog_product_mini, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogProductMiniBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    // Every required lookup assigns id before its null check, so id names the failing view after a
    // break. New lookups must keep this order.
    missingId: {
      id = R.id.brand_name;
      KawaUiTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.filter_facets_list;
      RecyclerView filterFacetsList = ViewBindings.findChildViewById(rootView, id);
      if (filterFacetsList == null) {
        break missingId;
      }

      id = R.id.gray_layer;
      View grayLayer = ViewBindings.findChildViewById(rootView, id);
      if (grayLayer == null) {
        break missingId;
      }

      // Involves no search and no id change. It fails only with a ClassCastException if the root
      // is not a ConstraintLayout.
      ConstraintLayout productLayout = (ConstraintLayout) rootView;

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_price;
      KawaUiPrice productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_retail_price;
      KawaUiRetailPrice productRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (productRetailPrice == null) {
        break missingId;
      }

      // rootView and productLayout are passed as the same view.
      return new ItemCatalogProductMiniBinding((ConstraintLayout) rootView, brandName,
          filterFacetsList, grayLayer, productLayout, productImage, productPrice,
          productRetailPrice);
    }
    // If gray_layer and product_image are both missing, only gray_layer is named, since binding
    // stops at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
