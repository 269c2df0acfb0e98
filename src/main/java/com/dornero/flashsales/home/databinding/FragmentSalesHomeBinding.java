/*
 * Holds typed references to the views of the fragment_sales_home layout so callers avoid repeated
 * lookups. inflate creates the layout from an inflater, optionally adds it to the parent, and then
 * delegates to bind. bind looks up each child view by id, throws when a required one is absent,
 * and passes all of them to the constructor. Once built, the binding only stores these references;
 * it does not change the views or keep any other state.
 */
package com.dornero.flashsales.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.home.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.ui.common.text.ExpandableTextView;
import com.garrinia.ui.kenburns.KenBurnsView;

public final class FragmentSalesHomeBinding implements ViewBinding {
  
  /**
   * This is the inflated or bound root view; bind passes the same object here and as
   * rootContainer, so both fields name one view.
   */
  public final ConstraintLayout root;
  
  public final ExpandableTextView brandsDescription;

  public final RecyclerView catalogList;

  public final KawaUiTextView closingDate;

  public final View divider;

  public final Guideline dividerGuideline;

  public final Space imageDivider;

  public final Guideline imageGuideline;

  public final CardView logoCard;

  public final KawaUiTextView memberPremiumMessage;

  public final MotionLayout motionLayout;

  /**
   * Not looked up by id: bind casts rootView itself to fill this field, so it is the same object
   * as root.
   */
  public final ConstraintLayout rootContainer;

  public final KenBurnsView salesHeader;

  public final CardView salesHomeCard;

  public final ConstraintLayout salesHomeCardContent;

  public final KawaUiNotification salesHomeNotification;

  public final KawaUiCircularProgressBar salesHomeProgressBar;

  public final ImageView salesLogo;

  public final NestedScrollView salesScrollView;

  public final KawaUiTextView salesTitle;

  public final KawaUiButton showAllProductsButton;

  public final KawaUiTextView showMorePremiumText;

  public final Toolbar toolbarSales;

  public final View toolbarShadow;
  
  /**
   * Takes the views in field order and stores them as given; the optional views may be null, and
   * the required ones are non-null whenever the binding is built through bind.
   */
  public FragmentSalesHomeBinding(ConstraintLayout root,
      ExpandableTextView brandsDescription, RecyclerView catalogList,
      KawaUiTextView closingDate, View divider, Guideline dividerGuideline, Space imageDivider,
      Guideline imageGuideline, CardView logoCard, KawaUiTextView memberPremiumMessage,
      MotionLayout motionLayout, ConstraintLayout rootContainer, KenBurnsView salesHeader,
      CardView salesHomeCard, ConstraintLayout salesHomeCardContent,
      KawaUiNotification salesHomeNotification, KawaUiCircularProgressBar salesHomeProgressBar,
      ImageView salesLogo, NestedScrollView salesScrollView, KawaUiTextView salesTitle,
      KawaUiButton showAllProductsButton, KawaUiTextView showMorePremiumText, Toolbar toolbarSales,
      View toolbarShadow) {
    this.root = root;
    this.brandsDescription = brandsDescription;
    this.catalogList = catalogList;
    this.closingDate = closingDate;
    this.divider = divider;
    this.dividerGuideline = dividerGuideline;
    this.imageDivider = imageDivider;
    this.imageGuideline = imageGuideline;
    this.logoCard = logoCard;
    this.memberPremiumMessage = memberPremiumMessage;
    this.motionLayout = motionLayout;
    this.rootContainer = rootContainer;
    this.salesHeader = salesHeader;
    this.salesHomeCard = salesHomeCard;
    this.salesHomeCardContent = salesHomeCardContent;
    this.salesHomeNotification = salesHomeNotification;
    this.salesHomeProgressBar = salesHomeProgressBar;
    this.salesLogo = salesLogo;
    this.salesScrollView = salesScrollView;
    this.salesTitle = salesTitle;
    this.showAllProductsButton = showAllProductsButton;
    this.showMorePremiumText = showMorePremiumText;
    this.toolbarSales = toolbarSales;
    this.toolbarShadow = toolbarShadow;
  }

