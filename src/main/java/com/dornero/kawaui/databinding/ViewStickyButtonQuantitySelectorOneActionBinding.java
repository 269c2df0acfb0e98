/*
 * Binds the sticky button layout that combines one action button with a quantity dropdown under a
 * ConstraintLayout root. inflate() creates the layout detached, optionally attaches it, and hands
 * it to bind(). bind() looks up the button and then the dropdown, and throws naming the first
 * missing one.
 */
package com.dornero.kawaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.dropdown.KawaUiDropdown;

public final class ViewStickyButtonQuantitySelectorOneActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton buttonActionOne;

  @NonNull
  public final KawaUiDropdown dropDown;

  public ViewStickyButtonQuantitySelectorOneActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiButton buttonActionOne, @NonNull KawaUiDropdown dropDown) {
    this.rootView = rootView;
    this.buttonActionOne = buttonActionOne;
    this.dropDown = dropDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyButtonQuantitySelectorOneActionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params without attaching. With attachToParent
    // true, addView requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sticky_button_quantity_selector_one_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickyButtonQuantitySelectorOneActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is searched first, so when both views are missing the error names
      // button_action_one.
      id = R.id.button_action_one;
      KawaUiButton buttonActionOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionOne == null) {
        break missingId;
      }

      id = R.id.dropDown;
      KawaUiDropdown dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ViewStickyButtonQuantitySelectorOneActionBinding((ConstraintLayout) rootView,
          buttonActionOne, dropDown);
    }
    // Reached only by a break. getResourceName turns the failing ID into its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
