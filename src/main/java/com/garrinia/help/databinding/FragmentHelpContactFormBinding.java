/*
 * View binding for the help contact form layout. Its LinearLayout root holds a message text area,
 * three dropdowns for order, reason and sub-reason, a call-to-action button and a description
 * text. inflate builds the layout, optionally adds it to the parent, then hands the root to bind.
 * bind looks up each child by id in a fixed order and stores them in the final fields. If a view
 * is missing, the lookup stops at the first absent id and raises an exception naming that
 * resource.
 */
package com.garrinia.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.dropdown.complex.ComplexKawaUiDropdown;
import com.dornero.kawaui.atom.textarea.KawaUiTextArea;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.help.R;

public final class FragmentHelpContactFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KawaUiTextArea contactMessageTextArea;

  @NonNull
  public final ComplexKawaUiDropdown contactOrderDropdown;

  @NonNull
  public final ComplexKawaUiDropdown contactReasonDropdown;

  @NonNull
  public final ComplexKawaUiDropdown contactSubReasonDropdown;

  @NonNull
  public final KawaUiButton ctaButton;

  @NonNull
  public final KawaUiTextView helpContactFormDescription;

  public FragmentHelpContactFormBinding(@NonNull LinearLayout rootView,
      @NonNull KawaUiTextArea contactMessageTextArea,
      @NonNull ComplexKawaUiDropdown contactOrderDropdown,
      @NonNull ComplexKawaUiDropdown contactReasonDropdown,
      @NonNull ComplexKawaUiDropdown contactSubReasonDropdown, @NonNull KawaUiButton ctaButton,
      @NonNull KawaUiTextView helpContactFormDescription) {
    this.rootView = rootView;
    this.contactMessageTextArea = contactMessageTextArea;
    this.contactOrderDropdown = contactOrderDropdown;
    this.contactReasonDropdown = contactReasonDropdown;
    this.contactSubReasonDropdown = contactSubReasonDropdown;
    this.ctaButton = ctaButton;
    this.helpContactFormDescription = helpContactFormDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpContactFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated view itself rather than the parent,
    // so bind always receives the LinearLayout root. A non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_help_contact_form, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpContactFormBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out to the error path below and skips construction. Only when all
    // six views are found does control reach the return.
    missingId: {
      id = R.id.contactMessageTextArea;
      KawaUiTextArea contactMessageTextArea = ViewBindings.findChildViewById(rootView, id);
      if (contactMessageTextArea == null) {
        break missingId;
      }

      id = R.id.contactOrderDropdown;
      ComplexKawaUiDropdown contactOrderDropdown = ViewBindings.findChildViewById(rootView, id);
      if (contactOrderDropdown == null) {
        break missingId;
      }

      id = R.id.contactReasonDropdown;
      ComplexKawaUiDropdown contactReasonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (contactReasonDropdown == null) {
        break missingId;
      }

      id = R.id.contactSubReasonDropdown;
      ComplexKawaUiDropdown contactSubReasonDropdown = ViewBindings.findChildViewById(rootView, id);
      if (contactSubReasonDropdown == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      KawaUiButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.help_contact_form_description;
      KawaUiTextView helpContactFormDescription = ViewBindings.findChildViewById(rootView, id);
      if (helpContactFormDescription == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout. Any other root type fails here with
      // a ClassCastException.
      return new FragmentHelpContactFormBinding((LinearLayout) rootView, contactMessageTextArea,
          contactOrderDropdown, contactReasonDropdown, contactSubReasonDropdown, ctaButton,
          helpContactFormDescription);
    }
    // Reached only after a break. For example, if the cta button is absent, the message carries
    // that id's full resource name, and the description is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
