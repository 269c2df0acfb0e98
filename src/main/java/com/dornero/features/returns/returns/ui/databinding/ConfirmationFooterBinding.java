/*
 * Binds the confirmation footer: a confirm button plus an included refund section, exposed as its
 * own RefundInfoBinding. bind looks up the button, then the included view, and hands that view to
 * RefundInfoBinding.bind so its children are resolved too. A missing ID in this layout ends in a
 * NullPointerException that names it.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;

public final class ConfirmationFooterBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final KawaUiButton confirmButton;

  public final RefundInfoBinding refundYou;

  public ConfirmationFooterBinding(LinearLayout rootView, KawaUiButton confirmButton,
      RefundInfoBinding refundYou) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.refundYou = refundYou;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConfirmationFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_revamp_confirmation_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmationFooterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.confirmButton;
      KawaUiButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The included section is found by its include ID, refund_you, and not by the ID of anything
      // inside it.
      id = R.id.refund_you;
      View refundYou = ViewBindings.findChildViewById(rootView, id);
      if (refundYou == null) {
        break missingId;
      }
      // Runs only once the include has been found. Whatever RefundInfoBinding.bind throws for its
      // own children passes straight out of this method.
      RefundInfoBinding binding_refundYou = RefundInfoBinding.bind(refundYou);

      // The cast requires the layout root to be a LinearLayout.
      return new ConfirmationFooterBinding((LinearLayout) rootView, confirmButton, binding_refundYou
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
