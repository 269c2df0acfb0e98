/*
 * Wraps an existing FrameLayout root with no child lookups, so bind only checks and casts the view
 * it is given.
 */
package com.garrinia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class RootFrameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public RootFrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootFrameBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView. A view that is not a FrameLayout fails the
    // cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new RootFrameBinding((FrameLayout) rootView);
  }
}
