/*
 * Binds a header layout made of a single KawaUiTextView, which serves as both root and text; the
 * two fields refer to one view.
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

public final class SummaryHeaderBinding implements ViewBinding {
  @NonNull
  public final KawaUiTextView rootView;

  @NonNull
  public final KawaUiTextView text;

  public SummaryHeaderBinding(@NonNull KawaUiTextView rootView, @NonNull KawaUiTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public KawaUiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params; attachToParent true
    // requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_revamp_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly rather than searched for; a layout rooted in any other view type
    // makes this cast throw ClassCastException.
    KawaUiTextView kawaUiTextView = (KawaUiTextView) rootView;

    return new SummaryHeaderBinding((KawaUiTextView) rootView, kawaUiTextView);
  }
}
