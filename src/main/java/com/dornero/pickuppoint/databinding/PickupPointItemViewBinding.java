/*
 * Binds one pickup-point row: inflate creates pickup_point_item_view, and bind resolves sixteen
 * children of its ConstraintLayout root into a holder of typed references. Every lookup is
 * mandatory, so a layout missing any one of these views fails at bind time instead of producing a
 * null reference later. The holder also exposes a nested RecyclerView for opening hours and the
 * row's radio button and action button.
 */
package com.dornero.pickuppoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.pickuppoint.R;

public final class PickupPointItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Several field names differ from their ids: addressText is R.id.address, cityText is R.id.city,
   * labelText is R.id.label, arrowImage is R.id.arrow and logoImage is R.id.logo.
   */
  @NonNull
  public final KawaUiTextView addressText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final KawaUiTextView cityText;

  @NonNull
  public final KawaUiTextView distance;

  /**
   * The Barrier fields are ConstraintLayout helpers that are looked up by id like any view. Each
   * must still be present, or bind throws.
   */
  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final KawaUiTextView labelText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Barrier logoBarrier;

  /**
   * A nested list inside each row, looked up like the other children. This binding sets neither
   * its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView openingHoursRecyclerview;

  /**
   * radioButton and setPickupPoint are only exposed here. This binding attaches no listeners to
   * them.
   */
  @NonNull
  public final KawaUiRadioButton2 radioButton;

  @NonNull
  public final Barrier radiobuttonBarrier;

  /**
   * Declared as a plain View, so any view class under R.id.separator satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final KawaUiButton setPickupPoint;

  @NonNull
  public final KawaUiTextView showOpeningHours;

  /**
   * show_opening_hours and show_opening_hours_layout are distinct ids, and both must exist.
   */
  @NonNull
  public final ConstraintLayout showOpeningHoursLayout;

  @NonNull
  public final KawaUiTextView zipCode;

  /**
   * Only stores references and makes no null checks, so anyone constructing it without bind must
   * pass non-null views themselves.
   */
  public PickupPointItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView addressText, @NonNull ImageView arrowImage,
      @NonNull KawaUiTextView cityText, @NonNull KawaUiTextView distance,
      @NonNull Barrier infoBarrier, @NonNull KawaUiTextView labelText,
      @NonNull ImageView logoImage, @NonNull Barrier logoBarrier,
      @NonNull RecyclerView openingHoursRecyclerview, @NonNull KawaUiRadioButton2 radioButton,
      @NonNull Barrier radiobuttonBarrier, @NonNull View separator,
      @NonNull KawaUiButton setPickupPoint, @NonNull KawaUiTextView showOpeningHours,
      @NonNull ConstraintLayout showOpeningHoursLayout, @NonNull KawaUiTextView zipCode) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.arrowImage = arrowImage;
    this.cityText = cityText;
    this.distance = distance;
    this.infoBarrier = infoBarrier;
    this.labelText = labelText;
    this.logoImage = logoImage;
    this.logoBarrier = logoBarrier;
    this.openingHoursRecyclerview = openingHoursRecyclerview;
    this.radioButton = radioButton;
    this.radiobuttonBarrier = radiobuttonBarrier;
    this.separator = separator;
    this.setPickupPoint = setPickupPoint;
    this.showOpeningHours = showOpeningHours;
    this.showOpeningHoursLayout = showOpeningHoursLayout;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupPointItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Adding the row afterwards requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pickup_point_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupPointItemViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a failing check leaves it pointing at the view
    // that was missing.
    int id;
    missingId: {
      // Lookups run in declaration order from address to zip_code, and with several views missing
      // the message names the earliest. For example, if distance and zip_code are both missing,
      // the error names R.id.distance.
      id = R.id.address;
      KawaUiTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.city;
      KawaUiTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.distance;
      KawaUiTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.info_barrier;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.label;
      KawaUiTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.logo_barrier;
      Barrier logoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (logoBarrier == null) {
        break missingId;
      }

      id = R.id.opening_hours_recyclerview;
      RecyclerView openingHoursRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursRecyclerview == null) {
        break missingId;
      }

      id = R.id.radio_button;
      KawaUiRadioButton2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radiobutton_barrier;
      Barrier radiobuttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonBarrier == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.set_pickup_point;
      KawaUiButton setPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (setPickupPoint == null) {
        break missingId;
      }

      id = R.id.show_opening_hours;
      KawaUiTextView showOpeningHours = ViewBindings.findChildViewById(rootView, id);
      if (showOpeningHours == null) {
        break missingId;
      }

      id = R.id.show_opening_hours_layout;
      ConstraintLayout showOpeningHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (showOpeningHoursLayout == null) {
        break missingId;
      }

      id = R.id.zip_code;
      KawaUiTextView zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      // The sixteen children are passed in the same order as the constructor parameters. The root
      // cast throws ClassCastException unless the root is a ConstraintLayout.
      return new PickupPointItemViewBinding((ConstraintLayout) rootView, addressText, arrowImage,
          cityText, distance, infoBarrier, labelText, logoImage, logoBarrier, openingHoursRecyclerview,
          radioButton, radiobuttonBarrier, separator, setPickupPoint, showOpeningHours,
          showOpeningHoursLayout, zipCode);
    }
    // getResourceName converts the saved id into its full resource name for the message, ending in
    // id/zip_code when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
