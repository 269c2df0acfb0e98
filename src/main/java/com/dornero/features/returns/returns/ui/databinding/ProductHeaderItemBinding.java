/*
 * Wraps a product header layout whose root is itself a text view. Bind only checks and casts the
 * root, and inflate builds the layout before calling bind.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ProductHeaderItemBinding implements ViewBinding {
  public final KawaUiTextView rootView;

  public ProductHeaderItemBinding(KawaUiTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public KawaUiTextView getRoot() {
    return rootView;
  }

  public static ProductHeaderItemBinding bind(View rootView) {
    // A null root is rejected by name; a root that is not that text view type fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ProductHeaderItemBinding((KawaUiTextView) rootView);
  }

  public static ProductHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is attached to parent only on request, so parent may be null when not attaching.
    View root = inflater.inflate(R.layout.view_revamp_confirmation_product_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ProductHeaderItemBinding.bind(root);
  }
}
