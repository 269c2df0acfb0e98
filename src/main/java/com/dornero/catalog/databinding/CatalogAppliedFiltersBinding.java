/*
 * Wraps the applied-filters bar's root ConstraintLayout and its three child views in final fields,
 * so callers reach them without repeated lookups. The static bind method searches below a given
 * root for each child in a fixed order. It either returns a filled instance or throws, naming the
 * first child it could not find.
 */
package com.dornero.catalog.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * The {@link ViewBinding} for the applied filters bar included in {@code fragment_catalog}.
 */
public final class CatalogAppliedFiltersBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the view it receives to ConstraintLayout, so a
   * root of any other class fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView appliedFiltersText;

  @NonNull
  public final View divider;

  @NonNull
  public final KawaUiTextView productsCount;

  public CatalogAppliedFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView appliedFiltersText, @NonNull View divider,
      @NonNull KawaUiTextView productsCount) {
    this.rootView = rootView;
    this.appliedFiltersText = appliedFiltersText;
    this.divider = divider;
    this.productsCount = productsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogAppliedFiltersBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    // id always holds the id of the lookup being checked, so after a break it names the missing
    // view. Each new required lookup must assign id before its break, or the compiler rejects the
    // read of id below.
    missingId: {
      id = R.id.applied_filters_text;
      KawaUiTextView appliedFiltersText = ViewBindings.findChildViewById(rootView, id);
      if (appliedFiltersText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.products_count;
      KawaUiTextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      return new CatalogAppliedFiltersBinding((ConstraintLayout) rootView, appliedFiltersText,
          divider, productsCount);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing divider gives
    // a message ending in id/divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
