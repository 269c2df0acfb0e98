/*
 * Holds typed references to the delivery date header row, a value view and its label. inflate
 * builds the layout and passes the root to bind. bind requires both children and a
 * ConstraintLayout root, and throws a NullPointerException that names the first absent child.
 */
package com.dornero.orderpipe.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.common.R;

public final class DeliveryDateHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView deliveryDate;

  @NonNull
  public final KawaUiTextView deliveryDateLabel;

  public DeliveryDateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView deliveryDate, @NonNull KawaUiTextView deliveryDateLabel) {
    this.rootView = rootView;
    this.deliveryDate = deliveryDate;
    this.deliveryDateLabel = deliveryDateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the header root itself; it is attached by hand
    // afterwards when requested.
    View root = inflater.inflate(R.layout.item_date_delivery_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryDateHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run date first, then label; if both are absent, only delivery_date is reported.
    missingId: {
      id = R.id.delivery_date;
      KawaUiTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_date_lbl;
      KawaUiTextView deliveryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateLabel == null) {
        break missingId;
      }

      return new DeliveryDateHeaderBinding((ConstraintLayout) rootView, deliveryDate,
          deliveryDateLabel);
    }
    // id still holds the child that broke out of the block, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
