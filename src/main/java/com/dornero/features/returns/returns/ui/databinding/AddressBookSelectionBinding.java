/*
 * Holds direct references to the recycler list, the separator and the validate button of the
 * address book selection layout, so callers can reach them without repeated lookups. inflate
 * builds the view tree from the layout resource, attaches it to a parent if asked, and hands the
 * root to bind. bind finds each child by ID in a fixed order. It either returns a filled instance
 * or throws, naming the first ID it could not find. All fields are final and are set once by the
 * constructor.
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

public final class AddressBookSelectionBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public final View separator;

  public final FormatedButton validateButton;

  public AddressBookSelectionBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, View separator, FormatedButton validateButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.validateButton = validateButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AddressBookSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent supply layout
    // parameters while leaving attachment up to attachToParent. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_address_book_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddressBookSelectionBinding bind(View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this block leaves the
    // failing ID behind for the error message. For example, a missing separator stops the block
    // with id set to R.id.separator, and validateButton is never looked up.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.validateButton;
      FormatedButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and it runs only after every
      // child has been found.
      return new AddressBookSelectionBinding((ConstraintLayout) rootView, recyclerView, separator,
          validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
