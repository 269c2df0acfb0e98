/*
 * View binding for the unified contact form container. Its FrameLayout root holds a circular
 * progress bar, a notification and a collapsing toolbar. inflate builds the layout, attaches it to
 * the parent only when asked, and hands the root to bind. bind resolves the three children in
 * order and throws on the first missing one, naming its resource id.
 */
package com.garrinia.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.multiline_collapsing_toolbar.KawaUiMultilineCollapsingToolbar;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.progressbar.KawaUiCircularProgressBar;
import com.garrinia.help.R;

public final class FragmentUnifiedContactFormContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final KawaUiCircularProgressBar contactFormProgress;

  @NonNull
  public final KawaUiNotification notification;

  @NonNull
  public final KawaUiMultilineCollapsingToolbar toolbar;

  public FragmentUnifiedContactFormContainerBinding(@NonNull FrameLayout rootView,
      @NonNull KawaUiCircularProgressBar contactFormProgress,
      @NonNull KawaUiNotification notification,
      @NonNull KawaUiMultilineCollapsingToolbar toolbar) {
    this.rootView = rootView;
    this.contactFormProgress = contactFormProgress;
    this.notification = notification;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnifiedContactFormContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the container root itself, and the parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.fragment_unified_contact_form_container, parent, false);
    // A true attachToParent requires a non-null parent, since the root is then added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnifiedContactFormContainerBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so the error message names the failing view.
    int id;
    // Any failed lookup breaks to the error path. Finding all three views leads to the return.
    missingId: {
      id = R.id.contactFormProgress;
      KawaUiCircularProgressBar contactFormProgress = ViewBindings.findChildViewById(rootView, id);
      if (contactFormProgress == null) {
        break missingId;
      }

      id = R.id.notification;
      KawaUiNotification notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.toolbar;
      KawaUiMultilineCollapsingToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentUnifiedContactFormContainerBinding((FrameLayout) rootView,
          contactFormProgress, notification, toolbar);
    }
    // For example, if notification is absent, the message carries its resource name, and toolbar
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
