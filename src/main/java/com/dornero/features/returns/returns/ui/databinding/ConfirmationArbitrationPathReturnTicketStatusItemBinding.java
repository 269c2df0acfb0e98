/*
 * Wraps a status item layout whose root is a LinearLayout holding one required text view,
 * firstStatusSubText. inflate builds the tree from its layout resource and passes the root to
 * bind. bind fetches that text view by ID and throws a NullPointerException naming the ID when it
 * is absent.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ConfirmationArbitrationPathReturnTicketStatusItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final KawaUiTextView firstStatusSubText;

  public ConfirmationArbitrationPathReturnTicketStatusItemBinding(LinearLayout rootView,
      KawaUiTextView firstStatusSubText) {
    this.rootView = rootView;
    this.firstStatusSubText = firstStatusSubText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConfirmationArbitrationPathReturnTicketStatusItemBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens on the next line only when
    // asked, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_revamp_confirmation_arbitration_path_return_ticket_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmationArbitrationPathReturnTicketStatusItemBinding bind(View rootView) {
    int id;
    // With only one lookup, any break here means firstStatusSubText is missing, and id still holds
    // its ID for the message.
    missingId: {
      id = R.id.firstStatusSubText;
      KawaUiTextView firstStatusSubText = ViewBindings.findChildViewById(rootView, id);
      if (firstStatusSubText == null) {
        break missingId;
      }

      return new ConfirmationArbitrationPathReturnTicketStatusItemBinding((LinearLayout) rootView,
          firstStatusSubText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
