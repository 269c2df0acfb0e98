/*
 * Binds the shared home pickup item: a nested address section, text views for the title, date,
 * time slot, fee and a no-slot notice, and an image separator. inflate creates the view tree and
 * hands its root to bind. bind looks up each child by ID in a fixed order, wraps the included
 * address view in an AddressBinding, and passes everything to the constructor. Lookup stops at the
 * first absent ID, which is reported by resource name in a NullPointerException. The instance does
 * nothing beyond exposing these views.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;

public final class HomePickupCommonItemBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Binding over the included address view, built by AddressBinding.bind from the view found at
   * delivery_address.
   */
  public final AddressBinding deliveryAddress;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView deliveryDate;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView feeText;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView feeValueText;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView noTimeSlotInfoText;

  /**
   * Typed as ImageView, so a view of another type at this ID would fail the cast when bind assigns
   * it.
   */
  public final ImageView separator;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView timeSlotText;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView titleText;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView whenText;

  public HomePickupCommonItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
      AddressBinding deliveryAddress, com.dornero.kawaui.atom.textview.KawaUiTextView deliveryDate,
      com.dornero.kawaui.atom.textview.KawaUiTextView feeText,
      com.dornero.kawaui.atom.textview.KawaUiTextView feeValueText,
      com.dornero.kawaui.atom.textview.KawaUiTextView noTimeSlotInfoText, ImageView separator,
      com.dornero.kawaui.atom.textview.KawaUiTextView timeSlotText,
      com.dornero.kawaui.atom.textview.KawaUiTextView titleText,
      com.dornero.kawaui.atom.textview.KawaUiTextView whenText) {
    this.rootView = rootView;
    this.deliveryAddress = deliveryAddress;
    this.deliveryDate = deliveryDate;
    this.feeText = feeText;
    this.feeValueText = feeValueText;
    this.noTimeSlotInfoText = noTimeSlotInfoText;
    this.separator = separator;
    this.timeSlotText = timeSlotText;
    this.titleText = titleText;
    this.whenText = whenText;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomePickupCommonItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent, if given, only supplies layout parameters. With
    // attachToParent true, a non-null parent is needed.
    View root = inflater.inflate(R.layout.view_home_pickup_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomePickupCommonItemBinding bind(View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so a break reports exactly the view that
    // stopped binding, and all later lookups are skipped. For example, if fee_value_text is
    // absent, delivery_address, delivery_date and fee_text have already been bound, and the
    // message names fee_value_text.
    missingId: {
      id = R.id.delivery_address;
      View deliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAddress == null) {
        break missingId;
      }
      // The address section is bound as soon as its include is found, before the remaining
      // lookups. A failure inside it is therefore raised ahead of any later missing ID in this
      // layout.
      AddressBinding binding_deliveryAddress = AddressBinding.bind(deliveryAddress);

      id = R.id.delivery_date;
      com.dornero.kawaui.atom.textview.KawaUiTextView deliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.fee_text;
      com.dornero.kawaui.atom.textview.KawaUiTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.fee_value_text;
      com.dornero.kawaui.atom.textview.KawaUiTextView feeValueText = ViewBindings.findChildViewById(rootView, id);
      if (feeValueText == null) {
        break missingId;
      }

      id = R.id.no_time_slot_info_text;
      com.dornero.kawaui.atom.textview.KawaUiTextView noTimeSlotInfoText = ViewBindings.findChildViewById(rootView, id);
      if (noTimeSlotInfoText == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.time_slot_text;
      com.dornero.kawaui.atom.textview.KawaUiTextView timeSlotText = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotText == null) {
        break missingId;
      }

      id = R.id.title_text;
      com.dornero.kawaui.atom.textview.KawaUiTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.when_text;
      com.dornero.kawaui.atom.textview.KawaUiTextView whenText = ViewBindings.findChildViewById(rootView, id);
      if (whenText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // share the KawaUiTextView type, so swapping two of them would still compile.
      return new HomePickupCommonItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, binding_deliveryAddress, deliveryDate,
          feeText, feeValueText, noTimeSlotInfoText, separator, timeSlotText, titleText, whenText);
    }
    // Reached only through a break, with id holding the missing view's ID. getResourceName turns
    // it into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
