/*
 * Binds the banner view. inflate expands R.layout.view_banner straight into the given parent and
 * binds that parent, so the parent becomes the root and must hold the four banner children. bind
 * fails with a NullPointerException naming the first missing child.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.features.home.ui.R;
import com.garrinia.ui.widget.CircularButton;
import com.garrinia.ui.widget.RippleView;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class BannerBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CircularButton infoButton;

  @NonNull
  public final FormatedTextView operationName;

  @NonNull
  public final VPImageView operationBannerImg;

  @NonNull
  public final RippleView operationBannerRipple;

  /**
   * The parameter order is image, ripple, info button, name, which differs from the field order;
   * bind passes them in this parameter order.
   */
  public BannerBinding(@NonNull View rootView, @NonNull VPImageView operationBannerImg,
      @NonNull RippleView operationBannerRipple, @NonNull CircularButton infoButton,
      @NonNull FormatedTextView operationName) {
    this.rootView = rootView;
    this.infoButton = infoButton;
    this.operationName = operationName;
    this.operationBannerImg = operationBannerImg;
    this.operationBannerRipple = operationBannerRipple;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check comes first, because the layout is added to parent and parent itself is
    // then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so no addView follows and
    // the return value is not kept.
    inflater.inflate(R.layout.view_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.operation_banner_img;
      VPImageView operationBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (operationBannerImg == null) {
        break missingId;
      }

      id = R.id.operation_banner_ripple;
      RippleView operationBannerRipple = ViewBindings.findChildViewById(rootView, id);
      if (operationBannerRipple == null) {
        break missingId;
      }

      // The info button is found under operation_info_btn, an id whose name differs from the field
      // infoButton.
      id = R.id.operation_info_btn;
      CircularButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.operation_name;
      FormatedTextView operationName = ViewBindings.findChildViewById(rootView, id);
      if (operationName == null) {
        break missingId;
      }

      return new BannerBinding(rootView, operationBannerImg, operationBannerRipple, infoButton,
          operationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
