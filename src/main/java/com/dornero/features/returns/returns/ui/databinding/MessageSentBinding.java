/*
 * Binds the message-sent layout: a CardView root holding a description text and a validate button.
 * inflate creates the tree and passes its root to bind. bind finds the description first and then
 * the button. It returns a filled instance, or throws a NullPointerException with the resource
 * name of the first missing ID.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.garrinia.ui.widget.formatedview.FormatedButton;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class MessageSentBinding implements ViewBinding {
  public final androidx.cardview.widget.CardView rootView;

  public final FormatedTextView labelDescription;

  public final FormatedButton validateButton;

  public MessageSentBinding(CardView rootView, FormatedTextView labelDescription,
      FormatedButton validateButton) {
    this.rootView = rootView;
    this.labelDescription = labelDescription;
    this.validateButton = validateButton;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static MessageSentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself. The following check adds the root to parent
    // only on request, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageSentBinding bind(View rootView) {
    int id;
    // If both views were absent, only labelDescription would be reported, because it is looked up
    // first and the block exits at the first gap.
    missingId: {
      id = R.id.labelDescription;
      FormatedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.validateButton;
      FormatedButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new MessageSentBinding((CardView) rootView, labelDescription, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
