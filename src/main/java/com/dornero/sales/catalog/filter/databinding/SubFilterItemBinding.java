/*
 * Wraps the item_sub_filter layout: inflate builds one row and forwards its root to bind. bind
 * finds the checkbox and the name text view by id and returns a binding holding both plus the
 * ConstraintLayout root. If either child is missing, bind throws with that id's name instead of
 * returning a partial binding.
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

import com.dornero.kawaui.atom.checkbox.KawaUiCheckbox;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.sales.catalog.filter.R;

public final class SubFilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiCheckbox subFilterCheckBox;

  @NonNull
  public final KawaUiTextView subFilterName;

  public SubFilterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiCheckbox subFilterCheckBox, @NonNull KawaUiTextView subFilterName) {
    this.rootView = rootView;
    this.subFilterCheckBox = subFilterCheckBox;
    this.subFilterName = subFilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives proper layout params. The row is added by
    // hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sub_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubFilterItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    // The checkbox is searched first, then the name; id is set before each search, so if both are
    // absent the message names only sub_filter_check_box.
    missingId: {
      id = R.id.sub_filter_check_box;
      KawaUiCheckbox subFilterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (subFilterCheckBox == null) {
        break missingId;
      }

      id = R.id.sub_filter_name;
      KawaUiTextView subFilterName = ViewBindings.findChildViewById(rootView, id);
      if (subFilterName == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a ConstraintLayout.
      return new SubFilterItemBinding((ConstraintLayout) rootView, subFilterCheckBox, subFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
