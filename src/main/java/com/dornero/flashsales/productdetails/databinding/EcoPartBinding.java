/*
 * Binds the six children of the fragment_eco_part layout to final fields: inflate inflates the
 * layout and hands its root to bind, and bind can also wrap a tree inflated elsewhere. bind checks
 * the ids in a fixed order and throws a NullPointerException naming the first absent one.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class EcoPartBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final KawaUiTextView ecoPartDescription;

  @NonNull
  public final ImageView ecoPartIcon;

  @NonNull
  public final KawaUiTextView ecoPartTitle;

  @NonNull
  public final Toolbar toolbarEcoPart;

  @NonNull
  public final View toolbarShadow;

  /**
   * Stores the six children and the root as given, in bind's lookup order, without any checks.
   */
  public EcoPartBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull KawaUiTextView ecoPartDescription, @NonNull ImageView ecoPartIcon,
      @NonNull KawaUiTextView ecoPartTitle, @NonNull Toolbar toolbarEcoPart,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.divider = divider;
    this.ecoPartDescription = ecoPartDescription;
    this.ecoPartIcon = ecoPartIcon;
    this.ecoPartTitle = ecoPartTitle;
    this.toolbarEcoPart = toolbarEcoPart;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EcoPartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_eco_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EcoPartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by its id.
    int id;
    missingId: {
      // divider is checked first, so if both divider and eco_part_icon are absent, the message
      // names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.eco_part_description;
      KawaUiTextView ecoPartDescription = ViewBindings.findChildViewById(rootView, id);
      if (ecoPartDescription == null) {
        break missingId;
      }

      id = R.id.eco_part_icon;
      // The assignment checks the type, so a view with this id that is not an ImageView throws a
      // ClassCastException instead of being reported as missing.
      ImageView ecoPartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ecoPartIcon == null) {
        break missingId;
      }

      id = R.id.eco_part_title;
      KawaUiTextView ecoPartTitle = ViewBindings.findChildViewById(rootView, id);
      if (ecoPartTitle == null) {
        break missingId;
      }

      // The field toolbarEcoPart is bound from toolbar_eco_part, while divider and toolbar_shadow use
      // generic ids.
      id = R.id.toolbar_eco_part;
      Toolbar toolbarEcoPart = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEcoPart == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed.
      return new EcoPartBinding((ConstraintLayout) rootView, divider, ecoPartDescription,
          ecoPartIcon, ecoPartTitle, toolbarEcoPart, toolbarShadow);
    }
    // id still holds the constant of the failed lookup, so a missing eco_part_title gives a
    // message ending in id/eco_part_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
