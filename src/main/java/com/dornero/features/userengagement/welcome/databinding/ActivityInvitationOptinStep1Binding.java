/*
 * Wraps an already inflated view tree for the first invitation opt-in step. bind requires a
 * ConstraintLayout with id activity_invitation_optin_step1, a more-options text view and a yes
 * button. It picks up a buttons container only if one exists. There is no inflate method, so the
 * caller must supply the root view.
 */
package com.dornero.features.userengagement.welcome.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.userengagement.welcome.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ActivityInvitationOptinStep1Binding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final KawaUiTextView buttonMoreOptions;

  @NonNull
  public final KawaUiButton buttonYes;

  /**
   * The only field that may be null, so code reading it must check first; the other views are
   * guaranteed non-null once bind returns.
   */
  @Nullable
  public final LinearLayout buttons;

  public ActivityInvitationOptinStep1Binding(@NonNull View rootView,
      @NonNull ConstraintLayout layout, @NonNull KawaUiTextView buttonMoreOptions,
      @NonNull KawaUiButton buttonYes, @Nullable LinearLayout buttons) {
    this.rootView = rootView;
    this.layout = layout;
    this.buttonMoreOptions = buttonMoreOptions;
    this.buttonYes = buttonYes;
    this.buttons = buttons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationOptinStep1Binding bind(@NonNull View rootView) {
    int id;
    // If any of the three required lookups fails, the block is left with id set to the missing
    // view, and the code after the block turns that id into the exception message.
    missingId: {
      id = R.id.activity_invitation_optin_step1;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.buttonMoreOptions;
      KawaUiTextView buttonMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOptions == null) {
        break missingId;
      }

      id = R.id.buttonYes;
      KawaUiButton buttonYes = ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, R.id.buttons);

      // rootView is stored as a plain View without a cast, so the root may be of any type; the
      // ConstraintLayout is a separate view found by id.
      return new ActivityInvitationOptinStep1Binding(rootView, layout, buttonMoreOptions, buttonYes,
          buttons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