  /**
   * Satisfies ViewBinding by returning the top view of the inflated layout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static FragmentSalesHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params without the inflater attaching the view;
    // attaching happens only in the branch below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sales_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, it goes through bind, which checks that every required
    // child is present.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated view. rootView must be a ConstraintLayout, because
   * it is cast for both root and rootContainer, and it must contain every required id.
   */
  public static FragmentSalesHomeBinding bind(View rootView) {
    // Views without a null check are optional and may be null.
    int id;
    // The labelled block lets each failed required lookup jump past the return straight to the
    // error code, with id still holding the id that was not found.
    missingId: {
      // Required views are checked in this order, and the first one missing ends the search; for
      // example, if catalog_list and sales_logo are both absent, the error names only
      // catalog_list.
      id = R.id.brands_description;
      // findChildViewById searches the children of rootView rather than rootView itself, and it
      // returns null when no descendant has the id.
      ExpandableTextView brandsDescription = ViewBindings.findChildViewById(rootView, id);
      if (brandsDescription == null) {
        break missingId;
      }

      id = R.id.catalog_list;
      RecyclerView catalogList = ViewBindings.findChildViewById(rootView, id);
      if (catalogList == null) {
        break missingId;
      }

      id = R.id.closing_date;
      KawaUiTextView closingDate = ViewBindings.findChildViewById(rootView, id);
      if (closingDate == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_guideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      // Optional lookups pass the id inline and leave the id variable alone, since a null result
      // here never leads to the error path.
      Space imageDivider = ViewBindings.findChildViewById(rootView, R.id.image_divider);

      Guideline imageGuideline = ViewBindings.findChildViewById(rootView, R.id.image_guideline);

      CardView logoCard = ViewBindings.findChildViewById(rootView, R.id.logo_card);

      id = R.id.member_premium_message;
      KawaUiTextView memberPremiumMessage = ViewBindings.findChildViewById(rootView, id);
      if (memberPremiumMessage == null) {
        break missingId;
      }

      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, R.id.motion_layout);

      // If the root is some other type, this cast throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      KenBurnsView salesHeader = ViewBindings.findChildViewById(rootView, R.id.sales_header);

      CardView salesHomeCard = ViewBindings.findChildViewById(rootView, R.id.sales_home_card);

      id = R.id.sales_home_card_content;
      ConstraintLayout salesHomeCardContent = ViewBindings.findChildViewById(rootView, id);
      if (salesHomeCardContent == null) {
        break missingId;
      }

      KawaUiNotification salesHomeNotification = ViewBindings.findChildViewById(rootView,
          R.id.sales_home_notification);

      KawaUiCircularProgressBar salesHomeProgressBar = ViewBindings.findChildViewById(rootView,
          R.id.sales_home_progress_bar);

      id = R.id.sales_logo;
      ImageView salesLogo = ViewBindings.findChildViewById(rootView, id);
      if (salesLogo == null) {
        break missingId;
      }

      id = R.id.sales_scroll_view;
      NestedScrollView salesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (salesScrollView == null) {
        break missingId;
      }

      KawaUiTextView salesTitle = ViewBindings.findChildViewById(rootView, R.id.sales_title);

      id = R.id.show_all_products_button;
      KawaUiButton showAllProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllProductsButton == null) {
        break missingId;
      }

      id = R.id.show_more_premium_text;
      KawaUiTextView showMorePremiumText = ViewBindings.findChildViewById(rootView, id);
      if (showMorePremiumText == null) {
        break missingId;
      }

      Toolbar toolbarSales = ViewBindings.findChildViewById(rootView, R.id.toolbar_sales);

      View toolbarShadow = ViewBindings.findChildViewById(rootView, R.id.toolbar_shadow);

      // Reaching here means every required view was found; the optional ones are passed through as
      // found, possibly null.
      return new FragmentSalesHomeBinding((ConstraintLayout) rootView, brandsDescription,
          catalogList, closingDate, divider, dividerGuideline, imageDivider, imageGuideline,
          logoCard, memberPremiumMessage, motionLayout, rootContainer, salesHeader, salesHomeCard,
          salesHomeCardContent, salesHomeNotification, salesHomeProgressBar, salesLogo,
          salesScrollView, salesTitle, showAllProductsButton, showMorePremiumText, toolbarSales,
          toolbarShadow);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException with that name appended, for
    // example ending in id/sales_logo when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
