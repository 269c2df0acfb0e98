/*
 * Binds a ScrollView screen holding a title, a text entry area and a send button, either from a
 * fresh inflation of its layout or from an existing root. inflate always finishes by calling bind,
 * so both paths share the same lookups and the same failure rule: the first absent child stops
 * binding and raises an exception naming that id.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textarea.KawaUiTextArea;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ModifyMyReturnBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final KawaUiTextArea messageArea;

  @NonNull
  public final KawaUiTextView sectionTitle;

  @NonNull
  public final KawaUiButton sendMessageButton;

  public ModifyMyReturnBinding(@NonNull ScrollView rootView,
      @NonNull KawaUiTextArea messageArea, @NonNull KawaUiTextView sectionTitle,
      @NonNull KawaUiButton sendMessageButton) {
    this.rootView = rootView;
    this.messageArea = messageArea;
    this.sectionTitle = sectionTitle;
    this.sendMessageButton = sendMessageButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyMyReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that parent only shapes its layout params. Attaching
    // happens by hand afterwards, and requesting it with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_revamp_modify_my_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModifyMyReturnBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Field names and ids differ here: messageArea comes from messageTextArea, and sectionTitle
      // comes from sectionTitleTextView. Renaming an id in the layout therefore means changing
      // these lookups, not the fields.
      id = R.id.messageTextArea;
      KawaUiTextArea messageArea = ViewBindings.findChildViewById(rootView, id);
      if (messageArea == null) {
        break missingId;
      }

      id = R.id.sectionTitleTextView;
      KawaUiTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.sendMessageButton;
      KawaUiButton sendMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      return new ModifyMyReturnBinding((ScrollView) rootView, messageArea, sectionTitle,
          sendMessageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
