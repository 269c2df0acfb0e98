/*
 * Binds a summary screen whose whole layout is a single RecyclerView, exposing it as both root and
 * recyclerView, which are the same instance.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornero.features.returns.returns.ui.R;

public final class SummaryBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public SummaryBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; the view joins parent only through the manual
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_revamp_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root itself replaces any lookup, so the holder cannot be built from a layout
    // whose root is not a RecyclerView.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new SummaryBinding((RecyclerView) rootView, recyclerView);
  }
}
