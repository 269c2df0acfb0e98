/*
 * Binds one product cell of the catalog list to typed fields. These cover the brand, title, price,
 * price-label and retail-price views, a discount badge, an image pager with its step strip, a
 * facets RecyclerView, a gray_layer view and an express-buy button. inflate builds the cell from
 * item_catalog_product without attaching it, optionally adds it to parent, then calls bind. bind
 * finds every child below the root in a fixed order. All eleven looked-up children are required,
 * and the first one not found aborts binding with a NullPointerException naming its id.
 */
package com.dornero.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dornero.catalog.R;
import com.dornero.kawaui.atom.badge.KawaUiBadge;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice;
import com.garrinia.ui.widget.StepPagerStrip;

/**
 * The {@link ViewBinding} for the {@code item_catalog_product.xml} layout file.
 */
public final class ItemCatalogProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView brandName;

  @NonNull
  public final KawaUiButton expressBuyButton;

  @NonNull
  public final RecyclerView filterFacetsList;

  @NonNull
  public final View grayLayer;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final StepPagerStrip pagerIndicator;

  /**
   * Holds the same object as rootView. bind takes it from the root itself rather than searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout productLayout;

  @NonNull
  public final KawaUiBadge productDiscountBadge;

  @NonNull
  public final KawaUiPrice productPrice;

  @NonNull
  public final KawaUiTextView productPriceLabel;

  @NonNull
  public final KawaUiRetailPrice productRetailPrice;

  @NonNull
  public final KawaUiTextView productTitle;

  /**
   * Stores each argument unchecked; callers that skip bind must themselves supply non-null views
   * matching the annotations.
   */
  public ItemCatalogProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView brandName, @NonNull KawaUiButton expressBuyButton,
      @NonNull RecyclerView filterFacetsList, @NonNull View grayLayer,
      @NonNull ViewPager2 imagePager, @NonNull StepPagerStrip pagerIndicator,
      @NonNull ConstraintLayout productLayout, @NonNull KawaUiBadge productDiscountBadge,
      @NonNull KawaUiPrice productPrice, @NonNull KawaUiTextView productPriceLabel,
      @NonNull KawaUiRetailPrice productRetailPrice, @NonNull KawaUiTextView productTitle) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.expressBuyButton = expressBuyButton;
    this.filterFacetsList = filterFacetsList;
    this.grayLayer = grayLayer;
    this.imagePager = imagePager;
    this.pagerIndicator = pagerIndicator;
    this.productLayout = productLayout;
    this.productDiscountBadge = productDiscountBadge;
    this.productPrice = productPrice;
    this.productPriceLabel = productPriceLabel;
    this.productRetailPrice = productRetailPrice;
    this.productTitle = productTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.item_catalog_product, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogProductBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    // Each required lookup sets id before its null check, so a break leaves id naming the view
    // that failed. A lookup added here must follow the same pattern.
    missingId: {
      id = R.id.brand_name;
      KawaUiTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.express_buy_button;
      KawaUiButton expressBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (expressBuyButton == null) {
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

      id = R.id.image_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      StepPagerStrip pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // No lookup and no id update here. The root doubles as productLayout, so this step fails
      // only by ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout productLayout = (ConstraintLayout) rootView;

      id = R.id.product_discount_badge;
      KawaUiBadge productDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountBadge == null) {
        break missingId;
      }

      id = R.id.product_price;
      KawaUiPrice productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_price_label;
      KawaUiTextView productPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (productPriceLabel == null) {
        break missingId;
      }

      id = R.id.product_retail_price;
      KawaUiRetailPrice productRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (productRetailPrice == null) {
        break missingId;
      }

      id = R.id.product_title;
      KawaUiTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      // rootView and productLayout passed here are the same view.
      return new ItemCatalogProductBinding((ConstraintLayout) rootView, brandName, expressBuyButton,
          filterFacetsList, grayLayer, imagePager, pagerIndicator, productLayout,
          productDiscountBadge, productPrice, productPriceLabel, productRetailPrice, productTitle);
    }
    // If product_price and product_title are both absent, the message names product_price, because
    // binding stops at the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
