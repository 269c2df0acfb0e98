/*
 * Binds an appcompat Toolbar root together with its icon and title children. It offers only bind,
 * so callers pass a view that is already inflated.
 */
package com.garrinia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.R;
import com.garrinia.ui.widget.VPImageView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final Toolbar rootView;

  /**
   * Refers to the same object as rootView, since bind assigns the cast root to both fields.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VPImageView toolbarIcon;

  @NonNull
  public final KawaUiTextView toolbarTitle;

  public ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull VPImageView toolbarIcon, @NonNull KawaUiTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarIcon = toolbarIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The root is cast before the lookups, so a root of the wrong type fails with
    // ClassCastException even when both children exist.
    Toolbar toolbar = (Toolbar) rootView;

    int id;
    // toolbar_icon is looked up before toolbar_title, so when both are absent the exception names
    // toolbar_icon.
    missingId: {
      id = R.id.toolbar_icon;
      VPImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      KawaUiTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((Toolbar) rootView, toolbar, toolbarIcon, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
