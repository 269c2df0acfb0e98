/*
 * Binds the init screen layout's root ConstraintLayout and its five required child views into one
 * typed holder, so callers reach them through fields instead of looking them up by ID. Both
 * inflate overloads end in bind, which resolves each child once and fails fast with a
 * NullPointerException naming the first ID it cannot find; the fields are final and never change
 * after that.
 */
package com.garrinia.features.init.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.init.R;
import com.garrinia.ui.widget.video.VideoTextureView;
import com.yqritc.scalableimageview.ScalableImageView;

public final class ActivityInitBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ScalableImageView backgroundImage;

  public final VideoTextureView backgroundVideo;

  public final ImageView logoImage;

  public final KawaUiCircularProgressBar progressBar;

  public final KawaUiTextView tryMeText;

  public ActivityInitBinding(ConstraintLayout rootView,
      ScalableImageView backgroundImage, VideoTextureView backgroundVideo,
      ImageView logoImage, KawaUiCircularProgressBar progressBar,
      KawaUiTextView tryMeText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.backgroundVideo = backgroundVideo;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.tryMeText = tryMeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityInitBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so bind
    // still receives the inflated layout root and not the parent. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityInitBinding bind(View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this block leaves id
    // holding the first ID that was not found; for example, if backgroundImage and backgroundVideo
    // resolve but logoImage does not, the message below names the logoImage resource.
    missingId: {
      id = R.id.backgroundImage;
      ScalableImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.backgroundVideo;
      VideoTextureView backgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVideo == null) {
        break missingId;
      }

      id = R.id.logoImage;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      KawaUiCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tryMeText;
      KawaUiTextView tryMeText = ViewBindings.findChildViewById(rootView, id);
      if (tryMeText == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type fails here with
      // a ClassCastException even when every child is found.
      return new ActivityInitBinding((ConstraintLayout) rootView, backgroundImage, backgroundVideo,
          logoImage, progressBar, tryMeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
