/*
 * Holds typed references to the views of the brand alert layout. inflate creates the layout
 * without attaching it, optionally adds it to the parent, and then passes the root to bind. bind
 * looks up each of the six child views by id and builds the binding from them. If any lookup
 * fails, bind throws rather than returning a partial binding.
 */
package com.dornero.flashsales.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.core.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class BrandAlertBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final KawaUiTextView alertDescription;

  public final KawaUiTextView alertTitle;

  public final ImageView brandImage;

  public final CardView brandImageCard;

  public final KawaUiButton subscribeButton;

  public final View topSpace;

  public BrandAlertBinding(ConstraintLayout rootView,
      KawaUiTextView alertDescription, KawaUiTextView alertTitle,
      ImageView brandImage, CardView brandImageCard,
      KawaUiButton subscribeButton, View topSpace) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.alertTitle = alertTitle;
    this.brandImage = brandImage;
    this.brandImageCard = brandImageCard;
    this.subscribeButton = subscribeButton;
    this.topSpace = topSpace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BrandAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the root of the inflated layout as the return
    // value, since attaching here would return the parent instead. The parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.brand_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BrandAlertBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this labelled block to the error code below, with id still
    // holding the id that failed, so only a complete set of views reaches the return.
    missingId: {
      id = R.id.alert_description;
      KawaUiTextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.alert_title;
      KawaUiTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.brand_image_card;
      CardView brandImageCard = ViewBindings.findChildViewById(rootView, id);
      if (brandImageCard == null) {
        break missingId;
      }

      id = R.id.subscribe_brand_alert;
      KawaUiButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BrandAlertBinding((ConstraintLayout) rootView, alertDescription, alertTitle,
          brandImage, brandImageCard, subscribeButton, topSpace);
    }
    // Turns the failing id into its resource name for the message, so a missing title view, for
    // example, is reported by the resource name of alert_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
