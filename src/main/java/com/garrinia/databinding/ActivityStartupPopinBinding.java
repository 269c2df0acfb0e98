/*
 * Binds the activity_startup_popin layout: a ConstraintLayout root with an image, a toolbar and a
 * toolbar title. The inflate methods inflate the layout and give its root to bind. bind finds the
 * three views in a fixed order and throws at the first absent one, so a binding built by bind
 * holds all three.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.R;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class ActivityStartupPopinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VPImageView popinImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FormatedTextView toolbarTitle;

  public ActivityStartupPopinBinding(@NonNull ConstraintLayout rootView,
      @NonNull VPImageView popinImage, @NonNull Toolbar toolbar,
      @NonNull FormatedTextView toolbarTitle) {
    this.rootView = rootView;
    this.popinImage = popinImage;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupPopinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupPopinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind; the addView
    // branch attaches it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_startup_popin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupPopinBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.popin_image;
      VPImageView popinImage = ViewBindings.findChildViewById(rootView, id);
      if (popinImage == null) {
        break missingId;
      }

      // toolbarTitle is looked up separately from the toolbar, so the binding holds it directly,
      // even though the title may sit inside the toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      FormatedTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or a ClassCastException is thrown
      // after all three lookups.
      return new ActivityStartupPopinBinding((ConstraintLayout) rootView, popinImage, toolbar,
          toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
