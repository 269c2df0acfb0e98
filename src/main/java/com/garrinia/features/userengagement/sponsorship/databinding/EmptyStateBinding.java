/*
 * Binds the views of an empty-state layout whose root is a ConstraintLayout holding a bottom
 * message, an image, a subtitle and a title. bind() looks up each child by ID in a fixed order and
 * stops at the first one that is absent, reporting its resource name in a NullPointerException.
 * When all are present it wraps them in one object. No inflate method is offered, so the binding
 * is made only from a view that already exists, such as the one FragmentGodchildListBinding finds
 * under empty_view.
 */
package com.garrinia.features.userengagement.sponsorship.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.sponsorship.R;

public final class EmptyStateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final KawaUiTextView bottomMessageView;

  public final ConstraintLayout container;

  public final ImageView imageView;

  public final KawaUiTextView subtitleView;

  public final KawaUiTextView titleView;

  public EmptyStateBinding(ConstraintLayout rootView,
      KawaUiTextView bottomMessageView, ConstraintLayout container,
      ImageView imageView, KawaUiTextView subtitleView,
      KawaUiTextView titleView) {
    this.rootView = rootView;
    this.bottomMessageView = bottomMessageView;
    this.container = container;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyStateBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_message_view;
      KawaUiTextView bottomMessageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageView == null) {
        break missingId;
      }

      // The root itself serves as container, so container and rootView are the same object; a root
      // that is not a ConstraintLayout throws ClassCastException here, which can happen only after
      // the bottom message view was found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      KawaUiTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      KawaUiTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new EmptyStateBinding(container, bottomMessageView, container,
          imageView, subtitleView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
