/*
 * Binds the search panel: a ConstraintLayout root with a notification view and a text input, found
 * by the ids notification and search_input_text. It has only bind and no inflate, so it must be
 * given a view already inflated elsewhere. ActivityPickUpPointBinding does this for its
 * search_view child.
 */
package com.dornero.pickuppoint.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.pickuppoint.R;

public final class SearchViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiNotification notificationView;

  @NonNull
  public final KawaUiTextInput searchInputText;

  public SearchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiNotification notificationView, @NonNull KawaUiTextInput searchInputText) {
    this.rootView = rootView;
    this.notificationView = notificationView;
    this.searchInputText = searchInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    int id;
    // The notification is checked first, so with both children missing the error names
    // R.id.notification.
    missingId: {
      id = R.id.notification;
      KawaUiNotification notificationView = ViewBindings.findChildViewById(rootView, id);
      if (notificationView == null) {
        break missingId;
      }

      id = R.id.search_input_text;
      KawaUiTextInput searchInputText = ViewBindings.findChildViewById(rootView, id);
      if (searchInputText == null) {
        break missingId;
      }

      // The view passed in becomes the root itself and must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new SearchViewBinding((ConstraintLayout) rootView, notificationView, searchInputText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
