/*
 * Binds the return type picker: a scrolling root with a card container, two texts, two return
 * buttons and a ticket image. inflate builds the view tree and passes its root to bind. bind
 * resolves each child by ID in the order the fields are declared. The first absent ID ends binding
 * with a NullPointerException that names it; otherwise the constructor receives all six views
 * along with the root.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.ui.widget.formatedview.FormatedButton;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class PickReturnTypeBinding implements ViewBinding {
  public final ScrollView rootView;

  /**
   * A LinearLayout is expected at this ID, and another view type there would fail the cast in
   * bind.
   */
  public final LinearLayout cardContainer;

  public final FormatedTextView labelDescription;

  public final FormatedTextView nonMerciTv;

  public final FormatedButton returnPlaceButton;

  public final FormatedButton returnPreviewButton;

  public final VPImageView ticketImage;

  public PickReturnTypeBinding(ScrollView rootView, LinearLayout cardContainer,
      FormatedTextView labelDescription, FormatedTextView nonMerciTv,
      FormatedButton returnPlaceButton, FormatedButton returnPreviewButton,
      VPImageView ticketImage) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.labelDescription = labelDescription;
    this.nonMerciTv = nonMerciTv;
    this.returnPlaceButton = returnPlaceButton;
    this.returnPreviewButton = returnPreviewButton;
    this.ticketImage = ticketImage;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static PickReturnTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout parameters. Attachment
    // follows on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_return_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PickReturnTypeBinding bind(View rootView) {
    int id;
    // Each lookup writes its ID to id first, so on a break the message names the missing view. For
    // example, with returnPreviewButton absent, cardContainer through returnPlaceButton are found,
    // the block exits, and ticketImage is never searched.
    missingId: {
      id = R.id.cardContainer;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.labelDescription;
      FormatedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.nonMerciTv;
      FormatedTextView nonMerciTv = ViewBindings.findChildViewById(rootView, id);
      if (nonMerciTv == null) {
        break missingId;
      }

      id = R.id.returnPlaceButton;
      FormatedButton returnPlaceButton = ViewBindings.findChildViewById(rootView, id);
      if (returnPlaceButton == null) {
        break missingId;
      }

      id = R.id.returnPreviewButton;
      FormatedButton returnPreviewButton = ViewBindings.findChildViewById(rootView, id);
      if (returnPreviewButton == null) {
        break missingId;
      }

      id = R.id.ticketImage;
      // ticketImage is required like the other children, so a layout without it cannot be bound by
      // this class.
      VPImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      // The cast requires a ScrollView root, and it runs only after all six children have been
      // found.
      return new PickReturnTypeBinding((ScrollView) rootView, cardContainer, labelDescription,
          nonMerciTv, returnPlaceButton, returnPreviewButton, ticketImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
