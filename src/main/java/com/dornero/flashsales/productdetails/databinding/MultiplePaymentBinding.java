/*
 * Holds final references to the 14 child views of the bottom_sheet_multiple_payment layout, among
 * them a tab strip, a pager, a web view and an action button. inflate inflates that layout and
 * passes its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks
 * the ids up in a fixed order, hands them to the constructor in that order once all are found, and
 * otherwise throws a NullPointerException naming the first absent id. Nothing here links the views
 * to each other; wiring them is left to whoever holds the binding.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonClassic;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class MultiplePaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Space child, found by bottom_space; it is checked first, so its absence is reported before
   * any other.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final View divider;

  /**
   * The pager and the tab strip below are only references; nothing in this class connects them.
   */
  @NonNull
  public final ViewPager2 installmentsPager;

  @NonNull
  public final TabLayout installmentsTabs;

  @NonNull
  public final KawaUiTextView multiplePaymentSubTitle;

  @NonNull
  public final KawaUiTextView multiplePaymentTitle;

  /**
   * A plain android.webkit.WebView, found by notice_sheet_web_view.
   */
  @NonNull
  public final WebView noticeSheetWebView;

  @NonNull
  public final KawaUiStickyButtonClassic paymentActionButton;

  @NonNull
  public final KawaUiTextView paymentBrandText;

  @NonNull
  public final KawaUiTextView paymentCartText;

  @NonNull
  public final KawaUiTextView paymentLegalText;

  @NonNull
  public final NestedScrollView scrollParent;

  /**
   * Found by the id toolbar_payment, so the field name and the layout id differ.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  public MultiplePaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Space bottomSpace,
      @NonNull View divider, @NonNull ViewPager2 installmentsPager,
      @NonNull TabLayout installmentsTabs, @NonNull KawaUiTextView multiplePaymentSubTitle,
      @NonNull KawaUiTextView multiplePaymentTitle, @NonNull WebView noticeSheetWebView,
      @NonNull KawaUiStickyButtonClassic paymentActionButton,
      @NonNull KawaUiTextView paymentBrandText, @NonNull KawaUiTextView paymentCartText,
      @NonNull KawaUiTextView paymentLegalText, @NonNull NestedScrollView scrollParent,
      @NonNull Toolbar toolbar, @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.bottomSpace = bottomSpace;
    this.divider = divider;
    this.installmentsPager = installmentsPager;
    this.installmentsTabs = installmentsTabs;
    this.multiplePaymentSubTitle = multiplePaymentSubTitle;
    this.multiplePaymentTitle = multiplePaymentTitle;
    this.noticeSheetWebView = noticeSheetWebView;
    this.paymentActionButton = paymentActionButton;
    this.paymentBrandText = paymentBrandText;
    this.paymentCartText = paymentCartText;
    this.paymentLegalText = paymentLegalText;
    this.scrollParent = scrollParent;
    this.toolbar = toolbar;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiplePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching happens below and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_multiple_payment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiplePaymentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    // Every lookup writes its id before testing the result, so a break leaves id naming the
    // missing view, and only the return at the end of the block skips the throw below.
    missingId: {
      id = R.id.bottom_space;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.installments_pager;
      // The assignment checks the type, so a view with this id that is not a ViewPager2 throws a
      // ClassCastException here rather than the missing-view message.
      ViewPager2 installmentsPager = ViewBindings.findChildViewById(rootView, id);
      if (installmentsPager == null) {
        break missingId;
      }

      id = R.id.installments_tabs;
      TabLayout installmentsTabs = ViewBindings.findChildViewById(rootView, id);
      if (installmentsTabs == null) {
        break missingId;
      }

      id = R.id.multiple_payment_sub_title;
      KawaUiTextView multiplePaymentSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiplePaymentSubTitle == null) {
        break missingId;
      }

      id = R.id.multiple_payment_title;
      KawaUiTextView multiplePaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (multiplePaymentTitle == null) {
        break missingId;
      }

      id = R.id.notice_sheet_web_view;
      WebView noticeSheetWebView = ViewBindings.findChildViewById(rootView, id);
      if (noticeSheetWebView == null) {
        break missingId;
      }

      id = R.id.payment_action_button;
      KawaUiStickyButtonClassic paymentActionButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentActionButton == null) {
        break missingId;
      }

      id = R.id.payment_brand_text;
      KawaUiTextView paymentBrandText = ViewBindings.findChildViewById(rootView, id);
      if (paymentBrandText == null) {
        break missingId;
      }

      id = R.id.payment_cart_text;
      KawaUiTextView paymentCartText = ViewBindings.findChildViewById(rootView, id);
      if (paymentCartText == null) {
        break missingId;
      }

      id = R.id.payment_legal_text;
      KawaUiTextView paymentLegalText = ViewBindings.findChildViewById(rootView, id);
      if (paymentLegalText == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      NestedScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.toolbar_payment;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root is cast only after all 14 lookups succeed; a root of another type fails here with
      // a ClassCastException.
      return new MultiplePaymentBinding((ConstraintLayout) rootView, bottomSpace, divider,
          installmentsPager, installmentsTabs, multiplePaymentSubTitle, multiplePaymentTitle,
          noticeSheetWebView, paymentActionButton, paymentBrandText, paymentCartText,
          paymentLegalText, scrollParent, toolbar, toolbarShadow);
    }
    // For a tree without payment_legal_text, the first ten lookups succeed, the eleventh breaks
    // out, and the message ends in id/payment_legal_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
