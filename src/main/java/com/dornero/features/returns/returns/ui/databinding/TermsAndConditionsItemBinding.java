/*
 * Binds an item layout consisting of a single KawaUiTextView, used as both root and text, so both
 * fields hold the same view.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class TermsAndConditionsItemBinding implements ViewBinding {
  @NonNull
  public final KawaUiTextView rootView;

  @NonNull
  public final KawaUiTextView text;

  public TermsAndConditionsItemBinding(@NonNull KawaUiTextView rootView,
      @NonNull KawaUiTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public KawaUiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the item out of parent until the addView below.
    // That call runs only when attachToParent is true and fails on a null parent.
    View root = inflater.inflate(R.layout.view_revamp_terms_and_conditions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionsItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a holder from being built with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    KawaUiTextView kawaUiTextView = (KawaUiTextView) rootView;

    return new TermsAndConditionsItemBinding((KawaUiTextView) rootView, kawaUiTextView);
  }
}
