/*
 * Wraps the ticket-status item for a return without an arbitration path: a download button and
 * five text views, bound from the parent the layout was inflated into. Unlike the other bindings
 * here, inflate always attaches to a required parent and then binds that parent. As a result
 * rootView is the caller's parent rather than a view created from the layout.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class NoArbitrationPathReturnTicketStatusItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever parent the layout was inflated into, not a fixed
   * layout root.
   */
  public final View rootView;

  public final KawaUiButton downloadTicketButton;

  public final KawaUiTextView firstStatusSubText;

  public final KawaUiTextView firstTicketStepText;

  public final KawaUiTextView noAvailableTicketText;

  public final KawaUiTextView secondTicketStepText;

  public final KawaUiTextView thirdTicketStepText;

  public NoArbitrationPathReturnTicketStatusItemBinding(View rootView,
      KawaUiButton downloadTicketButton, KawaUiTextView firstStatusSubText,
      KawaUiTextView firstTicketStepText, KawaUiTextView noAvailableTicketText,
      KawaUiTextView secondTicketStepText, KawaUiTextView thirdTicketStepText) {
    this.rootView = rootView;
    this.downloadTicketButton = downloadTicketButton;
    this.firstStatusSubText = firstStatusSubText;
    this.firstTicketStepText = firstTicketStepText;
    this.noAvailableTicketText = noAvailableTicketText;
    this.secondTicketStepText = secondTicketStepText;
    this.thirdTicketStepText = thirdTicketStepText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The six children are checked in field order, download button first and third step text last.
   * The first missing one ends the block and is the only one named in the exception. No cast of
   * rootView happens, so any view type is accepted as root.
   */
  public static NoArbitrationPathReturnTicketStatusItemBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.downloadTicketButton;
      KawaUiButton downloadTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadTicketButton == null) {
        break missingId;
      }

      id = R.id.firstStatusSubText;
      KawaUiTextView firstStatusSubText = ViewBindings.findChildViewById(rootView, id);
      if (firstStatusSubText == null) {
        break missingId;
      }

      id = R.id.firstTicketStepText;
      KawaUiTextView firstTicketStepText = ViewBindings.findChildViewById(rootView, id);
      if (firstTicketStepText == null) {
        break missingId;
      }

      id = R.id.noAvailableTicketText;
      KawaUiTextView noAvailableTicketText = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableTicketText == null) {
        break missingId;
      }

      id = R.id.secondTicketStepText;
      KawaUiTextView secondTicketStepText = ViewBindings.findChildViewById(rootView, id);
      if (secondTicketStepText == null) {
        break missingId;
      }

      id = R.id.thirdTicketStepText;
      KawaUiTextView thirdTicketStepText = ViewBindings.findChildViewById(rootView, id);
      if (thirdTicketStepText == null) {
        break missingId;
      }

      return new NoArbitrationPathReturnTicketStatusItemBinding(rootView, downloadTicketButton,
          firstStatusSubText, firstTicketStepText, noAvailableTicketText, secondTicketStepText,
          thirdTicketStepText);
    }
    // id holds the ID of the missing child when a break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NoArbitrationPathReturnTicketStatusItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A null parent is rejected here with a NullPointerException naming it, before any inflation
    // takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent and no attach flag attaches the new views to parent at
    // once. Binding parent then makes every lookup search all of parent, so a parent that already
    // holds views with these IDs may yield those views instead.
    inflater.inflate(R.layout.view_revamp_confirmation_no_arbitration_path_return_ticket_status_item, parent);
    return NoArbitrationPathReturnTicketStatusItemBinding.bind(parent);
  }
}
