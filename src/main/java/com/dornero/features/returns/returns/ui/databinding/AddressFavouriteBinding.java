/*
 * Holds the views of an address row that has a favourite icon beside the same four text views used
 * by AddressBinding, all children of a ConstraintLayout root. Callers pass an existing view to
 * bind. The lookups run in a fixed order, and the first absent id aborts the bind with an
 * exception naming that id.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * The constructor copies its arguments into final fields without checking them, so the non-null
 * promise holds only when callers, such as bind, supply real views.
 */
public final class AddressFavouriteBinding implements ViewBinding {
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
  public final ImageView favouriteImage;

  public AddressFavouriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView addressDetails, @NonNull KawaUiTextView addressExtraZipCity,
      @NonNull KawaUiTextView contactFullName, @NonNull KawaUiTextView contactPhone,
      @NonNull ImageView favouriteImage) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressExtraZipCity = addressExtraZipCity;
    this.contactFullName = contactFullName;
    this.contactPhone = contactPhone;
    this.favouriteImage = favouriteImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * favouriteImage is typed as a plain ImageView, so any ImageView carrying favourite_image
   * satisfies the lookup. The root must be a ConstraintLayout, or the cast on return throws
   * ClassCastException.
   */
  @NonNull
  public static AddressFavouriteBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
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

      id = R.id.favourite_image;
      ImageView favouriteImage = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImage == null) {
        break missingId;
      }

      return new AddressFavouriteBinding((ConstraintLayout) rootView, addressDetails,
          addressExtraZipCity, contactFullName, contactPhone, favouriteImage);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null. For
    // example, a missing contactPhone produces a message with the name of R.id.contactPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
