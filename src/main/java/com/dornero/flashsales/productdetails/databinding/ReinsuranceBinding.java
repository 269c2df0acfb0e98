/*
 * Binds the fragment_reinsurance layout to typed fields: a Toolbar with a shadow view, a divider,
 * and an icon, title and description. inflate produces the tree and defers to bind. bind resolves
 * all six children by id and builds the holder only when every one is present; otherwise it
 * throws, naming the first missing id.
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

public final class ReinsuranceBinding implements ViewBinding {
  @NonNull 
  public final ConstraintLayout rootLayout;

  @NonNull 
  public final View divider;

  @NonNull 
  public final KawaUiTextView reinsuranceDescription;

  @NonNull 
  public final ImageView reinsuranceIcon;

  @NonNull 
  public final KawaUiTextView reinsuranceTitle;

  @NonNull 
  public final Toolbar toolbarReinsurance;

  @NonNull 
  public final View toolbarShadow;

  public ReinsuranceBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull KawaUiTextView reinsuranceDescription, @NonNull ImageView reinsuranceIcon,
      @NonNull KawaUiTextView reinsuranceTitle, @NonNull Toolbar toolbarReinsurance,
      @NonNull View toolbarShadow) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.reinsuranceDescription = reinsuranceDescription;
    this.reinsuranceIcon = reinsuranceIcon;
    this.reinsuranceTitle = reinsuranceTitle;
    this.toolbarReinsurance = toolbarReinsurance;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ReinsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater does not add the root; the branch below adds it
    // instead. So attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_reinsurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReinsuranceBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each failed lookup breaks to the error code after it while id still
    // holds that lookup's id. For example, with divider, description and icon found but
    // reinsurance_title missing, the message names reinsurance_title.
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

      id = R.id.toolbar_reinsurance;
      Toolbar toolbarReinsurance = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReinsurance == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ReinsuranceBinding((ConstraintLayout) rootView, divider, reinsuranceDescription,
          reinsuranceIcon, reinsuranceTitle, toolbarReinsurance, toolbarShadow);
    }
    // getResourceName gives a readable name for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
