/*
 * Holds typed references to the views of the item_app_redirection layout: a ConstraintLayout root
 * with one image and two KawaUi text views. inflate builds the view tree and hands its root to
 * bind. bind looks up each child by ID in a fixed order and either returns a binding or throws an
 * exception naming the first ID it could not find. Callers then read the public final fields
 * instead of searching the tree themselves.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.login.R;

public final class AppRedirectionItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView appRedirectionImg;

  public final KawaUiTextView appRedirectionMsg;

  public final KawaUiTextView appRedirectionTitle;

  public AppRedirectionItemBinding(ConstraintLayout rootView,
      AppCompatImageView appRedirectionImg, KawaUiTextView appRedirectionMsg,
      KawaUiTextView appRedirectionTitle) {
    this.rootView = rootView;
    this.appRedirectionImg = appRedirectionImg;
    this.appRedirectionMsg = appRedirectionMsg;
    this.appRedirectionTitle = appRedirectionTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AppRedirectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.item_app_redirection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppRedirectionItemBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was
    // absent. The labelled block lets all three checks share one error path.
    missingId: {
      id = R.id.appRedirection_img;
      AppCompatImageView appRedirectionImg = ViewBindings.findChildViewById(rootView, id);
      if (appRedirectionImg == null) {
        break missingId;
      }

      id = R.id.appRedirection_msg;
      KawaUiTextView appRedirectionMsg = ViewBindings.findChildViewById(rootView, id);
      if (appRedirectionMsg == null) {
        break missingId;
      }

      id = R.id.appRedirection_title;
      KawaUiTextView appRedirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appRedirectionTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new AppRedirectionItemBinding((ConstraintLayout) rootView, appRedirectionImg,
          appRedirectionMsg, appRedirectionTitle);
    }
    // Converts the integer ID left by the failed check into its resource name for the exception
    // text. For example, if only appRedirection_msg is absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
