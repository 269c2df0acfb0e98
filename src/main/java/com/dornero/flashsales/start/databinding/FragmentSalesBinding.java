/*
 * Binds the sales screen layout into one holder of final view references. inflate() creates the
 * view tree, then bind() looks up twelve required child views by ID and wraps them, together with
 * the root ConstraintLayout, into the holder. Because bind() throws instead of returning a partial
 * result, every field of a constructed binding obtained through bind() refers to a found view.
 * getRoot() exposes the top of the tree.
 */
package com.dornero.flashsales.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.start.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class FragmentSalesBinding implements ViewBinding {
  /**
   * The top of the inflated layout. bind() casts the passed view to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiButton acceptActionButton;

  @NonNull
  public final TextView acceptActionLabel;

  @NonNull
  public final Space cardTopSpace;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ConstraintLayout contentConstraint;

  @NonNull
  public final KawaUiTextView contentDescription;

  @NonNull
  public final ConstraintLayout intermediatePageContent;

  @NonNull
  public final ImageView pageBackground;

  @NonNull
  public final KawaUiButton rejectActionButton;

  @NonNull
  public final TextView rejectRejectLabel;

  @NonNull
  public final KawaUiNotification salesNotification;

  @NonNull
  public final KawaUiCircularProgressBar salesProgressBar;

  /**
   * The constructor only stores references and does no lookup or validation. Callers other than
   * bind() must themselves supply views that match the layout.
   */
  public FragmentSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiButton acceptActionButton, @NonNull TextView acceptActionLabel,
      @NonNull Space cardTopSpace, @NonNull CardView contentCard,
      @NonNull ConstraintLayout contentConstraint, @NonNull KawaUiTextView contentDescription,
      @NonNull ConstraintLayout intermediatePageContent, @NonNull ImageView pageBackground,
      @NonNull KawaUiButton rejectActionButton, @NonNull TextView rejectRejectLabel,
      @NonNull KawaUiNotification salesNotification,
      @NonNull KawaUiCircularProgressBar salesProgressBar) {
    this.rootView = rootView;
    this.acceptActionButton = acceptActionButton;
    this.acceptActionLabel = acceptActionLabel;
    this.cardTopSpace = cardTopSpace;
    this.contentCard = contentCard;
    this.contentConstraint = contentConstraint;
    this.contentDescription = contentDescription;
    this.intermediatePageContent = intermediatePageContent;
    this.pageBackground = pageBackground;
    this.rejectActionButton = rejectActionButton;
    this.rejectRejectLabel = rejectRejectLabel;
    this.salesNotification = salesNotification;
    this.salesProgressBar = salesProgressBar;
  }

  /**
   * Returns the same root instance that was passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout with attachToParent false, so the parent still supplies layout params but
   * the root is not added to it. The root is then attached by hand only when asked.
   */
  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs on the inflated root, not on the parent, so lookups stay within this layout.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. Any missing view jumps out of the labeled block
   * to one shared error path.
   */
  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path after the block can name the view that
    // was missing.
    int id;
    // Breaking out of this block skips the constructor and lands on the exception below; only a
    // fully successful lookup sequence returns from inside.
    missingId: {
      id = R.id.accept_action_button;
      // findChildViewById returns null when no child under rootView carries this ID, which
      // triggers the break.
      KawaUiButton acceptActionButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptActionButton == null) {
        break missingId;
      }

      id = R.id.accept_action_label;
      TextView acceptActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptActionLabel == null) {
        break missingId;
      }

      id = R.id.card_top_space;
      Space cardTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (cardTopSpace == null) {
        break missingId;
      }

      id = R.id.content_card;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.content_constraint;
      ConstraintLayout contentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraint == null) {
        break missingId;
      }

      id = R.id.content_description;
      KawaUiTextView contentDescription = ViewBindings.findChildViewById(rootView, id);
      if (contentDescription == null) {
        break missingId;
      }

      id = R.id.intermediate_page_content;
      ConstraintLayout intermediatePageContent = ViewBindings.findChildViewById(rootView, id);
      if (intermediatePageContent == null) {
        break missingId;
      }

      id = R.id.page_background;
      ImageView pageBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageBackground == null) {
        break missingId;
      }

      id = R.id.reject_action_button;
      KawaUiButton rejectActionButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectActionButton == null) {
        break missingId;
      }

      id = R.id.reject_reject_label;
      TextView rejectRejectLabel = ViewBindings.findChildViewById(rootView, id);
      if (rejectRejectLabel == null) {
        break missingId;
      }

      id = R.id.sales_notification;
      KawaUiNotification salesNotification = ViewBindings.findChildViewById(rootView, id);
      if (salesNotification == null) {
        break missingId;
      }

      id = R.id.sales_progress_bar;
      KawaUiCircularProgressBar salesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (salesProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentSalesBinding((ConstraintLayout) rootView, acceptActionButton,
          acceptActionLabel, cardTopSpace, contentCard, contentConstraint, contentDescription,
          intermediatePageContent, pageBackground, rejectActionButton, rejectRejectLabel,
          salesNotification, salesProgressBar);
    }
    // Turns the numeric ID into its resource name so the message is readable. Because lookups run
    // in order, only the first missing view is reported. For example, if both sales_notification
    // and sales_progress_bar were absent, the eleventh lookup breaks out and only
    // sales_notification is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
