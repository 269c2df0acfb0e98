/*
 * Binds the paginated module footer. inflate expands R.layout.view_default_paginated_module_footer
 * into the given parent and binds that parent as the root. bind requires six children and accepts
 * three optional ones: the opaque foreground and the start and end guidelines, which stay null
 * when the layout lacks them.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.home.ui.R;
import com.garrinia.features.home.ui.singlehome.viewholder.BannerUiView;
import com.garrinia.features.home.ui.singlehome.viewholder.ProgressBarUiView;

public final class PaginatedModuleFooterBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View bannerGradientForeground;

  /**
   * Like endMargin and startMargin, this stays null when the layout has no matching view, because
   * bind never checks it; test it before use.
   */
  @Nullable
  public final View bannerOpaqueForeground;

  @Nullable
  public final Guideline endMargin;

  @NonNull
  public final KawaUiButton expandButton;

  @NonNull
  public final BannerUiView firstBanner;

  @NonNull
  public final ProgressBarUiView progressBar;

  @NonNull
  public final KawaUiTextView progressText;

  @NonNull
  public final BannerUiView secondBanner;

  @Nullable
  public final Guideline startMargin;

  public PaginatedModuleFooterBinding(@NonNull View rootView,
      @NonNull View bannerGradientForeground, @Nullable View bannerOpaqueForeground,
      @Nullable Guideline endMargin, @NonNull KawaUiButton expandButton,
      @NonNull BannerUiView firstBanner, @NonNull ProgressBarUiView progressBar,
      @NonNull KawaUiTextView progressText, @NonNull BannerUiView secondBanner,
      @Nullable Guideline startMargin) {
    this.rootView = rootView;
    this.bannerGradientForeground = bannerGradientForeground;
    this.bannerOpaqueForeground = bannerOpaqueForeground;
    this.endMargin = endMargin;
    this.expandButton = expandButton;
    this.firstBanner = firstBanner;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.secondBanner = secondBanner;
    this.startMargin = startMargin;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginatedModuleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, because the views are added into parent and parent itself is then bound as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the inflated views to parent, so bind below
    // finds them as its children.
    inflater.inflate(R.layout.view_default_paginated_module_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static PaginatedModuleFooterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing and reports its id;
    // the opaque foreground and both margins are optional.
    int id;
    missingId: {
      // id tracks only required lookups, so a break reports the id set just before it.
      id = R.id.banner_gradient_foreground;
      View bannerGradientForeground = ViewBindings.findChildViewById(rootView, id);
      if (bannerGradientForeground == null) {
        break missingId;
      }

      // Optional lookups pass their id directly and leave id untouched, so a missing opaque
      // foreground or margin never ends binding.
      View bannerOpaqueForeground = ViewBindings.findChildViewById(rootView, R.id.banner_opaque_foreground);

      Guideline endMargin = ViewBindings.findChildViewById(rootView, R.id.end_margin);

      id = R.id.expand_button;
      KawaUiButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.first_banner;
      BannerUiView firstBanner = ViewBindings.findChildViewById(rootView, id);
      if (firstBanner == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBarUiView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      KawaUiTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.second_banner;
      BannerUiView secondBanner = ViewBindings.findChildViewById(rootView, id);
      if (secondBanner == null) {
        break missingId;
      }

      // startMargin is looked up last, after every required view has been found, and may be null
      // like the other optional views.
      Guideline startMargin = ViewBindings.findChildViewById(rootView, R.id.start_margin);

      // Arguments follow the constructor's order, which puts optional views between required ones;
      // the two View parameters, and likewise the two Guideline parameters, share a type, so
      // swapping either pair would still compile.
      return new PaginatedModuleFooterBinding(rootView, bannerGradientForeground,
          bannerOpaqueForeground, endMargin, expandButton, firstBanner, progressBar, progressText,
          secondBanner, startMargin);
    }
    // If expand_button is missing, for example, id still holds its value here and the message ends
    // with id/expand_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
