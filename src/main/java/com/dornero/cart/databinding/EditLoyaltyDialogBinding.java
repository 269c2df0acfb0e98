/*
 * Binds the edit_loyalty_dialog layout: a ConstraintLayout root holding a label, a remove control
 * and a done button. It follows the same path as EditCartDialogBinding: inflate creates the tree
 * without attaching through the inflater, then bind resolves the three children in order. bind
 * either returns a binding over them or throws naming the first absent id. The lookups use the ids
 * edit_cart_label and remove_product_btn, so this layout must declare views under those names.
 */
package com.dornero.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.cart.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * ViewBinding for R.layout.edit_loyalty_dialog
 */
public final class EditLoyaltyDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final KawaUiButton doneButton;

  @NonNull
  public final KawaUiTextView editCartLabel;

  @NonNull
  public final LinearLayout removeProductBtn;

  public EditLoyaltyDialogBinding(@NonNull ConstraintLayout root,
      @NonNull KawaUiButton doneButton, @NonNull KawaUiTextView editCartLabel,
      @NonNull LinearLayout removeProductBtn) {
    this.root = root;
    this.doneButton = doneButton;
    this.editCartLabel = editCartLabel;
    this.removeProductBtn = removeProductBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditLoyaltyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the inflated root; when attaching is
    // wanted, addView below does it.
    View root = inflater.inflate(R.layout.edit_loyalty_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditLoyaltyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block leaves id set to the lookup that failed; the lookup order
    // decides which id is reported first.
    missingId: {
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

      id = R.id.remove_product_btn;
      LinearLayout removeProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeProductBtn == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new EditLoyaltyDialogBinding((ConstraintLayout) rootView, doneButton, editCartLabel,
          removeProductBtn);
    }
    // Converts the numeric id into its resource name for the exception text, e.g. a missing
    // done_button is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
