/*
 * Binds the dropdown layout, whose root is itself a TextInputLayout holding a TextInputEditText.
 * rootView and textInputLayout refer to the same object, and only the edit text is looked up by
 * ID.
 */
package com.dornero.kawaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dornero.kawaui.R;

public final class DropdownLayoutBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputEditText textInput;

  public DropdownLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputLayout textInputLayout, @NonNull TextInputEditText textInput) {
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching goes through addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dropdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownLayoutBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup. A root of another type therefore fails with
    // ClassCastException rather than the missing-view error.
    TextInputLayout textInputLayout = (TextInputLayout) rootView;

    int id;
    missingId: {
      // The edit text is found under the text_view ID, not an ID named after the field.
      id = R.id.text_view;
      TextInputEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new DropdownLayoutBinding((TextInputLayout) rootView, textInputLayout, textInput);
    }
    // Reached only when the text_view lookup returns null. The message carries that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
