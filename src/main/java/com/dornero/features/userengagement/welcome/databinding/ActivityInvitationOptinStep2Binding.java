/*
 * Binds the views of the second invitation opt-in step from a root view the caller has already
 * inflated. It needs a ConstraintLayout with id activity_invitation_optin_step2, an accept button
 * and a radio group of options. All three are required, so bind either returns a complete binding
 * or throws naming the first absent id.
 */
package com.dornero.features.userengagement.welcome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.userengagement.welcome.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.radio.KawaUiRadioGroup2;

public final class ActivityInvitationOptinStep2Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final KawaUiButton buttonAccept;

  @NonNull
  public final KawaUiRadioGroup2 options;

  public ActivityInvitationOptinStep2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout layout, @NonNull KawaUiButton buttonAccept,
      @NonNull KawaUiRadioGroup2 options) {
    this.rootView = rootView;
    this.layout = layout;
    this.buttonAccept = buttonAccept;
    this.options = options;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationOptinStep2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break carries the id of the failed lookup to the error
    // path below. For example, a missing radio group leaves id as R.id.options.
    missingId: {
      id = R.id.activity_invitation_optin_step2;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.buttonAccept;
      KawaUiButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.options;
      KawaUiRadioGroup2 options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The root is kept uncast, as in step 1, and the layout is a distinct view located by its
      // own id.
      return new ActivityInvitationOptinStep2Binding(rootView, layout, buttonAccept, options);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
