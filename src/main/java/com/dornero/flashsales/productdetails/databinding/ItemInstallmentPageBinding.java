/*
 * Wraps the views of the item_installment_page layout in one immutable holder. inflate builds the
 * view tree and hands its root to bind, which finds four required children by id and passes them,
 * with the root, to the constructor. If any of them is missing, bind throws instead of returning a
 * partial binding.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ItemInstallmentPageBinding implements ViewBinding {
  /**
   * Holds the very view given to bind, and getRoot returns it.
   */
  @NonNull 
  public final ConstraintLayout rootLayout;

  @NonNull 
  public final View divider;

  @NonNull 
  public final RecyclerView paymentList;

  @NonNull 
  public final KawaUiTextView paymentTotalName;

  @NonNull 
  public final KawaUiTextView paymentTotalValue;

  public ItemInstallmentPageBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull RecyclerView paymentList, @NonNull KawaUiTextView paymentTotalName,
      @NonNull KawaUiTextView paymentTotalValue) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.paymentList = paymentList;
    this.paymentTotalName = paymentTotalName;
    this.paymentTotalValue = paymentTotalValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemInstallmentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters only. Attaching is
    // done by hand below, so parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_installment_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentPageBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id first, so a break leaves id naming the first missing view
    // in this order. For example, if divider is found but payment_list is absent, the message
    // names payment_list.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.payment_total_name;
      KawaUiTextView paymentTotalName = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalName == null) {
        break missingId;
      }

      id = R.id.payment_total_value;
      KawaUiTextView paymentTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (paymentTotalValue == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemInstallmentPageBinding((ConstraintLayout) rootView, divider, paymentList,
          paymentTotalName, paymentTotalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
