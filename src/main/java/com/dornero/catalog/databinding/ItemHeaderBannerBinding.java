/*
 * Binds the header banner layout, a ConstraintLayout root holding one ImageView. inflate builds it
 * from item_header_banner and optionally attaches it to parent before calling bind. bind returns
 * the binding, or throws a NullPointerException when the banner image is missing.
 */
package com.dornero.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;

/**
 * The {@link ViewBinding} for the {@code item_header_banner.xml} layout file.
 */
public final class ItemHeaderBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBanner;

  /**
   * Assigns both views without checks; only bind guarantees that headerBanner was found below the
   * root.
   */
  public ItemHeaderBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerBanner) {
    this.rootView = rootView;
    this.headerBanner = headerBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent serves only for layout params; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBannerBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required view is missing.
    int id;
    missingId: {
      id = R.id.header_banner;
      ImageView headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      // The cast requires item_header_banner's root to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ItemHeaderBannerBinding((ConstraintLayout) rootView, headerBanner);
    }
    // The only required lookup is header_banner, so that is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
