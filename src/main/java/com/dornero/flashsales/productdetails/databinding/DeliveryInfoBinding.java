/*
 * Gives typed access to the 27 child views of the fragment_delivery_info layout: titles, step
 * texts, images, dividers and a toolbar. inflate builds the tree from that layout and passes its
 * root to bind; bind may also be called on a tree inflated elsewhere. bind looks up each id in a
 * fixed sequence and, once all are found, passes them to the constructor in that same order. The
 * first id that is absent ends the search and raises a NullPointerException naming it. Beyond
 * these references the object holds no state, and its only behaviour is getRoot.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class DeliveryInfoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, held as a ConstraintLayout because bind casts it;
   * getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView deliveryTitle;

  /**
   * Found by the id divider, a name the other layouts in this package also use, so it is the same
   * R.id constant; the lookup is scoped to this root, so it finds this layout's divider.
   */
  @NonNull
  public final View divider;

  /**
   * A separate id, divider_bottom, so it is never confused with divider.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final KawaUiTextView explanation;

  /**
   * Typed as a plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View lineFromStep1ToStep2;

  /**
   * This field and the next two are ImageView references, each found by the id with the matching
   * suffix.
   */
  @NonNull
  public final ImageView popinDelivery24;

  @NonNull
  public final ImageView popinDelivery48;

  @NonNull
  public final ImageView popinDelivery72;

  @NonNull
  public final ImageView popinDeliveryCheck;

  @NonNull
  public final KawaUiTextView popinDeliveryFromTo;

  /**
   * These three step fields are plain TextView, while most text fields here are KawaUiTextView.
   */
  @NonNull
  public final TextView popinDeliveryStep1;

  @NonNull
  public final TextView popinDeliveryStep2;

  @NonNull
  public final TextView popinDeliveryStep3;

  @NonNull
  public final KawaUiTextView popinDeliveryText1;

  @NonNull
  public final KawaUiTextView popinDeliveryText2;

  @NonNull
  public final KawaUiTextView popinDeliveryTitle1;

  @NonNull
  public final KawaUiTextView popinDeliveryTitle2;

  @NonNull
  public final KawaUiTextView popinDidYouKnowText;

  @NonNull
  public final KawaUiTextView popinDidYouKnowTitle;

  /**
   * Steps one to three each have a text and a title field.
   */
  @NonNull
  public final KawaUiTextView step1Text;

  @NonNull
  public final KawaUiTextView step1Title;

  @NonNull
  public final KawaUiTextView step2Text;

  @NonNull
  public final KawaUiTextView step2Title;

  @NonNull
  public final KawaUiTextView step3Text;

  @NonNull
  public final KawaUiTextView step3Title;

  /**
   * Step four has a title field only; there is no step4Text.
   */
  @NonNull
  public final KawaUiTextView step4Title;

  /**
   * Found by the id toolbar_delivery, so the field name and the layout id differ.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the 27 children in the order bind looks them up and stores each one unchecked; callers
   * building an instance by hand must keep that argument order.
   */
  public DeliveryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView deliveryTitle, @NonNull View divider, @NonNull View dividerBottom,
      @NonNull KawaUiTextView explanation, @NonNull View lineFromStep1ToStep2,
      @NonNull ImageView popinDelivery24, @NonNull ImageView popinDelivery48,
      @NonNull ImageView popinDelivery72, @NonNull ImageView popinDeliveryCheck,
      @NonNull KawaUiTextView popinDeliveryFromTo, @NonNull TextView popinDeliveryStep1,
      @NonNull TextView popinDeliveryStep2, @NonNull TextView popinDeliveryStep3,
      @NonNull KawaUiTextView popinDeliveryText1, @NonNull KawaUiTextView popinDeliveryText2,
      @NonNull KawaUiTextView popinDeliveryTitle1, @NonNull KawaUiTextView popinDeliveryTitle2,
      @NonNull KawaUiTextView popinDidYouKnowText, @NonNull KawaUiTextView popinDidYouKnowTitle,
      @NonNull KawaUiTextView step1Text, @NonNull KawaUiTextView step1Title,
      @NonNull KawaUiTextView step2Text, @NonNull KawaUiTextView step2Title,
      @NonNull KawaUiTextView step3Text, @NonNull KawaUiTextView step3Title,
      @NonNull KawaUiTextView step4Title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.deliveryTitle = deliveryTitle;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.explanation = explanation;
    this.lineFromStep1ToStep2 = lineFromStep1ToStep2;
    this.popinDelivery24 = popinDelivery24;
    this.popinDelivery48 = popinDelivery48;
    this.popinDelivery72 = popinDelivery72;
    this.popinDeliveryCheck = popinDeliveryCheck;
    this.popinDeliveryFromTo = popinDeliveryFromTo;
    this.popinDeliveryStep1 = popinDeliveryStep1;
    this.popinDeliveryStep2 = popinDeliveryStep2;
    this.popinDeliveryStep3 = popinDeliveryStep3;
    this.popinDeliveryText1 = popinDeliveryText1;
    this.popinDeliveryText2 = popinDeliveryText2;
    this.popinDeliveryTitle1 = popinDeliveryTitle1;
    this.popinDeliveryTitle2 = popinDeliveryTitle2;
    this.popinDidYouKnowText = popinDidYouKnowText;
    this.popinDidYouKnowTitle = popinDidYouKnowTitle;
    this.step1Text = step1Text;
    this.step1Title = step1Title;
    this.step2Text = step2Text;
    this.step2Title = step2Title;
    this.step3Text = step3Text;
    this.step3Title = step3Title;
    this.step4Title = step4Title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeliveryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_delivery_info, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeliveryInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    // Each lookup writes its constant into id before testing the result, so any break leaves id
    // naming the view that was not found; only the return at the end of the block avoids the throw
    // below.
    missingId: {
      // The search stops at the first null, so if both delivery_title and toolbar_delivery are
      // absent, only delivery_title is reported.
      id = R.id.delivery_title;
      KawaUiTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.explanation;
      KawaUiTextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.line_from_step1_to_step2;
      View lineFromStep1ToStep2 = ViewBindings.findChildViewById(rootView, id);
      if (lineFromStep1ToStep2 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_24;
      ImageView popinDelivery24 = ViewBindings.findChildViewById(rootView, id);
      if (popinDelivery24 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_48;
      ImageView popinDelivery48 = ViewBindings.findChildViewById(rootView, id);
      if (popinDelivery48 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_72;
      ImageView popinDelivery72 = ViewBindings.findChildViewById(rootView, id);
      if (popinDelivery72 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_check;
      ImageView popinDeliveryCheck = ViewBindings.findChildViewById(rootView, id);
      if (popinDeliveryCheck == null) {
        break missingId;
      }

      id = R.id.popin_delivery_from_to;
      KawaUiTextView popinDeliveryFromTo = ViewBindings.findChildViewById(rootView, id);
      if (popinDeliveryFromTo == null) {
        break missingId;
      }

      id = R.id.popin_delivery_step1;
      // findChildViewById is generic, so this assignment checks the type: a view with this id that
      // is not a TextView throws a ClassCastException here rather than returning null.
      TextView popinDeliveryStep1 = ViewBindings.findChildViewById(rootView, id);
      if (popinDeliveryStep1 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_step2;
      TextView popinDeliveryStep2 = ViewBindings.findChildViewById(rootView, id);
      if (popinDeliveryStep2 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_step3;
      TextView popinDeliveryStep3 = ViewBindings.findChildViewById(rootView, id);
      if (popinDeliveryStep3 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_text1;
      KawaUiTextView popinDeliveryText1 = ViewBindings.findChildViewById(rootView, id);
      if (popinDeliveryText1 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_text2;
      KawaUiTextView popinDeliveryText2 = ViewBindings.findChildViewById(rootView, id);
      if (popinDeliveryText2 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_title1;
      KawaUiTextView popinDeliveryTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (popinDeliveryTitle1 == null) {
        break missingId;
      }

      id = R.id.popin_delivery_title2;
      KawaUiTextView popinDeliveryTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (popinDeliveryTitle2 == null) {
        break missingId;
      }

      id = R.id.popin_did_you_know_text;
      KawaUiTextView popinDidYouKnowText = ViewBindings.findChildViewById(rootView, id);
      if (popinDidYouKnowText == null) {
        break missingId;
      }

      id = R.id.popin_did_you_know_title;
      KawaUiTextView popinDidYouKnowTitle = ViewBindings.findChildViewById(rootView, id);
      if (popinDidYouKnowTitle == null) {
        break missingId;
      }

      id = R.id.step1_text;
      KawaUiTextView step1Text = ViewBindings.findChildViewById(rootView, id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step1_title;
      KawaUiTextView step1Title = ViewBindings.findChildViewById(rootView, id);
      if (step1Title == null) {
        break missingId;
      }

      id = R.id.step2_text;
      KawaUiTextView step2Text = ViewBindings.findChildViewById(rootView, id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step2_title;
      KawaUiTextView step2Title = ViewBindings.findChildViewById(rootView, id);
      if (step2Title == null) {
        break missingId;
      }

      id = R.id.step3_text;
      KawaUiTextView step3Text = ViewBindings.findChildViewById(rootView, id);
      if (step3Text == null) {
        break missingId;
      }

      id = R.id.step3_title;
      KawaUiTextView step3Title = ViewBindings.findChildViewById(rootView, id);
      if (step3Title == null) {
        break missingId;
      }

      id = R.id.step4_title;
      KawaUiTextView step4Title = ViewBindings.findChildViewById(rootView, id);
      if (step4Title == null) {
        break missingId;
      }

      id = R.id.toolbar_delivery;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all 27 lookups succeed; a root that is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new DeliveryInfoBinding((ConstraintLayout) rootView, deliveryTitle, divider,
          dividerBottom, explanation, lineFromStep1ToStep2, popinDelivery24, popinDelivery48,
          popinDelivery72, popinDeliveryCheck, popinDeliveryFromTo, popinDeliveryStep1,
          popinDeliveryStep2, popinDeliveryStep3, popinDeliveryText1, popinDeliveryText2,
          popinDeliveryTitle1, popinDeliveryTitle2, popinDidYouKnowText, popinDidYouKnowTitle,
          step1Text, step1Title, step2Text, step2Title, step3Text, step3Title, step4Title, toolbar);
    }
    // For a tree lacking step4_title, the first 25 lookups succeed, the 26th breaks out, and this
    // builds a message ending in id/step4_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
