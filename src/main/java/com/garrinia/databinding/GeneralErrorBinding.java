/*
 * Binds the general error screen layout: a ConstraintLayout root with a title, KawaUi body text,
 * navigation icon, notification view and retry button. inflate builds the tree and passes its root
 * to bind, which looks up all five children by ID in a fixed order. The binding is created only
 * after every lookup succeeds; otherwise a NullPointerException names the first absent ID.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.R;

public final class GeneralErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView bodyText;

  /**
   * errorTitle is typed as a plain TextView, unlike bodyText, so only TextView methods are
   * reachable through this field without a cast.
   */
  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView navigationIcon;

  @NonNull
  public final KawaUiNotification notification;

  @NonNull
  public final KawaUiButton retryButton;

  public GeneralErrorBinding(@NonNull ConstraintLayout rootView, @NonNull KawaUiTextView bodyText,
      @NonNull TextView errorTitle, @NonNull ImageView navigationIcon,
      @NonNull KawaUiNotification notification, @NonNull KawaUiButton retryButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.errorTitle = errorTitle;
    this.navigationIcon = navigationIcon;
    this.notification = notification;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps its layout params for the root. Attaching
    // happens only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_general_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralErrorBinding bind(@NonNull View rootView) {
    int id;
    // Checks run body_text, error_title, navigationIcon, notification, retry_button. With several
    // views absent, only the earliest in this order is reported, since the block exits at the
    // first null.
    missingId: {
      id = R.id.body_text;
      KawaUiTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.navigationIcon;
      ImageView navigationIcon = ViewBindings.findChildViewById(rootView, id);
      if (navigationIcon == null) {
        break missingId;
      }

      id = R.id.notification;
      KawaUiNotification notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.retry_button;
      KawaUiButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new GeneralErrorBinding((ConstraintLayout) rootView, bodyText, errorTitle,
          navigationIcon, notification, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
