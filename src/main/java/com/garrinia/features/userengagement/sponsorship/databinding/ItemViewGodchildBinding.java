/*
 * Binds a list item laid out as a LinearLayout root holding a barrier, a divider, an image and
 * three text views for an email, a subscription date and a subscription label. inflate() inflates
 * against the parent without attaching, attaches only on request and then binds. bind() checks the
 * six children in alphabetical order of their IDs and throws a NullPointerException naming the
 * first one absent. Otherwise it returns a binding that keeps a reference to each.
 */
package com.garrinia.features.userengagement.sponsorship.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.sponsorship.R;

public final class ItemViewGodchildBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The barrier is bound like any other child, so the layout must give it an ID under the root
   * even though a barrier draws nothing.
   */
  public final Barrier barrier;

  /**
   * Typed as a plain View, so a view of any class carrying the divider ID is accepted.
   */
  public final View divider;

  public final KawaUiTextView emailView;

  public final ImageView imageView;

  public final KawaUiTextView subscriptionDateView;

  public final KawaUiTextView subscriptionLabel;

  public ItemViewGodchildBinding(LinearLayout rootView, Barrier barrier,
      View divider, KawaUiTextView emailView, ImageView imageView,
      KawaUiTextView subscriptionDateView, KawaUiTextView subscriptionLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.emailView = emailView;
    this.imageView = imageView;
    this.subscriptionDateView = subscriptionDateView;
    this.subscriptionLabel = subscriptionLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemViewGodchildBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate passes attachToRoot false so the root still receives layout params built from the
    // parent; attaching through addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_godchild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemViewGodchildBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.email_view;
      KawaUiTextView emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subscription_date_view;
      KawaUiTextView subscriptionDateView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDateView == null) {
        break missingId;
      }

      id = R.id.subscription_label;
      KawaUiTextView subscriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLabel == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all six lookups, so a wrong root type surfaces only when
      // every child is present.
      return new ItemViewGodchildBinding((LinearLayout) rootView, barrier, divider, emailView,
          imageView, subscriptionDateView, subscriptionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
