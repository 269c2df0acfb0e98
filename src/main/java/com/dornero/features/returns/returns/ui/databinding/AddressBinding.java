/*
 * Keeps direct references to the five text views of an address block rooted in a ConstraintLayout,
 * so callers can fill in the name, phone and address lines without searching the tree again. There
 * is no inflate here: the caller passes an existing root to bind, which either returns a holder
 * with every field set or throws before any holder exists.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * All fields are final and assigned once in the constructor, so a holder keeps pointing at the
 * same views for its whole lifetime.
 */
public final class AddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView addressDetails;

  @NonNull
  public final KawaUiTextView addressExtraZipCity;

  @NonNull
  public final KawaUiTextView contactFullName;

  @NonNull
  public final KawaUiTextView contactPhone;

  @NonNull
  public final KawaUiTextView phoneAbbreviation;

  public AddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView addressDetails, @NonNull KawaUiTextView addressExtraZipCity,
      @NonNull KawaUiTextView contactFullName, @NonNull KawaUiTextView contactPhone,
      @NonNull KawaUiTextView phoneAbbreviation) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressExtraZipCity = addressExtraZipCity;
    this.contactFullName = contactFullName;
    this.contactPhone = contactPhone;
    this.phoneAbbreviation = phoneAbbreviation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A failed lookup leaves no partial holder behind. The cast to ConstraintLayout on return throws
   * ClassCastException if the root is some other view type.
   */
  @NonNull
  public static AddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is overwritten just before each lookup, so after a break it names the view that failed.
      // If address_details and contactPhone were both absent, only address_details would be
      // reported, because it is checked first.
      id = R.id.address_details;
      KawaUiTextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.address_extra_zip_city;
      KawaUiTextView addressExtraZipCity = ViewBindings.findChildViewById(rootView, id);
      if (addressExtraZipCity == null) {
        break missingId;
      }

      id = R.id.contact_full_name;
      KawaUiTextView contactFullName = ViewBindings.findChildViewById(rootView, id);
      if (contactFullName == null) {
        break missingId;
      }

      id = R.id.contactPhone;
      KawaUiTextView contactPhone = ViewBindings.findChildViewById(rootView, id);
      if (contactPhone == null) {
        break missingId;
      }

      id = R.id.phone_abbreviation;
      KawaUiTextView phoneAbbreviation = ViewBindings.findChildViewById(rootView, id);
      if (phoneAbbreviation == null) {
        break missingId;
      }

      return new AddressBinding((ConstraintLayout) rootView, addressDetails, addressExtraZipCity,
          contactFullName, contactPhone, phoneAbbreviation);
    }
    // Reached only through a break, since the block otherwise returns. getResourceName turns the
    // int into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
