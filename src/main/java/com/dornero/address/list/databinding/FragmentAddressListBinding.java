/*
 * Binds the views of the fragment_address_list layout under a ConstraintLayout root: the address
 * RecyclerView, an empty-state group (its layout, title, subtitle and call-to-action button) and a
 * notification view. inflate creates the view tree and passes it to bind. bind finds the six
 * required children in a fixed order and builds the binding only once all of them are present. The
 * result exposes each view as a non-null final field, and getRoot returns the root itself.
 */
package com.dornero.address.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.address.list.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class FragmentAddressListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressRecyclerview;

  @NonNull
  public final KawaUiButton emptyListCta;

  @NonNull
  public final RelativeLayout emptyListLayout;

  @NonNull
  public final KawaUiTextView emptyListSubtitle;

  @NonNull
  public final KawaUiTextView emptyListTitle;

  @NonNull
  public final KawaUiNotification notification;

  /**
   * Stores the views as given, without checking them. bind is the path that confirms each one
   * exists before it calls this constructor.
   */
  public FragmentAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressRecyclerview, @NonNull KawaUiButton emptyListCta,
      @NonNull RelativeLayout emptyListLayout, @NonNull KawaUiTextView emptyListSubtitle,
      @NonNull KawaUiTextView emptyListTitle, @NonNull KawaUiNotification notification) {
    this.rootView = rootView;
    this.addressRecyclerview = addressRecyclerview;
    this.emptyListCta = emptyListCta;
    this.emptyListLayout = emptyListLayout;
    this.emptyListSubtitle = emptyListSubtitle;
    this.emptyListTitle = emptyListTitle;
    this.notification = notification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the root take layout params from
    // the parent while this method keeps control of attachment. A non-null parent is therefore
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the search, so breaking out of this block carries the
    // first missing ID to the error path. Views later in the order are never looked up.
    missingId: {
      id = R.id.address_recyclerview;
      RecyclerView addressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerview == null) {
        break missingId;
      }

      id = R.id.emptyListCta;
      KawaUiButton emptyListCta = ViewBindings.findChildViewById(rootView, id);
      if (emptyListCta == null) {
        break missingId;
      }

      id = R.id.emptyListLayout;
      RelativeLayout emptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLayout == null) {
        break missingId;
      }

      id = R.id.emptyListSubtitle;
      KawaUiTextView emptyListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSubtitle == null) {
        break missingId;
      }

      id = R.id.emptyListTitle;
      KawaUiTextView emptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.notification;
      KawaUiNotification notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of reaching the constructor.
      return new FragmentAddressListBinding((ConstraintLayout) rootView, addressRecyclerview,
          emptyListCta, emptyListLayout, emptyListSubtitle, emptyListTitle, notification);
    }
    // Suppose emptyListTitle is missing. The lookups from address_recyclerview through
    // emptyListSubtitle succeed, id is left as R.id.emptyListTitle, and the message ends with its
    // full resource name, of the form package:id/emptyListTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
