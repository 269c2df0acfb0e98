/*
 * Binds the notification layout: an icon and a text view under a ConstraintLayout root. The root
 * also serves as notificationContainer, so both fields hold one object. bind() resolves the two
 * children by ID before building the binding.
 */
package com.dornero.kawaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final KawaUiTextView notificationText;

  /**
   * Parameter order differs from field order: the container comes last, after the icon and the
   * text.
   */
  public NotificationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationIcon, @NonNull KawaUiTextView notificationText,
      @NonNull ConstraintLayout notificationContainer) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.notificationIcon = notificationIcon;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the text, so when both are missing the exception names
      // notificationIcon.
      id = R.id.notificationIcon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationText;
      KawaUiTextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. The same
      // reference is then passed as both the root and the container.
      ConstraintLayout notificationContainer = (ConstraintLayout) rootView;

      return new NotificationLayoutBinding(notificationContainer, notificationIcon,
          notificationText, notificationContainer);
    }
    // Reached only by a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
