/*
 * Binds the classic sticky button layout by inflating it straight into a required parent, which
 * then becomes the binding root. bind() finds the single action button under that root.
 */
package com.dornero.kawaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;

public final class ViewStickyButtonClassicBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final KawaUiButton buttonActionOne;

  public ViewStickyButtonClassicBinding(@NonNull View rootView,
      @NonNull KawaUiButton buttonActionOne) {
    this.rootView = rootView;
    this.buttonActionOne = buttonActionOne;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickyButtonClassicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null parent fails with a message naming it before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the inflated views to the parent. The
    // parent, not a new view, is then bound as rootView.
    inflater.inflate(R.layout.view_sticky_button_classic, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStickyButtonClassicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_action_one;
      KawaUiButton buttonActionOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionOne == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast can fail here.
      return new ViewStickyButtonClassicBinding(rootView, buttonActionOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
