/*
 * Holds the header bar's root ConstraintLayout with its column icons, filter and sort labels and
 * two divider views. bind looks up each child below the root in a fixed order. Six lookups are
 * required and throw when the view is absent. The catalog_1_column and catalog_3_columns icons are
 * optional and are stored as null when missing. getRoot hands back the same root that bind
 * received.
 */
package com.dornero.catalog.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * The {@link ViewBinding} for the header bar included in {@code fragment_catalog}.
 */
public final class CatalogHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Null when the bound tree has no catalog_1_column view, so readers must check it before use.
   */
  @Nullable
  public final ImageView catalog1Column;

  @NonNull
  public final ImageView catalog2Columns;

  /**
   * Like catalog1Column, this may be null and needs a check before use.
   */
  @Nullable
  public final ImageView catalog3Columns;

  @NonNull
  public final ImageView catalog4Columns;

  @NonNull
  public final KawaUiTextView headerFilterText;

  @NonNull
  public final KawaUiTextView headerSortText;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCenter;

  public CatalogHeaderBinding(@NonNull ConstraintLayout rootView,
      @Nullable ImageView catalog1Column, @NonNull ImageView catalog2Columns,
      @Nullable ImageView catalog3Columns, @NonNull ImageView catalog4Columns,
      @NonNull KawaUiTextView headerFilterText, @NonNull KawaUiTextView headerSortText,
      @NonNull View divider, @NonNull View dividerCenter) {
    this.rootView = rootView;
    this.catalog1Column = catalog1Column;
    this.catalog2Columns = catalog2Columns;
    this.catalog3Columns = catalog3Columns;
    this.catalog4Columns = catalog4Columns;
    this.headerFilterText = headerFilterText;
    this.headerSortText = headerSortText;
    this.divider = divider;
    this.dividerCenter = dividerCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogHeaderBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      // Optional lookup: id is not updated and no break follows. A missing icon leaves null here
      // and does not change which id a later failure reports.
      ImageView catalog1Column = ViewBindings.findChildViewById(rootView, R.id.catalog_1_column);

      id = R.id.catalog_2_columns;
      ImageView catalog2Columns = ViewBindings.findChildViewById(rootView, id);
      if (catalog2Columns == null) {
        break missingId;
      }

      // Same optional pattern as catalog1Column: absence yields null, not an exception.
      ImageView catalog3Columns = ViewBindings.findChildViewById(rootView, R.id.catalog_3_columns);

      id = R.id.catalog_4_columns;
      ImageView catalog4Columns = ViewBindings.findChildViewById(rootView, id);
      if (catalog4Columns == null) {
        break missingId;
      }

      id = R.id.catalog_header_filter_txt;
      KawaUiTextView headerFilterText = ViewBindings.findChildViewById(rootView, id);
      if (headerFilterText == null) {
        break missingId;
      }

      id = R.id.catalog_header_sort_txt;
      KawaUiTextView headerSortText = ViewBindings.findChildViewById(rootView, id);
      if (headerSortText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      // Reached only when all six required views were found; the two optional icons may still be
      // null.
      return new CatalogHeaderBinding((ConstraintLayout) rootView, catalog1Column, catalog2Columns,
          catalog3Columns, catalog4Columns, headerFilterText, headerSortText, divider,
          dividerCenter);
    }
    // id names the first required view, in lookup order, that was missing. For example, if both
    // catalog_2_columns and divider are absent, only catalog_2_columns is reported, because the
    // block exits at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
