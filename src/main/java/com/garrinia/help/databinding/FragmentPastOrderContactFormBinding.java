/*
 * View binding for the past-order contact form. Its ConstraintLayout root holds a call-to-action
 * button, a description, a detail text area and a single reason dropdown. inflate creates the view
 * tree, adds it to the parent only on request, and delegates to bind. bind fetches the four
 * children in a fixed order and fails on the first one it cannot find.
 */
package com.garrinia.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.dropdown.KawaUiDropdown;
import com.dornero.kawaui.atom.textarea.KawaUiTextArea;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.help.R;

public final class FragmentPastOrderContactFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton ctaButton;

  @NonNull
  public final KawaUiTextView description;

  @NonNull
  public final KawaUiTextArea detailTextArea;

  @NonNull
  public final KawaUiDropdown reasonSelector;

  public FragmentPastOrderContactFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiButton ctaButton, @NonNull KawaUiTextView description,
      @NonNull KawaUiTextArea detailTextArea, @NonNull KawaUiDropdown reasonSelector) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.description = description;
    this.detailTextArea = detailTextArea;
    this.reasonSelector = reasonSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastOrderContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than the parent, while the
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_past_order_contact_form, parent, false);
    // Requesting attachment requires a non-null parent, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastOrderContactFormBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report which id failed.
    int id;
    // A failed lookup jumps past the constructor to the exception below. A complete set of four
    // views reaches the return.
    missingId: {
      id = R.id.ctaButton;
      KawaUiButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.description;
      KawaUiTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailTextArea;
      KawaUiTextArea detailTextArea = ViewBindings.findChildViewById(rootView, id);
      if (detailTextArea == null) {
        break missingId;
      }

      id = R.id.reasonSelector;
      KawaUiDropdown reasonSelector = ViewBindings.findChildViewById(rootView, id);
      if (reasonSelector == null) {
        break missingId;
      }

      // Assumes the inflated root is a ConstraintLayout. Otherwise the cast throws a
      // ClassCastException.
      return new FragmentPastOrderContactFormBinding((ConstraintLayout) rootView, ctaButton,
          description, detailTextArea, reasonSelector);
    }
    // For example, a layout lacking detailTextArea ends here with that resource name, and
    // reasonSelector is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
