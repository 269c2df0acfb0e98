/*
 * Binds the sub-filter title layout to a holder with its ConstraintLayout root and its title text
 * view. inflate produces the tree from the layout resource and delegates to bind. bind is the
 * single place where the child lookup and the failure on a missing view happen, so both entry
 * points give the same result for a given tree.
 */
package com.dornero.sales.catalog.filter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.sales.catalog.filter.R;

public final class ItemSubFilterTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiTextView title;

  public ItemSubFilterTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubFilterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_filter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubFilterTitleBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means the required child view is missing.
    missingId: {
      id = R.id.title;
      // The cast assumes the view with this id is the text view type; a view of another class
      // under the same id throws ClassCastException here rather than the missing-view error.
      KawaUiTextView title = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSubFilterTitleBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
