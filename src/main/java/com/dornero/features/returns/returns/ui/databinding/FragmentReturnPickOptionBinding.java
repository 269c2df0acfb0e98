/*
 * Wraps the pick-option layout, a scroll view holding two buttons and two text views, in typed
 * fields. A caller either runs inflate, which builds the layout and hands it to bind, or calls
 * bind on a view it already has. Bind checks every child first, so no field of a returned instance
 * is null.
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

public final class FragmentReturnPickOptionBinding implements ViewBinding {
  public final ScrollView rootView;

  public final FormatedButton addProductButton;

  public final FormatedTextView bodyText;

  public final FormatedTextView labelDescriptionText;

  public final FormatedButton modifyReturnButton;

  public FragmentReturnPickOptionBinding(ScrollView rootView, FormatedButton addProductButton,
      FormatedTextView bodyText, FormatedTextView labelDescriptionText,
      FormatedButton modifyReturnButton) {
    this.rootView = rootView;
    this.addProductButton = addProductButton;
    this.bodyText = bodyText;
    this.labelDescriptionText = labelDescriptionText;
    this.modifyReturnButton = modifyReturnButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Children are looked up in a fixed order, add product button first and modify return button
   * last, so if several are absent the exception names the earliest. With both text views missing,
   * for example, it names bodyText's ID.
   */
  public static FragmentReturnPickOptionBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.addProductButton;
      FormatedButton addProductButton = ViewBindings.findChildViewById(rootView, id);
      if (addProductButton == null) {
        break missingId;
      }

      id = R.id.bodyText;
      FormatedTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.labelDescriptionText;
      FormatedTextView labelDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (labelDescriptionText == null) {
        break missingId;
      }

      id = R.id.modifyReturnButton;
      FormatedButton modifyReturnButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyReturnButton == null) {
        break missingId;
      }

      return new FragmentReturnPickOptionBinding((ScrollView) rootView, addProductButton, bodyText,
          labelDescriptionText, modifyReturnButton);
    }
    // Only reached through a break, so id still holds the ID that was not found, and it is
    // resolved to its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentReturnPickOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the parent supply the root's layout params. The root
    // is added by hand only when asked, so parent may be null only if attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_return_pick_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentReturnPickOptionBinding.bind(root);
  }
}
