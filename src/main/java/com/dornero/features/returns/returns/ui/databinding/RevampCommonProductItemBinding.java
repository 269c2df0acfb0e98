/*
 * Binds the shared product item: a card container, a product image, a separator, and text views
 * for the title, description, price, chosen amount, return reason, a why label and a comment.
 * inflate creates the view tree and passes its root to bind. bind looks up all ten children by ID,
 * in alphabetical order of the field names, and builds the instance. If any child is missing,
 * binding stops at that ID, a NullPointerException names it, and no instance is returned.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;

public final class RevampCommonProductItemBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView amountChosenText;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView comment;

  /**
   * The card is a child found by ID, not the root; rootView is a ConstraintLayout.
   */
  public final androidx.cardview.widget.CardView containerCardView;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView descriptionText;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView priceText;

  public final com.garrinia.ui.widget.VPImageView productImage;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView returnReasonText;

  /**
   * Typed as a plain View, so any view type at this ID binds.
   */
  public final View separator;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView titleText;

  public final com.dornero.kawaui.atom.textview.KawaUiTextView whyText;

  public RevampCommonProductItemBinding(androidx.constraintlayout.widget.ConstraintLayout rootView,
      com.dornero.kawaui.atom.textview.KawaUiTextView amountChosenText,
      com.dornero.kawaui.atom.textview.KawaUiTextView comment,
      androidx.cardview.widget.CardView containerCardView,
      com.dornero.kawaui.atom.textview.KawaUiTextView descriptionText,
      com.dornero.kawaui.atom.textview.KawaUiTextView priceText,
      com.garrinia.ui.widget.VPImageView productImage,
      com.dornero.kawaui.atom.textview.KawaUiTextView returnReasonText, View separator,
      com.dornero.kawaui.atom.textview.KawaUiTextView titleText,
      com.dornero.kawaui.atom.textview.KawaUiTextView whyText) {
    this.rootView = rootView;
    this.amountChosenText = amountChosenText;
    this.comment = comment;
    this.containerCardView = containerCardView;
    this.descriptionText = descriptionText;
    this.priceText = priceText;
    this.productImage = productImage;
    this.returnReasonText = returnReasonText;
    this.separator = separator;
    this.titleText = titleText;
    this.whyText = whyText;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static RevampCommonProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters during inflation. Attaching is a separate step taken
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_revamp_common_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RevampCommonProductItemBinding bind(View rootView) {
    int id;
    // id holds the ID currently being searched, so a break reports exactly that view. For example,
    // if priceText is absent, the first four lookups succeed, the block exits with id equal to
    // R.id.priceText, and the last five views are not searched.
    missingId: {
      id = R.id.amountChosenText;
      com.dornero.kawaui.atom.textview.KawaUiTextView amountChosenText = ViewBindings.findChildViewById(rootView, id);
      if (amountChosenText == null) {
        break missingId;
      }

      id = R.id.comment;
      com.dornero.kawaui.atom.textview.KawaUiTextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.containerCardView;
      androidx.cardview.widget.CardView containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      com.dornero.kawaui.atom.textview.KawaUiTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.priceText;
      com.dornero.kawaui.atom.textview.KawaUiTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productImage;
      com.garrinia.ui.widget.VPImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.returnReasonText;
      com.dornero.kawaui.atom.textview.KawaUiTextView returnReasonText = ViewBindings.findChildViewById(rootView, id);
      if (returnReasonText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.titleText;
      com.dornero.kawaui.atom.textview.KawaUiTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.whyText;
      com.dornero.kawaui.atom.textview.KawaUiTextView whyText = ViewBindings.findChildViewById(rootView, id);
      if (whyText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. With seven KawaUiTextView parameters, swapping
      // two would still compile and would bind the wrong views to the fields.
      return new RevampCommonProductItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, amountChosenText, comment,
          containerCardView, descriptionText, priceText, productImage, returnReasonText, separator,
          titleText, whyText);
    }
    // Reached only by a break. getResourceName turns the stored numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
