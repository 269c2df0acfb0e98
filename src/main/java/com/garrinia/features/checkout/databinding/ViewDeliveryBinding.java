/*
 * View binding for the delivery layout: a LinearLayout root holding two included layouts, kept as
 * their nested bindings, plus a separator view. bind() checks each child in turn and throws a
 * NullPointerException naming the first absent id.
 */
package com.garrinia.features.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.features.checkout.R;

public final class ViewDeliveryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewNotSelectedAddressBinding notSelectedAddressView;

  @NonNull
  public final CheckoutAddressBinding selectedAddressView;

  @NonNull
  public final View separator;

  public ViewDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNotSelectedAddressBinding notSelectedAddressView,
      @NonNull CheckoutAddressBinding selectedAddressView, @NonNull View separator) {
    this.rootView = rootView;
    this.notSelectedAddressView = notSelectedAddressView;
    this.selectedAddressView = selectedAddressView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDeliveryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.not_selected_address_view;
      // Included layout found as a plain View, then handed to ViewNotSelectedAddressBinding.bind,
      // which throws for its own missing children; such a failure surfaces before
      // selected_address_view and separator are checked.
      View notSelectedAddressView = ViewBindings.findChildViewById(rootView, id);
      if (notSelectedAddressView == null) {
        break missingId;
      }
      ViewNotSelectedAddressBinding notSelectedAddressBinding = ViewNotSelectedAddressBinding.bind(notSelectedAddressView);

      id = R.id.selected_address_view;
      View selectedAddressView = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddressView == null) {
        break missingId;
      }
      // The selected address include is wrapped the same way; CheckoutAddressBinding resolves the
      // children inside it.
      CheckoutAddressBinding selectedAddressBinding = CheckoutAddressBinding.bind(selectedAddressView);

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, otherwise it throws a
      // ClassCastException.
      return new ViewDeliveryBinding((LinearLayout) rootView, notSelectedAddressBinding,
          selectedAddressBinding, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
