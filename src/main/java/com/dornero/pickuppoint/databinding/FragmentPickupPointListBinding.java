/*
 * Binds a layout whose root is itself a RecyclerView. inflate builds fragment_pickup_point_list,
 * and bind wraps that root without any child lookups.
 */
package com.dornero.pickuppoint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornero.pickuppoint.R;

public final class FragmentPickupPointListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentPickupPointListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pickup_point_list, parent, false);
    // The inflater never attaches, so the view is added at most once, here. When attachToParent is
    // true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupPointListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // rootView and recyclerView reference the same object. A root that is not a RecyclerView
    // throws ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new FragmentPickupPointListBinding((RecyclerView) rootView, recyclerView);
  }
}
