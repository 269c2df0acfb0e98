/*
 * Holds typed references to the views of the bottom_sheet_cross_price_info layout, so callers
 * reach them without repeated id lookups. Callers either call inflate, which inflates that layout
 * and hands its root to bind, or call bind directly on a tree that is already inflated. bind
 * checks eight child ids in a fixed order and builds the object only when every one is found;
 * otherwise it throws, naming the first absent id. All fields are final and set once in the
 * constructor.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonClassic;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.ui.widget.VPWebView;

public final class CrossPriceInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiStickyButtonClassic crossPriceActionButton;

  @NonNull
  public final KawaUiTextView crossPriceContent;

  @NonNull
  public final KawaUiTextView crossPriceInfoTitle;

  @NonNull
  public final VPWebView crossPriceWebContent;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollParent;

  /**
   * Found by the id toolbar_cross_price, so the field name and the layout id differ.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarShadow;

  public CrossPriceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiStickyButtonClassic crossPriceActionButton,
      @NonNull KawaUiTextView crossPriceContent, @NonNull KawaUiTextView crossPriceInfoTitle,
      @NonNull VPWebView crossPriceWebContent, @NonNull View divider,
      @NonNull NestedScrollView scrollParent, @NonNull Toolbar toolbar,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.crossPriceActionButton = crossPriceActionButton;
    this.crossPriceContent = crossPriceContent;
    this.crossPriceInfoTitle = crossPriceInfoTitle;
    this.crossPriceWebContent = crossPriceWebContent;
    this.divider = divider;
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
  public static CrossPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding it; the add happens just below only when asked.
    View root = inflater.inflate(R.layout.bottom_sheet_cross_price_info, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrossPriceInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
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
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The cast runs only after all eight children are found, so a root of another type fails
      // here with a ClassCastException instead of the missing-view message.
      return new CrossPriceInfoBinding((ConstraintLayout) rootView, crossPriceActionButton,
          crossPriceContent, crossPriceInfoTitle, crossPriceWebContent, divider, scrollParent,
          toolbar, toolbarShadow);
    }
    // Reached only through a break, while id still holds the constant of the lookup that returned
    // null; getResourceName gives the package:type/entry form, so an absent cross_price_content
    // yields a message ending in id/cross_price_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
