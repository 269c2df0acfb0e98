/*
 * Binds a layout whose root is a ViewFlipper holding two included sections, an empty state and a
 * godchild list, each bound in turn through its own binding class. inflate() inflates without
 * attaching, adds the root to the parent only if asked, and then lets bind() resolve the children.
 * viewFlipper and rootView refer to the same root view.
 */
package com.garrinia.features.userengagement.sponsorship.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.features.userengagement.sponsorship.R;

public final class FragmentGodchildListBinding implements ViewBinding {
  public final ViewFlipper rootView;

  public final EmptyStateBinding emptyState;

  public final GodchildRecyclerViewBinding godchildList;

  public final ViewFlipper viewFlipper;

  public FragmentGodchildListBinding(ViewFlipper rootView,
      EmptyStateBinding emptyState, GodchildRecyclerViewBinding godchildList,
      ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.godchildList = godchildList;
    this.viewFlipper = viewFlipper;
  }

  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }

  public static FragmentGodchildListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_godchild_list, parent, false);
    // Because inflate was given attachToRoot false, the view joins the parent only here; a null
    // parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentGodchildListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // A nested bind throws its own NullPointerException naming the missing ID inside the
      // included layout, so a fault in the empty state is reported before the godchild list is
      // even looked up.
      EmptyStateBinding binding_emptyView = EmptyStateBinding.bind(emptyView);

      id = R.id.godchild_list_view;
      View godchildListView = ViewBindings.findChildViewById(rootView, id);
      if (godchildListView == null) {
        break missingId;
      }
      GodchildRecyclerViewBinding binding_godchildListView = GodchildRecyclerViewBinding.bind(godchildListView);

      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentGodchildListBinding((ViewFlipper) rootView, binding_emptyView,
          binding_godchildListView, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
