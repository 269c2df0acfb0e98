/*
 * Binds the item_sort layout to typed fields: a ConstraintLayout root holding one
 * KawaUiRadioButton. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, then calls bind. bind looks up the radio button and either returns the binding or
 * throws with the missing id's resource name.
 */
package com.dornero.catalog.sort.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.sort.R;
import com.dornero.kawaui.atom.radio.KawaUiRadioButton;

public final class ItemSortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final KawaUiRadioButton sortRadioButton;

  public ItemSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull KawaUiRadioButton sortRadioButton) {
    this.rootView = rootView;
    this.sortRadioButton = sortRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort, parent, false);
    // Attaching by hand after inflating with false means bind receives the layout root rather than
    // the parent. The parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends a failed lookup to the single error path below, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.sort_radio_button;
      KawaUiRadioButton sortRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sortRadioButton == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemSortBinding((ConstraintLayout) rootView, sortRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
