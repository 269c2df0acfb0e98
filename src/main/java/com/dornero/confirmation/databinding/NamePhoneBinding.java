/*
 * Holds typed references to a ConstraintLayout root and its two KawaUiTextView children, so
 * callers skip repeated id lookups. bind looks the children up in a fixed order. On the first one
 * it cannot find, it throws a NullPointerException that names that id's resource. Otherwise
 * rootView and rootLayout end up as the same root object.
 */
package com.dornero.confirmation.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class NamePhoneBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final KawaUiTextView nameForPup;

  public final KawaUiTextView phone;

  public final ConstraintLayout rootLayout;

  public NamePhoneBinding(
      ConstraintLayout rootView,
      KawaUiTextView nameForPup,
      KawaUiTextView phone,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.nameForPup = nameForPup;
    this.phone = phone;
    this.rootLayout = rootLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NamePhoneBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block jumps to the error path while id still holds the id whose
    // lookup returned null.
    missingId: {
      id = R.id.name_for_pup;
      KawaUiTextView nameForPup = ViewBindings.findChildViewById(rootView, id);
      if (nameForPup == null) {
        break missingId;
      }

      id = R.id.phone;
      KawaUiTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new NamePhoneBinding((ConstraintLayout) rootView, nameForPup, phone, rootLayout);
    }
    // For example, if name_for_pup is found but phone is not, id was last set to R.id.phone, so
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
