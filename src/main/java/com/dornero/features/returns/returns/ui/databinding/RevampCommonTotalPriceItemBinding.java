/*
 * Binds the total price row: a RelativeLayout root with one required text view, totalPrice.
 * inflate builds it from its layout resource and passes the root to bind. bind fetches totalPrice
 * by ID and throws a NullPointerException with the ID's resource name when it is missing.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class RevampCommonTotalPriceItemBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final KawaUiTextView totalPrice;

  public RevampCommonTotalPriceItemBinding(RelativeLayout rootView, KawaUiTextView totalPrice) {
    this.rootView = rootView;
    this.totalPrice = totalPrice;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RevampCommonTotalPriceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so parent supplies only layout parameters. A true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_revamp_common_total_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RevampCommonTotalPriceItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.totalPrice;
      KawaUiTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new RevampCommonTotalPriceItemBinding((RelativeLayout) rootView, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
