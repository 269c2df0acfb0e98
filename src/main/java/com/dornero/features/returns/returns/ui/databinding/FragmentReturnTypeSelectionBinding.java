/*
 * Wraps the return type selection layout, a constraint layout with a sticky next-step button and a
 * recycler view, in typed fields. Inflate builds the layout and hands it to bind, which checks
 * both children before an instance is made.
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
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonClassic;

public final class FragmentReturnTypeSelectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final KawaUiStickyButtonClassic nextStepButton;

  public final RecyclerView recyclerView;

  public FragmentReturnTypeSelectionBinding(ConstraintLayout rootView,
      KawaUiStickyButtonClassic nextStepButton, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.nextStepButton = nextStepButton;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentReturnTypeSelectionBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID set.
    int id;
    missingId: {
      // This lookup uses the next_step_button ID while the field is nextStepButton, so a change to
      // that ID in the layout means changing this line, not the field name.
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

      return new FragmentReturnTypeSelectionBinding((ConstraintLayout) rootView, nextStepButton,
          recyclerView);
    }
    // Reached after a break, with id naming the missing child: next_step_button if the button is
    // absent, even when the recycler view is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentReturnTypeSelectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is built with the parent's layout params but attached only on request, so a null
    // parent is accepted when not attaching.
    View root = inflater.inflate(R.layout.fragment_return_type_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentReturnTypeSelectionBinding.bind(root);
  }
}
