/*
 * Binds a ConstraintLayout screen that pairs a RecyclerView list with a sticky next-step button,
 * either by inflating its layout or from an existing root. The holder sets no adapter or listener,
 * so the caller must attach those to these references.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonClassic;

public final class ProductsSelectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiStickyButtonClassic nextStepButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ProductsSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiStickyButtonClassic nextStepButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent can supply layout params. Attaching is done by hand
    // afterwards, only when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_revamp_products_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductsSelectionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The button is looked up before the list, so if both are missing the error names
      // next_step_button.
      id = R.id.next_step_button;
      KawaUiStickyButtonClassic nextStepButton = ViewBindings.findChildViewById(rootView, id);
      if (nextStepButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children must be found before the root is cast; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ProductsSelectionBinding((ConstraintLayout) rootView, nextStepButton, 
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
