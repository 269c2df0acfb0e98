/*
 * Wraps the item_filter layout: inflate builds one row's view tree and passes its root to bind.
 * bind finds the arrow image and the two text views by id and returns a binding holding them with
 * the ConstraintLayout root. If a child is missing, bind throws naming it, so a binding never
 * holds a null field.
 */
package com.dornero.sales.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.sales.catalog.filter.R;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final KawaUiTextView filterName;

  @NonNull
  public final KawaUiTextView selectedSubFilters;

  public FilterItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowRight,
      @NonNull KawaUiTextView filterName, @NonNull KawaUiTextView selectedSubFilters) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.filterName = filterName;
    this.selectedSubFilters = selectedSubFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params for a container such
    // as a list. The row is added by hand only when asked; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // Lookups run arrow_right, filter_name, selected_sub_filters; id is set before each, so a
    // break reports the first absent view. If filter_name is missing, selected_sub_filters is
    // never searched.
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.filter_name;
      KawaUiTextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      id = R.id.selected_sub_filters;
      KawaUiTextView selectedSubFilters = ViewBindings.findChildViewById(rootView, id);
      if (selectedSubFilters == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FilterItemBinding((ConstraintLayout) rootView, arrowRight, filterName,
          selectedSubFilters);
    }
    // getResourceName turns the failing int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
