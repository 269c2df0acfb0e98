/*
 * Binds the activity_reinsurance layout, a ScrollView holding a divider, an icon, a title, a
 * description and a toolbar. The inflate methods inflate the layout and pass the root to bind.
 * bind checks each view in turn and throws at the first one missing, so a binding built by bind
 * has all five references set.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.R;

public final class ActivityReinsuranceBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Typed as a plain View because the binding needs only the reference, whatever widget class the
   * layout uses for it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final KawaUiTextView reinsuranceDescription;

  @NonNull
  public final ImageView reinsuranceIcon;

  @NonNull
  public final KawaUiTextView reinsuranceTitle;

  /**
   * Stored under the name toolbar although bind finds it by R.id.toolbar_reinsurance, so a change
   * to the layout id must be matched in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  public ActivityReinsuranceBinding(@NonNull ScrollView rootView, @NonNull View divider,
      @NonNull KawaUiTextView reinsuranceDescription, @NonNull ImageView reinsuranceIcon,
      @NonNull KawaUiTextView reinsuranceTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.reinsuranceDescription = reinsuranceDescription;
    this.reinsuranceIcon = reinsuranceIcon;
    this.reinsuranceTitle = reinsuranceTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReinsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReinsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView below does any attaching, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reinsurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReinsuranceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.reinsurance_description;
      KawaUiTextView reinsuranceDescription = ViewBindings.findChildViewById(rootView, id);
      if (reinsuranceDescription == null) {
        break missingId;
      }

      id = R.id.reinsurance_icon;
      ImageView reinsuranceIcon = ViewBindings.findChildViewById(rootView, id);
      if (reinsuranceIcon == null) {
        break missingId;
      }

      id = R.id.reinsurance_title;
      KawaUiTextView reinsuranceTitle = ViewBindings.findChildViewById(rootView, id);
      if (reinsuranceTitle == null) {
        break missingId;
      }

      // If this id is missing while the four views before it are present, the message names
      // toolbar_reinsurance, not toolbar.
      id = R.id.toolbar_reinsurance;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here after
      // all the lookups have succeeded.
      return new ActivityReinsuranceBinding((ScrollView) rootView, divider, reinsuranceDescription,
          reinsuranceIcon, reinsuranceTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
