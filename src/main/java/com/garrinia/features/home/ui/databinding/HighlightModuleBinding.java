/*
 * Binds R.layout.item_highlight_module, whose root is a HighlightModuleUiView; the binding holds
 * only that root and does no child lookups.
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

public final class HighlightModuleBinding implements ViewBinding {
  @NonNull
  public final HighlightModuleUiView rootView;

  public HighlightModuleBinding(@NonNull HighlightModuleUiView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HighlightModuleUiView getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached first; with attachToParent true it is then added to parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.item_highlight_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightModuleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with ClassCastException rather than with the
    // missing-view error the other bindings raise.
    return new HighlightModuleBinding((HighlightModuleUiView) rootView);
  }
}
