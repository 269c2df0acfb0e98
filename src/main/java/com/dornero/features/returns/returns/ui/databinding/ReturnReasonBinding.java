/*
 * Binds a layout whose root view is itself the RecyclerView, so the holder exposes the root and
 * the list through two fields that point at the same object.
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

public final class ReturnReasonBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public ReturnReasonBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_revamp_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnReasonBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard. It fails fast with a
    // message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is needed because the list is the root; a root of another type throws
    // ClassCastException on this cast.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new ReturnReasonBinding((RecyclerView) rootView, recyclerView);
  }
}
