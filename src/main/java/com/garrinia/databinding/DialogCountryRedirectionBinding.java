/*
 * Binds the dialog_country_redirection layout: a LinearLayout root with a title, a message,
 * confirm and cancel buttons, a spacer and an app store image button. inflate inflates the layout
 * and hands the root to bind. bind looks up the six views in a fixed order and throws at the first
 * one absent, naming its resource.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.R;

public final class DialogCountryRedirectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView appStoreButton;

  @NonNull
  public final KawaUiButton cancelButton;

  @NonNull
  public final KawaUiButton confirmButton;

  @NonNull
  public final KawaUiTextView message;

  /**
   * The spacer is held as a Space only because bind requires it; the binding gives no other use
   * for it, yet removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space spacerButton;

  @NonNull
  public final KawaUiTextView title;

  public DialogCountryRedirectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView appStoreButton, @NonNull KawaUiButton cancelButton,
      @NonNull KawaUiButton confirmButton, @NonNull KawaUiTextView message,
      @NonNull Space spacerButton, @NonNull KawaUiTextView title) {
    this.rootView = rootView;
    this.appStoreButton = appStoreButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.message = message;
    this.spacerButton = spacerButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent supplies layout params; with attachToParent true it must be non-null, since addView
   * is then called on it.
   */
  @NonNull
  public static DialogCountryRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.dialog_country_redirection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryRedirectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // These ids are looked up in the order appStoreButton, cancelButton, confirmButton, message,
      // spacerButton, title, so with several missing only the earliest in that order is named.
      id = R.id.appStoreButton;
      AppCompatImageView appStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (appStoreButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      KawaUiButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      KawaUiButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message;
      KawaUiTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.spacerButton;
      Space spacerButton = ViewBindings.findChildViewById(rootView, id);
      if (spacerButton == null) {
        break missingId;
      }

      // R.id.title is also used by the country list layout; each binding searches only its own
      // root, so the shared id does not mix them up.
      id = R.id.title;
      KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // views were found.
      return new DialogCountryRedirectionBinding((LinearLayout) rootView, appStoreButton,
          cancelButton, confirmButton, message, spacerButton, title);
    }
    // The id still holds the failed lookup's id, so the message names exactly that resource, for
    // example the confirm button's id when cancel was found but confirm was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
