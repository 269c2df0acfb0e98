/*
 * View binding for the not-selected address layout. It has only bind() and no inflate(), so it is
 * built around a view that already exists, as ViewDeliveryBinding does with its included layout.
 * bind() resolves five required children and exposes the root as notSelectedAddressView; the first
 * absent child ends it with a NullPointerException naming its id.
 */
package com.garrinia.features.checkout.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.checkout.R;

public final class ViewNotSelectedAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView deliveryPrice;

  @NonNull
  public final KawaUiTextView info;

  @NonNull
  public final ImageView logo;

  /**
   * Same object as rootView, taken from the root by cast because findChildViewById only searches
   * below it.
   */
  @NonNull
  public final ConstraintLayout notSelectedAddressView;

  @NonNull
  public final KawaUiButton select;

  @NonNull
  public final Barrier startBarrier;

  public ViewNotSelectedAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView deliveryPrice, @NonNull KawaUiTextView info, @NonNull ImageView logo,
      @NonNull ConstraintLayout notSelectedAddressView, @NonNull KawaUiButton select,
      @NonNull Barrier startBarrier) {
    this.rootView = rootView;
    this.deliveryPrice = deliveryPrice;
    this.info = info;
    this.logo = logo;
    this.notSelectedAddressView = notSelectedAddressView;
    this.select = select;
    this.startBarrier = startBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotSelectedAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run delivery_price, info, logo, select, start_barrier, and id holds the one in
    // progress, so a view missing both info and select reports info.
    missingId: {
      id = R.id.delivery_price;
      KawaUiTextView deliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPrice == null) {
        break missingId;
      }

      id = R.id.info;
      KawaUiTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      ConstraintLayout notSelectedAddressView = (ConstraintLayout) rootView;

      id = R.id.select;
      KawaUiButton select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.start_barrier;
      Barrier startBarrier = ViewBindings.findChildViewById(rootView, id);
      if (startBarrier == null) {
        break missingId;
      }

      // The cast requires the view passed in to be a ConstraintLayout; a different root fails with
      // a ClassCastException.
      return new ViewNotSelectedAddressBinding((ConstraintLayout) rootView, deliveryPrice, info,
          logo, notSelectedAddressView, select, startBarrier);
    }
    // Reached only via a break; getResourceName gives the readable name for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
