/*
 * View binding for the billing address layout: inflate() builds the tree and bind() resolves its
 * five children, all required, into final fields. The first absent child ends bind() with a
 * NullPointerException naming its id, and the root must be a ConstraintLayout.
 */
package com.garrinia.features.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.checkout.R;

public final class ViewBillingAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView address;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final KawaUiTextView nameAndPhone;

  @NonNull
  public final Barrier startBarrier;

  @NonNull
  public final KawaUiTextView zipCodeAndCity;

  public ViewBillingAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView address, @NonNull AppCompatImageView logo,
      @NonNull KawaUiTextView nameAndPhone, @NonNull Barrier startBarrier,
      @NonNull KawaUiTextView zipCodeAndCity) {
    this.rootView = rootView;
    this.address = address;
    this.logo = logo;
    this.nameAndPhone = nameAndPhone;
    this.startBarrier = startBarrier;
    this.zipCodeAndCity = zipCodeAndCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillingAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in the order address, logo, name_and_phone, start_barrier,
    // zip_code_and_city, and id keeps the one being tried, so a layout missing both logo and
    // zip_code_and_city reports logo.
    missingId: {
      id = R.id.address;
      KawaUiTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name_and_phone;
      KawaUiTextView nameAndPhone = ViewBindings.findChildViewById(rootView, id);
      if (nameAndPhone == null) {
        break missingId;
      }

      id = R.id.start_barrier;
      // start_barrier is a ConstraintLayout helper rather than a drawn view, yet it is still
      // required; removing it from the layout breaks bind().
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      id = R.id.zip_code_and_city;
      KawaUiTextView zipCodeAndCity = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeAndCity == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewBillingAddressBinding((ConstraintLayout) rootView, address, logo, nameAndPhone,
          startBarrier, zipCodeAndCity);
    }
    // Reached only via a break; getResourceName turns the int id into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
