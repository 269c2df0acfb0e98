/*
 * Holds typed references to the views of the edit_cart_dialog layout: two quantity buttons, a
 * label, a remove control and a done button, under a ConstraintLayout root. inflate builds the
 * view tree and hands its root to bind. bind looks up each child by id in a fixed order and
 * returns a binding only when all five exist; otherwise it throws a NullPointerException naming
 * the first id it could not find.
 */
package com.dornero.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.cart.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * ViewBinding for R.layout.edit_cart_dialog
 */
public final class EditCartDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView decrementQuantityBtn;

  @NonNull
  public final KawaUiButton doneButton;

  @NonNull
  public final KawaUiTextView editCartLabel;

  @NonNull
  public final TextView incrementQuantityBtn;

  @NonNull
  public final LinearLayout removeProductBtn;

  public EditCartDialogBinding(@NonNull ConstraintLayout root,
      @NonNull TextView decrementQuantityBtn, @NonNull KawaUiButton doneButton,
      @NonNull KawaUiTextView editCartLabel, @NonNull TextView incrementQuantityBtn,
      @NonNull LinearLayout removeProductBtn) {
    this.root = root;
    this.decrementQuantityBtn = decrementQuantityBtn;
    this.doneButton = doneButton;
    this.editCartLabel = editCartLabel;
    this.incrementQuantityBtn = incrementQuantityBtn;
    this.removeProductBtn = removeProductBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditCartDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and is told not to attach. With
    // attach set to true, LayoutInflater returns the parent rather than the inflated root, and
    // bind would then run on the wrong view; addView below attaches the real root instead.
    View root = inflater.inflate(R.layout.edit_cart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCartDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.decrement_quantity_btn;
      // findChildViewById searches below rootView; a null result sends control straight to the
      // error path and skips the later lookups.
      TextView decrementQuantityBtn = ViewBindings.findChildViewById(rootView, id);
      if (decrementQuantityBtn == null) {
        break missingId;
      }

      id = R.id.done_button;
      KawaUiButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.edit_cart_label;
      KawaUiTextView editCartLabel = ViewBindings.findChildViewById(rootView, id);
      if (editCartLabel == null) {
        break missingId;
      }

      id = R.id.increment_quantity_btn;
      TextView incrementQuantityBtn = ViewBindings.findChildViewById(rootView, id);
      if (incrementQuantityBtn == null) {
        break missingId;
      }

      id = R.id.remove_product_btn;
      LinearLayout removeProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeProductBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new EditCartDialogBinding((ConstraintLayout) rootView, decrementQuantityBtn, doneButton,
          editCartLabel, incrementQuantityBtn, removeProductBtn);
    }
    // Reached only through a break. For example, if increment_quantity_btn is absent, id still
    // holds that id and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
