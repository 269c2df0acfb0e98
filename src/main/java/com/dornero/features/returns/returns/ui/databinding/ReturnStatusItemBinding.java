/*
 * Wraps the return status item under a constraint layout: a title, three status texts, three
 * images, a layout around the first status, a connector line, a separator and one more plain view.
 * Inflate builds it and hands it to bind, which checks all eleven children in order before
 * creating an instance.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ReturnStatusItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Spelled conectorLine in both the field and the ID it is looked up by, so both must change
   * together.
   */
  public final View conectorLine;

  public final LinearLayout firstStatusLayout;

  public final KawaUiTextView firstStatusText;

  public final KawaUiTextView secondStatusText;

  public final View separator;

  public final ImageView statusFirstImage;

  public final ImageView statusSecondImage;

  public final ImageView statusThirdImage;

  public final KawaUiTextView statusTitle;

  public final KawaUiTextView thirdStatusText;

  /**
   * Typed as a plain View, as are conectorLine and separator, so any view type carrying these IDs
   * satisfies bind.
   */
  public final View view8;

  /**
   * Parameters follow bind's alphabetical lookup order. Three image views, four text views and
   * three plain views share types, so swapping arguments of one type still compiles but binds the
   * wrong views.
   */
  public ReturnStatusItemBinding(ConstraintLayout rootView, View conectorLine,
      LinearLayout firstStatusLayout, KawaUiTextView firstStatusText,
      KawaUiTextView secondStatusText, View separator, ImageView statusFirstImage,
      ImageView statusSecondImage, ImageView statusThirdImage, KawaUiTextView statusTitle,
      KawaUiTextView thirdStatusText, View view8) {
    this.rootView = rootView;
    this.conectorLine = conectorLine;
    this.firstStatusLayout = firstStatusLayout;
    this.firstStatusText = firstStatusText;
    this.secondStatusText = secondStatusText;
    this.separator = separator;
    this.statusFirstImage = statusFirstImage;
    this.statusSecondImage = statusSecondImage;
    this.statusThirdImage = statusThirdImage;
    this.statusTitle = statusTitle;
    this.thirdStatusText = thirdStatusText;
    this.view8 = view8;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id before the lookup, so a break carries the right ID. The order is
   * alphabetical by ID, so the three status images are checked between separator and statusTitle
   * rather than beside their texts. If only secondStatusText and statusThirdImage are missing, the
   * message names secondStatusText.
   */
  public static ReturnStatusItemBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.conectorLine;
      View conectorLine = ViewBindings.findChildViewById(rootView, id);
      if (conectorLine == null) {
        break missingId;
      }

      id = R.id.firstStatusLayout;
      LinearLayout firstStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstStatusLayout == null) {
        break missingId;
      }

      id = R.id.firstStatusText;
      KawaUiTextView firstStatusText = ViewBindings.findChildViewById(rootView, id);
      if (firstStatusText == null) {
        break missingId;
      }

      id = R.id.secondStatusText;
      KawaUiTextView secondStatusText = ViewBindings.findChildViewById(rootView, id);
      if (secondStatusText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.statusFirstImage;
      ImageView statusFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (statusFirstImage == null) {
        break missingId;
      }

      id = R.id.statusSecondImage;
      ImageView statusSecondImage = ViewBindings.findChildViewById(rootView, id);
      if (statusSecondImage == null) {
        break missingId;
      }

      id = R.id.statusThirdImage;
      ImageView statusThirdImage = ViewBindings.findChildViewById(rootView, id);
      if (statusThirdImage == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      KawaUiTextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.thirdStatusText;
      KawaUiTextView thirdStatusText = ViewBindings.findChildViewById(rootView, id);
      if (thirdStatusText == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ReturnStatusItemBinding((ConstraintLayout) rootView, conectorLine,
          firstStatusLayout, firstStatusText, secondStatusText, separator, statusFirstImage,
          statusSecondImage, statusThirdImage, statusTitle, thirdStatusText, view8);
    }
    // id holds the missing child's ID, which is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ReturnStatusItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent only lends layout params here. The root is added by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_revamp_confirmation_return_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ReturnStatusItemBinding.bind(root);
  }
}
