/*
 * Binds R.layout.item_highlight_submodule, whose root uses the same HighlightModuleUiView type as
 * the module layout; only the root is kept.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrinia.features.home.ui.R;
import com.garrinia.features.home.ui.singlehome.viewholder.HighlightModuleUiView;

public final class HighlightSubmoduleBinding implements ViewBinding {
  @NonNull
  public final HighlightModuleUiView rootView;

  public HighlightSubmoduleBinding(@NonNull HighlightModuleUiView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HighlightModuleUiView getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightSubmoduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own view; it joins parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_highlight_submodule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightSubmoduleBinding bind(@NonNull View rootView) {
    // The null check comes before the cast, so a null root gives a NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HighlightSubmoduleBinding((HighlightModuleUiView) rootView);
  }
}
