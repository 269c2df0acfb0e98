/*
 * Wraps the three-button card from fragment_adotmob_permission so callers reach each button
 * through a final field instead of repeated lookups. inflate builds the view tree and hands its
 * root to bind, which finds each button by ID and either returns a fully populated binding or
 * throws when any of them is absent.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.R;
import com.garrinia.ui.widget.formatedview.FormatedButton;

public final class AdotmobPermissionBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FormatedButton acceptButton;

  @NonNull
  public final FormatedButton declineButton;

  @NonNull
  public final FormatedButton personalisationButton;

  public AdotmobPermissionBinding(@NonNull CardView rootView,
      @NonNull FormatedButton acceptButton, @NonNull FormatedButton declineButton,
      @NonNull FormatedButton personalisationButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.personalisationButton = personalisationButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdotmobPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false still lets the parent supply layout params.
    // Attaching happens only through the explicit addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_adotmob_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdotmobPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so after a break the exception names exactly the
    // first absent view. If declineButton is absent, acceptButton was already found and the
    // message ends with the declineButton resource name.
    missingId: {
      id = R.id.acceptButton;
      FormatedButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      FormatedButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.personalisationButton;
      FormatedButton personalisationButton = ViewBindings.findChildViewById(rootView, id);
      if (personalisationButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CardView.
      return new AdotmobPermissionBinding((CardView) rootView, acceptButton, declineButton,
          personalisationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
