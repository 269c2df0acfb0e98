/*
 * Holds typed references to an error-state section: a call-to-action button, a title, a
 * description, an image and their LinearLayout container, all found under a given root view. The
 * static bind method looks up each child by resource ID in a fixed order. It either returns a
 * binding with every field set or throws, so a caller never receives an instance with a null
 * field. Only bind is offered, so the caller supplies a view tree that already exists.
 */
package com.dornero.features.account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.account.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ErrorStateBinding implements ViewBinding {
  /**
   * The view passed to bind, stored without any cast, so a root of any View type is accepted;
   * getRoot returns this same instance.
   */
  public final View root;

  public final KawaUiButton cta;

  public final KawaUiTextView errorDescription;

  public final ImageView errorImage;

  public final LinearLayout errorStateLayout;

  public final KawaUiTextView errorTitle;

  public ErrorStateBinding(View root, KawaUiButton cta,
      KawaUiTextView errorDescription, ImageView errorImage,
      LinearLayout errorStateLayout, KawaUiTextView errorTitle) {
    this.root = root;
    this.cta = cta;
    this.errorDescription = errorDescription;
    this.errorImage = errorImage;
    this.errorStateLayout = errorStateLayout;
    this.errorTitle = errorTitle;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ErrorStateBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared error path
    // below, with id still holding the ID that failed.
    missingId: {
      id = R.id.cta;
      KawaUiButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.errorDescription;
      KawaUiTextView errorDescription = ViewBindings.findChildViewById(rootView, id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.errorImage;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.errorStateLayout;
      LinearLayout errorStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorStateLayout == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      KawaUiTextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      return new ErrorStateBinding(rootView, cta, errorDescription, errorImage, errorStateLayout,
          errorTitle);
    }
    // Turns the failing ID into its full resource name, in the form package:type/entry, for the
    // message; the exception stops binding of a layout that lacks one of the required views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
