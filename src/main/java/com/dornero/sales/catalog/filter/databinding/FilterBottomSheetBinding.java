/*
 * Wraps the bottom_sheet_filters layout in a typed holder: inflate builds the view tree and passes
 * its root to bind, which finds the one required child, filter_nav_host_fragment, and either
 * builds the binding or throws naming that id. The root must be a ConstraintLayout because bind
 * casts it, and getRoot hands the same root back.
 */
package com.dornero.sales.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.sales.catalog.filter.R;

public final class FilterBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView filterNavHostFragment;

  public FilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView filterNavHostFragment) {
    this.rootView = rootView;
    this.filterNavHostFragment = filterNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching. The view is then added by hand, so the binding wraps the inflated root; a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.filter_nav_host_fragment;
      // findChildViewById gives null when nothing under rootView has this id; a view with the id
      // but another class fails with ClassCastException here instead.
      FragmentContainerView filterNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (filterNavHostFragment == null) {
        break missingId;
      }

      return new FilterBottomSheetBinding((ConstraintLayout) rootView, filterNavHostFragment);
    }
    // getResourceName turns the int id into its package:id/entry form, so the message names
    // filter_nav_host_fragment rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
