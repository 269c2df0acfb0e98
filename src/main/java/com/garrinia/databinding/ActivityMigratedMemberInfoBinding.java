/*
 * Binds the activity_migrated_member_info layout, whose LinearLayout root holds a sticky button
 * and a collapsing toolbar. Both inflate methods inflate the layout and pass its root to bind.
 * bind finds the two views by id and throws if either is absent, so a binding built by bind holds
 * both.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.multiline_collapsing_toolbar.KawaUiMultilineCollapsingToolbar;
import com.dornero.kawaui.atom.sticky_button.KawaUiStickyButtonClassic;
import com.garrinia.R;

public final class ActivityMigratedMemberInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final KawaUiStickyButtonClassic button;

  @NonNull
  public final KawaUiMultilineCollapsingToolbar toolbar;

  public ActivityMigratedMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull KawaUiStickyButtonClassic button,
      @NonNull KawaUiMultilineCollapsingToolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMigratedMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMigratedMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching, if asked
    // for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_migrated_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMigratedMemberInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The button is looked up first, so if both views are missing the message names R.id.button.
    missingId: {
      id = R.id.button;
      KawaUiStickyButtonClassic button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.toolbar;
      KawaUiMultilineCollapsingToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new ActivityMigratedMemberInfoBinding((LinearLayout) rootView, button, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
