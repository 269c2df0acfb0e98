/*
 * Holds typed references to the views of the activity_email_optin layout: four guidelines, an
 * image, title and message text views, a progress bar and a ViewFlipper named steps. inflate
 * builds the tree and hands its root to bind. bind resolves all nine children in order and returns
 * a binding only when every one is present. The first missing view aborts with a
 * NullPointerException naming its resource. Compared with the CRM opt-in binding, the only
 * differences in shape are the plain ImageView and the extra steps flipper.
 */
package com.dornero.features.userengagement.welcome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.userengagement.welcome.R;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ActivityEmailOptinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final ImageView image;

  @NonNull
  public final KawaUiTextView message;

  @NonNull
  public final KawaUiCircularProgressBar progressBar;

  @NonNull
  public final Guideline startGuide;

  /**
   * Required like the other views; a layout without a steps flipper makes bind throw with
   * R.id.steps in the message.
   */
  @NonNull
  public final ViewFlipper steps;

  @NonNull
  public final KawaUiTextView title;

  @NonNull
  public final Guideline topGuide;

  public ActivityEmailOptinBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull Guideline endGuide, @NonNull ImageView image,
      @NonNull KawaUiTextView message, @NonNull KawaUiCircularProgressBar progressBar,
      @NonNull Guideline startGuide, @NonNull ViewFlipper steps, @NonNull KawaUiTextView title,
      @NonNull Guideline topGuide) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.endGuide = endGuide;
    this.image = image;
    this.message = message;
    this.progressBar = progressBar;
    this.startGuide = startGuide;
    this.steps = steps;
    this.title = title;
    this.topGuide = topGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailOptinBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root's own layout attributes from
    // the XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailOptinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still supplies layout params,
    // and attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_email_optin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailOptinBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the failed view. steps is
    // searched after start_guide, so if both are missing only start_guide is reported.
    missingId: {
      id = R.id.bottom_guide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.end_guide;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      KawaUiTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      KawaUiCircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.start_guide;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.steps;
      ViewFlipper steps = ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.title;
      KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityEmailOptinBinding((ConstraintLayout) rootView, bottomGuide, endGuide, image,
          message, progressBar, startGuide, steps, title, topGuide);
    }
    // Reached only through a break; getResourceName turns the int id into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
