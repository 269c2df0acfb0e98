/*
 * Typed view binding for the activity_flash_sales layout. inflate turns the layout into views and
 * bind looks up the one required child, nav_host_fragment; both routes end in a binding that holds
 * the root ConstraintLayout and that container.
 */
package com.dornero.flashsales.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.ui.R;

public final class ActivityFlashSalesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FragmentContainerView navHostFragment;

  public ActivityFlashSalesBinding(ConstraintLayout rootView,
                                    FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityFlashSalesBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  public static ActivityFlashSalesBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attachment happens below only when asked, and
    // then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_flash_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFlashSalesBinding bind(View rootView) {
    // Leaves the block as soon as a required view is missing and reports its id below.
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFlashSalesBinding((ConstraintLayout) rootView, navHostFragment);
    }
    // Resolves the id that was being looked up into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
