/*
 * Binds a ConstraintLayout-rooted prompt to typed fields: one KawaUi button, one text input, a
 * ProgressBar and a message text view. There is no inflate helper, so the caller passes an
 * inflated root to bind. bind looks up the four children by ID and either builds the binding or
 * throws an exception naming the missing ID.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.login.R;

public final class LoginPromptBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final KawaUiButton button;

  public final KawaUiTextInput input;

  public final ProgressBar loadingProgress;

  public final KawaUiTextView message;

  public LoginPromptBinding(ConstraintLayout rootView, KawaUiButton button,
      KawaUiTextInput input, ProgressBar loadingProgress,
      KawaUiTextView message) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    this.loadingProgress = loadingProgress;
    this.message = message;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoginPromptBinding bind(View rootView) {
    int id;
    // Lookups run in the order button, input, loading_progress, message. A layout lacking both
    // input and message reports input.
    missingId: {
      id = R.id.button;
      KawaUiButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input;
      KawaUiTextInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // The assignment casts to the platform ProgressBar, so the view with this ID must be a
      // ProgressBar or a subclass.
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.message;
      KawaUiTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a prompt layout with another root type fails here
      // even when all four children exist.
      return new LoginPromptBinding((ConstraintLayout) rootView, button, input, loadingProgress,
          message);
    }
    // Reached only through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
