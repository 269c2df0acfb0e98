/*
 * Binds the product details layout to typed fields. inflate creates the view tree from
 * fragment_product_details and passes its root to bind. bind resolves each child by id in a fixed
 * order, wraps included sub-layouts in their own binding classes, and builds one immutable holder
 * through the constructor. Views marked @Nullable may be absent from the inflated layout and are
 * stored as null. Any other missing view stops bind with an exception naming the first one not
 * found, so callers never get a partial binding.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dornero.flashsales.core.databinding.BrandAlertBinding;
import com.dornero.flashsales.productdetails.R;
import com.dornero.flashsales.productdetails.ui.custom.NestedScrollableHost;
import com.dornero.kawaui.atom.badge.KawaUiBadge;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.price.KawaUiPrice;
import com.dornero.kawaui.atom.textview.retail.KawaUiRetailPrice;
import com.dornero.orderpipe.common.view.addtocartbanner.AddToCartFeedbackView;
import com.garrinia.ui.widget.StepPagerStrip;

public final class ProductDetailsBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout and returned by getRoot;
   * rootConstraintLayout refers to the same object.
   */
  @NonNull 
  public final ConstraintLayout rootLayout;

  @NonNull 
  public final AddToCartFeedbackView addToCartBanner;

  @Nullable 
  public final KawaUiButton addToCartButton;

  /**
   * This is a nested binding rather than a view: bind finds the add_to_cart_layout view and wraps
   * it with StickyButtonsBinding.bind, so its children are reached through this object.
   */
  @NonNull 
  public final StickyButtonsBinding addToCartLayout;

  /**
   * Wraps the brand_alert_content view with a binding class from the core package.
   */
  @NonNull 
  public final BrandAlertBinding brandAlertContent;

  @NonNull 
  public final ImageView crossPriceInfoIcon;

  /**
   * This is a ConstraintLayout Group. Changing its visibility applies to the views it references,
   * so the cross-sell views can be shown or hidden together through it.
   */
  @NonNull 
  public final Group crossSellGroup;

  @NonNull 
  public final RecyclerView crossSellList;

  @NonNull 
  public final KawaUiTextView crossSellTitle;

  /**
   * This and the next four divider fields come from optional lookups. Each is null when its id is
   * absent, and none of them makes bind fail.
   */
  @Nullable 
  public final View dividerAddToCart;

  @Nullable 
  public final View dividerBrandAlert;

  @Nullable 
  public final View dividerDataSheet;

  @Nullable 
  public final View dividerDeliveryInfo;

  @Nullable 
  public final View dividerOtherProducts;

  @NonNull 
  public final RecyclerView ecoPartTaxesList;

  @NonNull 
  public final KawaUiTextView engagementStatement;

  /**
   * Optional, like expandedImagesTitle below; both are null when the layout does not contain them.
   */
  @Nullable 
  public final RecyclerView expandedImages;

  @Nullable 
  public final KawaUiTextView expandedImagesTitle;

  /**
   * Resolved from the id guidelineHalf, and null when that id is absent.
   */
  @Nullable 
  public final Guideline guideline;

  @NonNull 
  public final ViewPager2 imagePager;

  /**
   * An optional scroll container, null when leftScroll is not in the layout, unlike the required
   * parentScroll.
   */
  @Nullable 
  public final NestedScrollView leftScroll;

  /**
   * A binding over the nav_arrows view, built with PageButtonsBinding.bind.
   */
  @NonNull 
  public final PageButtonsBinding navArrows;

  /**
   * A required inner ConstraintLayout, separate from the root layout.
   */
  @NonNull 
  public final ConstraintLayout nestedConstraint;

  @NonNull 
  public final RecyclerView otherProducts;

  @NonNull 
  public final Group otherProductsGroup;

  @NonNull 
  public final KawaUiTextView otherProductsTitle;

  @NonNull 
  public final StepPagerStrip pagerIndicator;

  /**
   * Not looked up by id: bind casts the root view itself into this slot, so for bindings made by
   * bind it is the same object as rootLayout.
   */
  @NonNull 
  public final ConstraintLayout rootConstraintLayout;

  /**
   * A required NestedScrollView found by the id parent_scroll.
   */
  @NonNull 
  public final NestedScrollView parentScroll;

  /**
   * Like productDeliveryInfoLayout and productPaymentLayout, this is a nested binding built from a
   * required view, and bind fails if that view is absent.
   */
  @NonNull 
  public final PremiumBinding premiumInfoLayout;

  @NonNull 
  public final KawaUiTextView productBrand;

  @NonNull 
  public final DeliveryInfoBinding2 productDeliveryInfoLayout;

  @NonNull 
  public final KawaUiBadge productDiscountBadge;

  @NonNull 
  public final KawaUiTextView productModelLabel;

  @NonNull 
  public final KawaUiNotification productNotification;

  @NonNull 
  public final PaymentDetailsBinding productPaymentLayout;

  @NonNull 
  public final KawaUiPrice productPrice;

  @NonNull 
  public final KawaUiCircularProgressBar productProgressBar;

  @NonNull 
  public final KawaUiRetailPrice productRetailPrice;

  @NonNull 
  public final View productSheetGradient;

  /**
   * A Group that shows or hides the product sheet views together, in the same way as
   * crossSellGroup.
   */
  @NonNull 
  public final Group productSheetGroup;

  /**
   * A required WebView; a layout without product_sheet_web_view makes bind throw.
   */
  @NonNull 
  public final WebView productSheetWebView;

  /**
   * The only optional included layout: null when product_sticky_header is absent, otherwise a
   * StickyProductBinding over that view.
   */
  @Nullable 
  public final StickyProductBinding productStickyHeader;

  @NonNull 
  public final KawaUiTextView productTitle;

  @NonNull 
  public final KawaUiTextView returnPolicy;

  /**
   * Optional in this layout and null when missing, unlike the required sale_logo of
   * ProductsContainerBinding.
   */
  @Nullable 
  public final ImageView saleLogo;

  @NonNull 
  public final NestedScrollableHost scrollableContent;

  @NonNull 
  public final NestedScrollableHost scrollableCrossSell;

  @NonNull 
  public final NestedScrollableHost scrollableOtherProducts;

  @NonNull 
  public final KawaUiButton showProductSheetButton;

  @NonNull 
  public final KawaUiTextView sizeGuideLabel;

  public ProductDetailsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AddToCartFeedbackView addToCartBanner, @Nullable KawaUiButton addToCartButton,
      @NonNull StickyButtonsBinding addToCartLayout, @NonNull BrandAlertBinding brandAlertContent,
      @NonNull ImageView crossPriceInfoIcon, @NonNull Group crossSellGroup,
      @NonNull RecyclerView crossSellList, @NonNull KawaUiTextView crossSellTitle,
      @Nullable View dividerAddToCart, @Nullable View dividerBrandAlert,
      @Nullable View dividerDataSheet, @Nullable View dividerDeliveryInfo,
      @Nullable View dividerOtherProducts, @NonNull RecyclerView ecoPartTaxesList,
      @NonNull KawaUiTextView engagementStatement, @Nullable RecyclerView expandedImages,
      @Nullable KawaUiTextView expandedImagesTitle, @Nullable Guideline guideline,
      @NonNull ViewPager2 imagePager, @Nullable NestedScrollView leftScroll,
      @NonNull PageButtonsBinding navArrows, @NonNull ConstraintLayout nestedConstraint,
      @NonNull RecyclerView otherProducts, @NonNull Group otherProductsGroup,
      @NonNull KawaUiTextView otherProductsTitle, @NonNull StepPagerStrip pagerIndicator,
      @NonNull ConstraintLayout rootConstraintLayout, @NonNull NestedScrollView parentScroll,
      @NonNull PremiumBinding premiumInfoLayout, @NonNull KawaUiTextView productBrand,
      @NonNull DeliveryInfoBinding2 productDeliveryInfoLayout,
      @NonNull KawaUiBadge productDiscountBadge, @NonNull KawaUiTextView productModelLabel,
      @NonNull KawaUiNotification productNotification,
      @NonNull PaymentDetailsBinding productPaymentLayout, @NonNull KawaUiPrice productPrice,
      @NonNull KawaUiCircularProgressBar productProgressBar,
      @NonNull KawaUiRetailPrice productRetailPrice, @NonNull View productSheetGradient,
      @NonNull Group productSheetGroup, @NonNull WebView productSheetWebView,
      @Nullable StickyProductBinding productStickyHeader, @NonNull KawaUiTextView productTitle,
      @NonNull KawaUiTextView returnPolicy, @Nullable ImageView saleLogo,
      @NonNull NestedScrollableHost scrollableContent,
      @NonNull NestedScrollableHost scrollableCrossSell,
      @NonNull NestedScrollableHost scrollableOtherProducts,
      @NonNull KawaUiButton showProductSheetButton, @NonNull KawaUiTextView sizeGuideLabel) {
    this.rootLayout = rootLayout;
    this.addToCartBanner = addToCartBanner;
    this.addToCartButton = addToCartButton;
    this.addToCartLayout = addToCartLayout;
    this.brandAlertContent = brandAlertContent;
    this.crossPriceInfoIcon = crossPriceInfoIcon;
    this.crossSellGroup = crossSellGroup;
    this.crossSellList = crossSellList;
    this.crossSellTitle = crossSellTitle;
    this.dividerAddToCart = dividerAddToCart;
    this.dividerBrandAlert = dividerBrandAlert;
    this.dividerDataSheet = dividerDataSheet;
    this.dividerDeliveryInfo = dividerDeliveryInfo;
    this.dividerOtherProducts = dividerOtherProducts;
    this.ecoPartTaxesList = ecoPartTaxesList;
    this.engagementStatement = engagementStatement;
    this.expandedImages = expandedImages;
    this.expandedImagesTitle = expandedImagesTitle;
    this.guideline = guideline;
    this.imagePager = imagePager;
    this.leftScroll = leftScroll;
    this.navArrows = navArrows;
    this.nestedConstraint = nestedConstraint;
    this.otherProducts = otherProducts;
    this.otherProductsGroup = otherProductsGroup;
    this.otherProductsTitle = otherProductsTitle;
    this.pagerIndicator = pagerIndicator;
    this.rootConstraintLayout = rootConstraintLayout;
    this.parentScroll = parentScroll;
    this.premiumInfoLayout = premiumInfoLayout;
    this.productBrand = productBrand;
    this.productDeliveryInfoLayout = productDeliveryInfoLayout;
    this.productDiscountBadge = productDiscountBadge;
    this.productModelLabel = productModelLabel;
    this.productNotification = productNotification;
    this.productPaymentLayout = productPaymentLayout;
    this.productPrice = productPrice;
    this.productProgressBar = productProgressBar;
    this.productRetailPrice = productRetailPrice;
    this.productSheetGradient = productSheetGradient;
    this.productSheetGroup = productSheetGroup;
    this.productSheetWebView = productSheetWebView;
    this.productStickyHeader = productStickyHeader;
    this.productTitle = productTitle;
    this.returnPolicy = returnPolicy;
    this.saleLogo = saleLogo;
    this.scrollableContent = scrollableContent;
    this.scrollableCrossSell = scrollableCrossSell;
    this.scrollableOtherProducts = scrollableOtherProducts;
    this.showProductSheetButton = showProductSheetButton;
    this.sizeGuideLabel = sizeGuideLabel;
  }

  /**
   * Returns the root captured at bind time, the top of the whole product details tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters. The branch below
    // attaches the root, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the lookups, so an inflated layout missing a required view throws here instead
    // of returning.
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every required lookup assigns id first and breaks out on null,
    // leaving id set to the first missing view in this order. Nothing after that point is
    // searched, and no binding is returned.
    missingId: {
      id = R.id.add_to_cart_banner;
      AddToCartFeedbackView addToCartBanner = ViewBindings.findChildViewById(rootView, id);
      if (addToCartBanner == null) {
        break missingId;
      }

      // An optional lookup: id is not updated and there is no null check, so a missing
      // add_to_cart_button is kept as null.
      KawaUiButton addToCartButton = ViewBindings.findChildViewById(rootView, R.id.add_to_cart_button);

      // id is set before the lookup so that a missing include is reported by its own id.
      id = R.id.add_to_cart_layout;
      View addToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }
      // The nested binding is made only after its root view is found, and any exception thrown by
      // StickyButtonsBinding.bind propagates out of this method.
      StickyButtonsBinding binding_addToCartLayout = StickyButtonsBinding.bind(addToCartLayout);

      id = R.id.brand_alert_content;
      View brandAlertContent = ViewBindings.findChildViewById(rootView, id);
      if (brandAlertContent == null) {
        break missingId;
      }
      BrandAlertBinding binding_brandAlertContent = BrandAlertBinding.bind(brandAlertContent);

      id = R.id.cross_price_info_icon;
      ImageView crossPriceInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossPriceInfoIcon == null) {
        break missingId;
      }

      id = R.id.cross_sell_group;
      Group crossSellGroup = ViewBindings.findChildViewById(rootView, id);
      if (crossSellGroup == null) {
        break missingId;
      }

      id = R.id.cross_sell_list;
      RecyclerView crossSellList = ViewBindings.findChildViewById(rootView, id);
      if (crossSellList == null) {
        break missingId;
      }

      id = R.id.cross_sell_title;
      KawaUiTextView crossSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (crossSellTitle == null) {
        break missingId;
      }

      // The five dividers are optional; each may be null and none of them changes id.
      View dividerAddToCart = ViewBindings.findChildViewById(rootView, R.id.divider_add_to_cart);

      View dividerBrandAlert = ViewBindings.findChildViewById(rootView, R.id.divider_brand_alert);

      View dividerDataSheet = ViewBindings.findChildViewById(rootView, R.id.divider_data_sheet);

      View dividerDeliveryInfo = ViewBindings.findChildViewById(rootView, R.id.divider_delivery_info);

      View dividerOtherProducts = ViewBindings.findChildViewById(rootView, R.id.divider_other_products);

      id = R.id.eco_part_taxes_list;
      RecyclerView ecoPartTaxesList = ViewBindings.findChildViewById(rootView, id);
      if (ecoPartTaxesList == null) {
        break missingId;
      }

      id = R.id.engagement_statement;
      KawaUiTextView engagementStatement = ViewBindings.findChildViewById(rootView, id);
      if (engagementStatement == null) {
        break missingId;
      }

      // expanded_images and expanded_images_title are looked up independently, so either can be
      // null without the other.
      RecyclerView expandedImages = ViewBindings.findChildViewById(rootView, R.id.expanded_images);

      KawaUiTextView expandedImagesTitle = ViewBindings.findChildViewById(rootView, R.id.expanded_images_title);

      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guidelineHalf);

      id = R.id.image_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      NestedScrollView leftScroll = ViewBindings.findChildViewById(rootView, R.id.leftScroll);

      // nav_arrows is a required include, wrapped by PageButtonsBinding once it is found.
      id = R.id.nav_arrows;
      View navArrows = ViewBindings.findChildViewById(rootView, id);
      if (navArrows == null) {
        break missingId;
      }
      PageButtonsBinding binding_navArrows = PageButtonsBinding.bind(navArrows);

      id = R.id.nested_constraint;
      ConstraintLayout nestedConstraint = ViewBindings.findChildViewById(rootView, id);
      if (nestedConstraint == null) {
        break missingId;
      }

      id = R.id.other_products;
      RecyclerView otherProducts = ViewBindings.findChildViewById(rootView, id);
      if (otherProducts == null) {
        break missingId;
      }

      id = R.id.other_products_group;
      Group otherProductsGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherProductsGroup == null) {
        break missingId;
      }

      id = R.id.other_products_title;
      KawaUiTextView otherProductsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherProductsTitle == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      StepPagerStrip pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The root fills the rootConstraintLayout argument. The cast runs here, before the later
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException at this step
      // even when every later view exists.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.parent_scroll;
      NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentScroll == null) {
        break missingId;
      }

      // Premium info, delivery info and payment details are required includes. Each view is
      // null-checked, with id set, before its binding is created.
      id = R.id.premium_info_layout;
      View premiumInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumInfoLayout == null) {
        break missingId;
      }
      PremiumBinding binding_premiumInfoLayout = PremiumBinding.bind(premiumInfoLayout);

      id = R.id.product_brand;
      KawaUiTextView productBrand = ViewBindings.findChildViewById(rootView, id);
      if (productBrand == null) {
        break missingId;
      }

      id = R.id.product_delivery_info_layout;
      View productDeliveryInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoLayout == null) {
        break missingId;
      }
      DeliveryInfoBinding2 binding_productDeliveryInfoLayout = DeliveryInfoBinding2.bind(productDeliveryInfoLayout);

      id = R.id.product_discount_badge;
      KawaUiBadge productDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (productDiscountBadge == null) {
        break missingId;
      }

      id = R.id.product_model_label;
      KawaUiTextView productModelLabel = ViewBindings.findChildViewById(rootView, id);
      if (productModelLabel == null) {
        break missingId;
      }

      id = R.id.product_notification;
      KawaUiNotification productNotification = ViewBindings.findChildViewById(rootView, id);
      if (productNotification == null) {
        break missingId;
      }

      id = R.id.product_payment_layout;
      View productPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (productPaymentLayout == null) {
        break missingId;
      }
      PaymentDetailsBinding binding_productPaymentLayout = PaymentDetailsBinding.bind(productPaymentLayout);

      id = R.id.product_price;
      KawaUiPrice productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_progress_bar;
      KawaUiCircularProgressBar productProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (productProgressBar == null) {
        break missingId;
      }

      id = R.id.product_retail_price;
      KawaUiRetailPrice productRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (productRetailPrice == null) {
        break missingId;
      }

      id = R.id.product_sheet_gradient;
      View productSheetGradient = ViewBindings.findChildViewById(rootView, id);
      if (productSheetGradient == null) {
        break missingId;
      }

      id = R.id.product_sheet_group;
      Group productSheetGroup = ViewBindings.findChildViewById(rootView, id);
      if (productSheetGroup == null) {
        break missingId;
      }

      id = R.id.product_sheet_web_view;
      WebView productSheetWebView = ViewBindings.findChildViewById(rootView, id);
      if (productSheetWebView == null) {
        break missingId;
      }

      // The sticky header is optional: its id is not assigned, and the nested binding is only
      // created when the view exists, so no null is passed to StickyProductBinding.bind.
      View productStickyHeader = ViewBindings.findChildViewById(rootView, R.id.product_sticky_header);
      StickyProductBinding binding_productStickyHeader;
      if (productStickyHeader == null) {
        binding_productStickyHeader = null;
      } else {
        binding_productStickyHeader = StickyProductBinding.bind(productStickyHeader);
      }

      // Lookups resume with required views after the optional sticky header, so id again tracks
      // the latest required id.
      id = R.id.product_title;
      KawaUiTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.return_policy;
      KawaUiTextView returnPolicy = ViewBindings.findChildViewById(rootView, id);
      if (returnPolicy == null) {
        break missingId;
      }

      // Optional; a missing sale_logo yields a null saleLogo field.
      ImageView saleLogo = ViewBindings.findChildViewById(rootView, R.id.sale_logo);

      // This and the next two NestedScrollableHost views are all required.
      id = R.id.scrollable_content;
      NestedScrollableHost scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.scrollable_cross_sell;
      NestedScrollableHost scrollableCrossSell = ViewBindings.findChildViewById(rootView, id);
      if (scrollableCrossSell == null) {
        break missingId;
      }

      id = R.id.scrollable_other_products;
      NestedScrollableHost scrollableOtherProducts = ViewBindings.findChildViewById(rootView, id);
      if (scrollableOtherProducts == null) {
        break missingId;
      }

      id = R.id.show_product_sheet_button;
      KawaUiButton showProductSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (showProductSheetButton == null) {
        break missingId;
      }

      id = R.id.size_guide_label;
      KawaUiTextView sizeGuideLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeGuideLabel == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as the KawaUiTextView and View slots, so a swap still compiles but puts views in the
      // wrong fields.
      return new ProductDetailsBinding((ConstraintLayout) rootView, addToCartBanner,
          addToCartButton, binding_addToCartLayout, binding_brandAlertContent, crossPriceInfoIcon,
          crossSellGroup, crossSellList, crossSellTitle, dividerAddToCart, dividerBrandAlert,
          dividerDataSheet, dividerDeliveryInfo, dividerOtherProducts, ecoPartTaxesList,
          engagementStatement, expandedImages, expandedImagesTitle, guideline, imagePager,
          leftScroll, binding_navArrows, nestedConstraint, otherProducts, otherProductsGroup,
          otherProductsTitle, pagerIndicator, rootConstraintLayout, parentScroll,
          binding_premiumInfoLayout, productBrand, binding_productDeliveryInfoLayout,
          productDiscountBadge, productModelLabel, productNotification, binding_productPaymentLayout,
          productPrice, productProgressBar, productRetailPrice, productSheetGradient,
          productSheetGroup, productSheetWebView, binding_productStickyHeader, productTitle,
          returnPolicy, saleLogo, scrollableContent, scrollableCrossSell, scrollableOtherProducts,
          showProductSheetButton, sizeGuideLabel);
    }
    // Reached only through a break. For example, if every required view up to cross_sell_list
    // resolves but cross_sell_title does not, id is R.id.cross_sell_title and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
