/*
 * Wraps a layout whose root is itself a recycler view, so there are no children to look up. Bind
 * only null-checks and casts the root, and inflate builds the layout before calling bind.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dornero.features.returns.returns.ui.R;

public final class FragmentRevampConfirmationBinding implements ViewBinding {
  public final RecyclerView rootView;

  /**
   * Same object as rootView, since bind passes the one cast view for both.
   */
  public final RecyclerView recyclerView;

  public FragmentRevampConfirmationBinding(RecyclerView rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  public static FragmentRevampConfirmationBinding bind(View rootView) {
    // An explicit null check, because no child lookup runs here that would otherwise fail; a root
    // that is not a RecyclerView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentRevampConfirmationBinding(recyclerView, recyclerView);
  }

  public static FragmentRevampConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_revamp_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentRevampConfirmationBinding.bind(root);
  }
}
