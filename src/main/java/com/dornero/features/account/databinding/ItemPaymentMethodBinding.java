/*
 * Binds a single payment method row rooted in a ConstraintLayout: a logo, the method type, a
 * masked label, an expiration text and a delete icon. inflate creates R.layout.item_payment_method
 * and delegates to bind. bind finds the five children by ID in a fixed order and throws with the
 * resource name of the first missing ID; otherwise it returns a binding with no null fields.
 */
package com.dornero.features.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.account.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ItemPaymentMethodBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView deleteIcon;

  public final KawaUiTextView expiration;

  public final ImageView logo;

  public final KawaUiTextView maskedLabel;

  public final KawaUiTextView methodType;

  public ItemPaymentMethodBinding(ConstraintLayout root, ImageView deleteIcon,
      KawaUiTextView expiration, ImageView logo,
      KawaUiTextView maskedLabel, KawaUiTextView methodType) {
    this.root = root;
    this.deleteIcon = deleteIcon;
    this.expiration = expiration;
    this.logo = logo;
    this.maskedLabel = maskedLabel;
    this.methodType = methodType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * When attachToParent is true, the row is added to parent after inflation, so parent must not be
   * null in that case; the returned binding is built from the inflated row itself.
   */
  public static ItemPaymentMethodBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPaymentMethodBinding bind(View rootView) {
    int id;
    // deleteIcon is checked first and methodType last; only the first null lookup is reported,
    // because the block is left at that point.
    missingId: {
      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.expiration;
      KawaUiTextView expiration = ViewBindings.findChildViewById(rootView, id);
      if (expiration == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.maskedLabel;
      KawaUiTextView maskedLabel = ViewBindings.findChildViewById(rootView, id);
      if (maskedLabel == null) {
        break missingId;
      }

      id = R.id.methodType;
      KawaUiTextView methodType = ViewBindings.findChildViewById(rootView, id);
      if (methodType == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemPaymentMethodBinding((ConstraintLayout) rootView, deleteIcon, expiration, logo,
          maskedLabel, methodType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
