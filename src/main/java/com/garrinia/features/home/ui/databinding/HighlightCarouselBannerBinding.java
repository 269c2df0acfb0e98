/*
 * Binds R.layout.item_highlight_carousel_banner, whose root is itself a HighlightBannerUiView.
 * There are no children to look up, so rootView and highlightBanner are the same object.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrinia.features.home.ui.R;
import com.garrinia.features.home.ui.singlehome.viewholder.HighlightBannerUiView;

public final class HighlightCarouselBannerBinding implements ViewBinding {
  @NonNull
  public final HighlightBannerUiView rootView;

  @NonNull
  public final HighlightBannerUiView highlightBanner;

  public HighlightCarouselBannerBinding(@NonNull HighlightBannerUiView rootView,
      @NonNull HighlightBannerUiView highlightBanner) {
    this.rootView = rootView;
    this.highlightBanner = highlightBanner;
  }

  @Override
  @NonNull
  public HighlightBannerUiView getRoot() {
    return rootView;
  }

  @NonNull
  public static HighlightCarouselBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_highlight_carousel_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighlightCarouselBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is some other view type; the same
    // reference then fills both fields.
    HighlightBannerUiView highlightBanner = (HighlightBannerUiView) rootView;

    return new HighlightCarouselBannerBinding((HighlightBannerUiView) rootView, highlightBanner);
  }
}
