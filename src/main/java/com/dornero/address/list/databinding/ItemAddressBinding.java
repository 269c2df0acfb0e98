/*
 * Binds the item_address layout, a row whose root is a swipe-reveal container. It holds a card
 * with name, address, zip/city and phone text, a radio button, edit, delete and starred icons,
 * action buttons, a separator, and guideline and barrier helpers. inflate builds the row and hands
 * it to bind, which looks up seventeen required children in a fixed order and then passes them to
 * the constructor together with the root. The root appears twice on the binding, as rootView and
 * as swipeRevealLayout, because the swipe container is the root itself. Any absent child ends bind
 * with an exception naming its resource ID.
 */
package com.dornero.address.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dornero.address.list.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ItemAddressBinding implements ViewBinding {
  /**
   * This is the same object as swipeRevealLayout, and it is the view getRoot returns.
   */
  @NonNull
  public final SwipeRevealLayout rootView;

  @NonNull
  public final KawaUiTextView address;

  @NonNull
  public final LinearLayout ctaItemListLayout;

  @NonNull
  public final ImageView deleteAddressIcon;

  @NonNull
  public final KawaUiButton deliverHere;

  @NonNull
  public final ImageView edit;

  /**
   * Guidelines and barriers are constraint helpers that draw nothing themselves, but bind still
   * requires them. Removing this one or the start guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * Required by bind in the same way as the guidelines, even though it only positions other views.
   */
  @NonNull
  public final Barrier infoBarrier;

  @NonNull
  public final CardView itemContainer;

  @NonNull
  public final KawaUiTextView name;

  @NonNull
  public final KawaUiTextView notSelectableMessage;

  @NonNull
  public final KawaUiTextView phone;

  @NonNull
  public final KawaUiRadioButton2 radioButton;

  /**
   * Refers to the root view itself, not to a descendant, so it always matches rootView.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final KawaUiButton selectPickupPoint;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView starred;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final KawaUiTextView zipCity;

  /**
   * bind passes the same swipe-reveal root for both rootView and swipeRevealLayout. The other
   * arguments are stored unchecked, and non-null values come only through bind.
   */
  public ItemAddressBinding(@NonNull SwipeRevealLayout rootView, @NonNull KawaUiTextView address,
      @NonNull LinearLayout ctaItemListLayout, @NonNull ImageView deleteAddressIcon,
      @NonNull KawaUiButton deliverHere, @NonNull ImageView edit,
      @NonNull Guideline endGuideline, @NonNull Barrier infoBarrier,
      @NonNull CardView itemContainer, @NonNull KawaUiTextView name,
      @NonNull KawaUiTextView notSelectableMessage, @NonNull KawaUiTextView phone,
      @NonNull KawaUiRadioButton2 radioButton, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull KawaUiButton selectPickupPoint, @NonNull View separator, @NonNull ImageView starred,
      @NonNull Guideline startGuideline, @NonNull KawaUiTextView zipCity) {
    this.rootView = rootView;
    this.address = address;
    this.ctaItemListLayout = ctaItemListLayout;
    this.deleteAddressIcon = deleteAddressIcon;
    this.deliverHere = deliverHere;
    this.edit = edit;
    this.endGuideline = endGuideline;
    this.infoBarrier = infoBarrier;
    this.itemContainer = itemContainer;
    this.name = name;
    this.notSelectableMessage = notSelectableMessage;
    this.phone = phone;
    this.radioButton = radioButton;
    this.swipeRevealLayout = swipeRevealLayout;
    this.selectPickupPoint = selectPickupPoint;
    this.separator = separator;
    this.starred = starred;
    this.startGuideline = startGuideline;
    this.zipCity = zipCity;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row while attach stays false here. The row is
    // added only below, so a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so a break leaves it holding the first missing ID. The
    // order below is fixed, and no lookup runs after a failure.
    missingId: {
      id = R.id.address;
      KawaUiTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.ctaItemListLayout;
      LinearLayout ctaItemListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaItemListLayout == null) {
        break missingId;
      }

      id = R.id.deleteAddressIcon;
      ImageView deleteAddressIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAddressIcon == null) {
        break missingId;
      }

      id = R.id.deliver_here;
      KawaUiButton deliverHere = ViewBindings.findChildViewById(rootView, id);
      if (deliverHere == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.info_barrier;
      Barrier infoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (infoBarrier == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      CardView itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.name;
      KawaUiTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.not_selectable_message;
      KawaUiTextView notSelectableMessage = ViewBindings.findChildViewById(rootView, id);
      if (notSelectableMessage == null) {
        break missingId;
      }

      id = R.id.phone;
      KawaUiTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.radio_button;
      KawaUiRadioButton2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The swipe container is not looked up, because findChildViewById searches only beneath the
      // given root and would never match the root's own ID. The root is cast instead, which throws
      // ClassCastException if the layout's root is some other type.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.select_pickup_point;
      KawaUiButton selectPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (selectPickupPoint == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.starred;
      ImageView starred = ViewBindings.findChildViewById(rootView, id);
      if (starred == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.zip_city;
      KawaUiTextView zipCity = ViewBindings.findChildViewById(rootView, id);
      if (zipCity == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so every constructor argument is non-null, and
      // the root fills two parameters.
      return new ItemAddressBinding((SwipeRevealLayout) rootView, address, ctaItemListLayout,
          deleteAddressIcon, deliverHere, edit, endGuideline, infoBarrier, itemContainer, name,
          notSelectableMessage, phone, radioButton, swipeRevealLayout, selectPickupPoint, separator,
          starred, startGuideline, zipCity);
    }
    // For example, a row layout without the separator passes the first thirteen lookups and the
    // root cast, then stops at R.id.separator. It reports a name of the form package:id/separator,
    // and starred, start_guideline and zip_city are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
