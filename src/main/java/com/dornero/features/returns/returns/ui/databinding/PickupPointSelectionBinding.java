/*
 * Binds the pickup point selection layout: a recycler list, a validate button and the
 * ConstraintLayout at validateLayout. inflate builds the tree and gives its root to bind. bind
 * looks these up by ID and throws a NullPointerException naming the first missing one. rootView
 * and validateLayout share a type but are different views: one is the root, the other a child
 * found by ID.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.garrinia.ui.widget.formatedview.FormatedButton;

public final class PickupPointSelectionBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final FormatedButton validateButton;

  /**
   * A descendant found by ID, separate from rootView even though both are ConstraintLayouts.
   */
  public final androidx.constraintlayout.widget.ConstraintLayout validateLayout;

  public PickupPointSelectionBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, FormatedButton validateButton,
      ConstraintLayout validateLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.validateButton = validateButton;
    this.validateLayout = validateLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PickupPointSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching. With attachToParent true, the view is added afterwards, and a
    // non-null parent is needed.
    View root = inflater.inflate(R.layout.fragment_pickup_point_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PickupPointSelectionBinding bind(View rootView) {
    int id;
    // The lookup order recyclerView, validateButton, validateLayout decides which ID is reported
    // when more than one is missing, since id keeps only the one that caused the break.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.validateButton;
      FormatedButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.validateLayout;
      ConstraintLayout validateLayout = ViewBindings.findChildViewById(rootView, id);
      if (validateLayout == null) {
        break missingId;
      }

      return new PickupPointSelectionBinding((ConstraintLayout) rootView, recyclerView,
          validateButton, validateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
