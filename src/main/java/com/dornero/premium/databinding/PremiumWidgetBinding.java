/*
 * Holds typed references to the premium widget layout: a ConstraintLayout root with two
 * FrameLayout children, backgroundFrame and contentFrame. Callers can inflate the layout through
 * inflate, which hands the new view to bind. They can also pass an existing view straight to bind.
 * bind looks up both children and throws as soon as either is absent.
 */
package com.dornero.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.premium.R;

public final class PremiumWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout backgroundFrame;

  @NonNull
  public final FrameLayout contentFrame;

  public PremiumWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout backgroundFrame, @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.backgroundFrame = backgroundFrame;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent supplies only layout parameters; attaching happens
    // below. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.view_premium_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID looked up, so breaking out of this block reports the first missing
    // child. If both frames are absent, the message names background_frame.
    missingId: {
      id = R.id.background_frame;
      FrameLayout backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new PremiumWidgetBinding((ConstraintLayout) rootView, backgroundFrame, contentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
