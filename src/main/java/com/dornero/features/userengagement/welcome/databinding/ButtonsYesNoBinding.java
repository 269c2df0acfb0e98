/*
 * Binds a yes/no button pair from a root view the caller supplies: a KawaUiTextView for buttonNo
 * and a KawaUiButton for buttonYes. bind looks both up and returns a binding only if both exist.
 * Otherwise it throws a NullPointerException naming the missing id.
 */
package com.dornero.features.userengagement.welcome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.userengagement.welcome.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ButtonsYesNoBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KawaUiTextView buttonNo;

  @NonNull
  public final KawaUiButton buttonYes;

  public ButtonsYesNoBinding(@NonNull View rootView, @NonNull KawaUiTextView buttonNo,
      @NonNull KawaUiButton buttonYes) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonsYesNoBinding bind(@NonNull View rootView) {
    int id;
    // buttonNo is checked first, so if both views are missing the message names buttonNo.
    missingId: {
      id = R.id.buttonNo;
      KawaUiTextView buttonNo = ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      KawaUiButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // The root is stored as given, so any View type works as the container.
      return new ButtonsYesNoBinding(rootView, buttonNo, buttonYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
