/*
 * Binds the filter facet chip layout, a CardView root holding one TextView. inflate builds it from
 * item_filter_facet, optionally adds it to parent, then passes it to bind. bind returns the
 * binding or throws when the text view is absent.
 */
package com.dornero.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;

/**
 * The {@link ViewBinding} for the {@code item_filter_facet.xml} layout file.
 */
public final class ItemFilterFacetBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView filterFacetName;

  /**
   * Stores both views unchecked; bind is what guarantees that filterFacetName was found under the
   * root.
   */
  public ItemFilterFacetBinding(@NonNull CardView rootView, @NonNull TextView filterFacetName) {
    this.rootView = rootView;
    this.filterFacetName = filterFacetName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterFacetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent supplies only layout params; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_filter_facet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterFacetBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      id = R.id.filter_facet_name;
      TextView filterFacetName = ViewBindings.findChildViewById(rootView, id);
      if (filterFacetName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root class throws a
      // ClassCastException here.
      return new ItemFilterFacetBinding((CardView) rootView, filterFacetName);
    }
    // With one required view, the message can only name filter_facet_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
