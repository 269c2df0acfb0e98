/*
 * Maps an already-inflated credentials form, rooted at a NestedScrollView, to typed fields: the
 * email and password inputs, the buttons, the forgot-password text and two LinearLayout
 * containers. There is no inflate helper, so callers inflate the layout elsewhere and pass its
 * root to bind. bind resolves all seven children in a fixed order. It returns a binding only if
 * every view is found, and otherwise throws on the first absent ID.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.login.R;

public final class LoginCredentialsBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as a NestedScrollView, so the form's top element must be one
   * or the cast in bind fails.
   */
  public final NestedScrollView rootView;

  public final KawaUiButton loginCredentialsBtn;

  public final KawaUiTextInput loginEmailInput;

  public final KawaUiButton loginFacebookBtn;

  public final LinearLayout loginFacebookContainer;

  public final KawaUiTextView loginForgotPasswordBtn;

  public final KawaUiTextInput loginPasswordInput;

  public final LinearLayout loginThirdPartyMailAlreadyUse;

  /**
   * The arguments are stored without checks, so the views are guaranteed non-null only when the
   * binding comes from bind.
   */
  public LoginCredentialsBinding(NestedScrollView rootView,
      KawaUiButton loginCredentialsBtn, KawaUiTextInput loginEmailInput,
      KawaUiButton loginFacebookBtn, LinearLayout loginFacebookContainer,
      KawaUiTextView loginForgotPasswordBtn,
      KawaUiTextInput loginPasswordInput,
      LinearLayout loginThirdPartyMailAlreadyUse) {
    this.rootView = rootView;
    this.loginCredentialsBtn = loginCredentialsBtn;
    this.loginEmailInput = loginEmailInput;
    this.loginFacebookBtn = loginFacebookBtn;
    this.loginFacebookContainer = loginFacebookContainer;
    this.loginForgotPasswordBtn = loginForgotPasswordBtn;
    this.loginPasswordInput = loginPasswordInput;
    this.loginThirdPartyMailAlreadyUse = loginThirdPartyMailAlreadyUse;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LoginCredentialsBinding bind(View rootView) {
    int id;
    // The lookup order decides which ID is reported when several views are absent. For example, if
    // both login_email_input and login_password_input are missing, the message names
    // login_email_input because its check runs second and the password check runs sixth.
    missingId: {
      id = R.id.login_credentials_btn;
      KawaUiButton loginCredentialsBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginCredentialsBtn == null) {
        break missingId;
      }

      id = R.id.login_email_input;
      KawaUiTextInput loginEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (loginEmailInput == null) {
        break missingId;
      }

      id = R.id.login_facebook_btn;
      KawaUiButton loginFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookBtn == null) {
        break missingId;
      }

      id = R.id.login_facebook_container;
      // findChildViewById casts to the declared type, so the view with this ID must be a
      // LinearLayout or a subclass, or this assignment throws.
      LinearLayout loginFacebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFacebookContainer == null) {
        break missingId;
      }

      id = R.id.login_forgot_password_btn;
      KawaUiTextView loginForgotPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginForgotPasswordBtn == null) {
        break missingId;
      }

      id = R.id.login_password_input;
      KawaUiTextInput loginPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordInput == null) {
        break missingId;
      }

      id = R.id.login_third_party_mail_already_use;
      LinearLayout loginThirdPartyMailAlreadyUse = ViewBindings.findChildViewById(rootView, id);
      if (loginThirdPartyMailAlreadyUse == null) {
        break missingId;
      }

      // At this point all seven lookups have succeeded, so every reference passed on is non-null.
      return new LoginCredentialsBinding((NestedScrollView) rootView, loginCredentialsBtn,
          loginEmailInput, loginFacebookBtn, loginFacebookContainer, loginForgotPasswordBtn,
          loginPasswordInput, loginThirdPartyMailAlreadyUse);
    }
    // Converts the integer ID left by the failed check into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
