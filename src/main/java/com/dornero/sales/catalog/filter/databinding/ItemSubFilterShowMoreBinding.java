/*
 * Wraps the show-more row layout in a holder exposing its ConstraintLayout root and its text view,
 * using the same inflate-then-bind path: inflate creates the tree and optionally attaches it, and
 * bind resolves the text view by id and fails fast with a NullPointerException when the layout
 * lacks it.
 */
package com.dornero.sales.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.sales.catalog.filter.R;

public final class ItemSubFilterShowMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView showMoreText;

  public ItemSubFilterShowMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView showMoreText) {
    this.rootView = rootView;
    this.showMoreText = showMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubFilterShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_filter_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubFilterShowMoreBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the required child view is missing.
    missingId: {
      id = R.id.show_more_text;
      KawaUiTextView showMoreText = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      // bind requires the root passed in to be a ConstraintLayout; any other root type fails this
      // cast with ClassCastException, even though the child was found.
      return new ItemSubFilterShowMoreBinding((ConstraintLayout) rootView, showMoreText);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads like
    // Missing required view with ID: pkg:id/show_more_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
