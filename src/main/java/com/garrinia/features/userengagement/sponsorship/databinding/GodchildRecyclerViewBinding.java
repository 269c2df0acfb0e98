/*
 * Binds an included list section whose root is a SwipeRefreshLayout from the ui.widget package
 * wrapping one RecyclerView; rootView and swipeRefreshLayout are the same object. There is no
 * inflate method, so the binding is made only from an existing view, as the godchild-list screen
 * does.
 */
package com.garrinia.features.userengagement.sponsorship.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.features.userengagement.sponsorship.R;
import com.garrinia.ui.widget.SwipeRefreshLayout;

public final class GodchildRecyclerViewBinding implements ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final RecyclerView godchildRecyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public GodchildRecyclerViewBinding(SwipeRefreshLayout rootView,
      RecyclerView godchildRecyclerView,
      SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.godchildRecyclerView = godchildRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static GodchildRecyclerViewBinding bind(View rootView) {
    int id;

    // With a single required child no labeled block is needed; the missing-ID exception is thrown
    // inline.
    id = R.id.godchild_recycler_view;
    RecyclerView godchildRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (godchildRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast targets the ui.widget SwipeRefreshLayout, so a root of any other class, including a
    // different swipe layout, throws ClassCastException.
    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

    return new GodchildRecyclerViewBinding(swipeRefreshLayout, godchildRecyclerView,
        swipeRefreshLayout);
  }
}
