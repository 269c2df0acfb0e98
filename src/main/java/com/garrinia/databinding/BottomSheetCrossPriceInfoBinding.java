/*
 * Binds the bottom_sheet_cross_price_info layout: a ConstraintLayout root with a toolbar and its
 * shadow, a title, text and web content inside a nested scroll view, a divider and an action
 * button. The only way to inflate is inflateAndAttach, which inflates the layout and gives the
 * root to bind. bind looks up each of the eight views in turn and throws at the first one missing,
 * so a binding built by bind holds all eight.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonClassic;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.R;
import com.garrinia.ui.widget.VPWebView;

public final class BottomSheetCrossPriceInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiStickyButtonClassic crossPriceActionButton;

  @NonNull
  public final KawaUiTextView crossPriceContent;

  @NonNull
  public final KawaUiTextView crossPriceInfoTitle;

  /**
   * Both this web view and crossPriceContent are required, so the layout must keep both even if a
   * screen shows only one.
   */
  @NonNull
  public final VPWebView crossPriceWebContent;

  @NonNull
  public final View divider;

  /**
   * Found from the root like every other view, so the binding still reaches the views inside the
   * scroll view directly without going through this field.
   */
  @NonNull
  public final NestedScrollView scrollParent;

  @NonNull
  public final Toolbar toolbarCrossPrice;

  @NonNull
  public final View toolbarShadow;

  public BottomSheetCrossPriceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiStickyButtonClassic crossPriceActionButton,
      @NonNull KawaUiTextView crossPriceContent, @NonNull KawaUiTextView crossPriceInfoTitle,
      @NonNull VPWebView crossPriceWebContent, @NonNull View divider,
      @NonNull NestedScrollView scrollParent, @NonNull Toolbar toolbarCrossPrice,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.crossPriceActionButton = crossPriceActionButton;
    this.crossPriceContent = crossPriceContent;
    this.crossPriceInfoTitle = crossPriceInfoTitle;
    this.crossPriceWebContent = crossPriceWebContent;
    this.divider = divider;
    this.scrollParent = scrollParent;
    this.toolbarCrossPrice = toolbarCrossPrice;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCrossPriceInfoBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching happens only
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_cross_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCrossPriceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cross_price_action_button;
      KawaUiStickyButtonClassic crossPriceActionButton = ViewBindings.findChildViewById(rootView, id);
      if (crossPriceActionButton == null) {
        break missingId;
      }

      id = R.id.cross_price_content;
      KawaUiTextView crossPriceContent = ViewBindings.findChildViewById(rootView, id);
      if (crossPriceContent == null) {
        break missingId;
      }

      id = R.id.cross_price_info_title;
      KawaUiTextView crossPriceInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (crossPriceInfoTitle == null) {
        break missingId;
      }

      id = R.id.cross_price_web_content;
      VPWebView crossPriceWebContent = ViewBindings.findChildViewById(rootView, id);
      if (crossPriceWebContent == null) {
        break missingId;
      }

      // The divider and toolbarShadow are plain Views; they are checked for presence like the
      // others, so deleting either from the layout makes bind throw.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      NestedScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.toolbar_cross_price;
      Toolbar toolbarCrossPrice = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCrossPrice == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException once all
      // eight lookups have passed.
      return new BottomSheetCrossPriceInfoBinding((ConstraintLayout) rootView,
          crossPriceActionButton, crossPriceContent, crossPriceInfoTitle, crossPriceWebContent,
          divider, scrollParent, toolbarCrossPrice, toolbarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
