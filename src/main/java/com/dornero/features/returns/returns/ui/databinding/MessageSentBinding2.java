/*
 * Wraps a ScrollView screen whose only bound child is a button; the holder is created either by
 * inflate from its layout or by bind on an existing root.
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

public final class MessageSentBinding2 implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final KawaUiButton myOrdersButton;

  public MessageSentBinding2(@NonNull ScrollView rootView, @NonNull KawaUiButton myOrdersButton) {
    this.rootView = rootView;
    this.myOrdersButton = myOrdersButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageSentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // without adding it. The root is added afterwards only when asked, and a null parent with
    // attachToParent true throws from addView.
    View root = inflater.inflate(R.layout.fragment_revamp_message_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageSentBinding2 bind(@NonNull View rootView) {
    int id = R.id.myOrdersButton;
    KawaUiButton myOrdersButton = ViewBindings.findChildViewById(rootView, id);
    // With only one view there is no labelled block; a missing button throws at once, naming its
    // id.
    if (myOrdersButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new MessageSentBinding2((ScrollView) rootView, myOrdersButton);
  }
}
