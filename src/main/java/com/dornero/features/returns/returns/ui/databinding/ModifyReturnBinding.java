/*
 * Binds the modify-return screen: a scrolling root with document and description texts and cancel
 * and OK buttons. inflate builds the tree and passes its root to bind. bind looks up the four
 * children by ID and throws a NullPointerException naming the first missing one. The scrollView
 * field is not looked up at all; it is the root itself, so rootView and scrollView refer to one
 * object.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.garrinia.ui.widget.formatedview.FormatedButton;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class ModifyReturnBinding implements ViewBinding {
  public final ScrollView rootView;

  public final FormatedTextView documentText;

  public final FormatedTextView labelDescription;

  /**
   * The same object as rootView, exposed under a second name.
   */
  public final ScrollView scrollView;

  public final FormatedButton orderReturnCancelButton;

  public final FormatedButton orderReturnOkButton;

  public ModifyReturnBinding(ScrollView rootView, FormatedTextView documentText,
      FormatedTextView labelDescription, ScrollView scrollView,
      FormatedButton orderReturnCancelButton, FormatedButton orderReturnOkButton) {
    this.rootView = rootView;
    this.documentText = documentText;
    this.labelDescription = labelDescription;
    this.scrollView = scrollView;
    this.orderReturnCancelButton = orderReturnCancelButton;
    this.orderReturnOkButton = orderReturnOkButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ModifyReturnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent's layout parameters apply to the root
    // without adding it. The next step adds it only when attachToParent is true, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_modify_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModifyReturnBinding bind(View rootView) {
    int id;
    // id tracks the lookup under way, so a break leaves the missing ID for the error message. The
    // lookup order is documentText, labelDescription, orderReturnCancelButton,
    // orderReturnOkButton.
    missingId: {
      id = R.id.documentText;
      FormatedTextView documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      FormatedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      // The scroll view is the root itself, so it is taken by a cast rather than searched for
      // among the children. A root that is not a ScrollView fails here with a ClassCastException
      // before the buttons are checked.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.orderReturnCancelButton;
      FormatedButton orderReturnCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (orderReturnCancelButton == null) {
        break missingId;
      }

      id = R.id.orderReturnOkButton;
      FormatedButton orderReturnOkButton = ViewBindings.findChildViewById(rootView, id);
      if (orderReturnOkButton == null) {
        break missingId;
      }

      return new ModifyReturnBinding((ScrollView) rootView, documentText, labelDescription,
          scrollView, orderReturnCancelButton, orderReturnOkButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
