/*
 * Binds the small item_add_address layout, whose ConstraintLayout root holds one add-address
 * button. inflate creates the tree, and bind checks that the button exists before wrapping both
 * the root and the button.
 */
package com.dornero.address.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.address.list.R;
import com.dornero.kawaui.atom.button.KawaUiButton;

public final class ItemAddAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton addNewAddress;

  public ItemAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiButton addNewAddress) {
    this.rootView = rootView;
    this.addNewAddress = addNewAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so attachment happens only in the step below and only
    // when asked for. A non-null parent is required in that case.
    View root = inflater.inflate(R.layout.item_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so reaching the error path always means the add_new_address button
    // is missing, and the message names that ID.
    missingId: {
      id = R.id.add_new_address;
      KawaUiButton addNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (addNewAddress == null) {
        break missingId;
      }

      return new ItemAddAddressBinding((ConstraintLayout) rootView, addNewAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
