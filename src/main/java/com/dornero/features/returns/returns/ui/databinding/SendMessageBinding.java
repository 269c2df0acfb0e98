/*
 * Binds a ConstraintLayout message form made of two text views, an editable field, a button and a
 * plain separator view, using a widget set different from the other bindings in this package. It
 * can inflate its own layout or bind an existing root. Both routes end in bind, which fills all
 * five fields or throws naming the first absent id.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.garrinia.ui.widget.formatedview.FormatedButton;
import com.garrinia.ui.widget.formatedview.FormatedEditText;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class SendMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FormatedTextView bottomText;

  @NonNull
  public final FormatedButton labelAttributionButton;

  @NonNull
  public final FormatedEditText messageEditText;

  /**
   * Declared as a plain View, so any view type with the separator id satisfies the lookup, and no
   * widget-specific methods are available through this field.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final FormatedTextView topText;

  public SendMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormatedTextView bottomText, @NonNull FormatedButton labelAttributionButton,
      @NonNull FormatedEditText messageEditText, @NonNull View separator,
      @NonNull FormatedTextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.labelAttributionButton = labelAttributionButton;
    this.messageEditText = messageEditText;
    this.separator = separator;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attaching waits for the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_send_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMessageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id, from bottomText first to topText last, so if
      // topText and bottomText are both missing, the message names bottomText.
      id = R.id.bottomText;
      FormatedTextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.labelAttributionButton;
      FormatedButton labelAttributionButton = ViewBindings.findChildViewById(rootView, id);
      if (labelAttributionButton == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      FormatedEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.topText;
      FormatedTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new SendMessageBinding((ConstraintLayout) rootView, bottomText,
          labelAttributionButton, messageEditText, separator, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
