/*
 * Holds a typed reference to the single delivery header text of the VBI header row; inflate builds
 * item_vbi_header, and bind requires that one child under a ConstraintLayout root.
 */
package com.dornero.orderpipe.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.common.R;

public final class VbiHeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final KawaUiTextView vbiDeliveryHeader;

  public VbiHeaderBinding(ConstraintLayout rootView, KawaUiTextView vbiDeliveryHeader) {
    this.rootView = rootView;
    this.vbiDeliveryHeader = vbiDeliveryHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VbiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vbi_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VbiHeaderBinding bind(@NonNull View rootView) {
    // With one child there is no labeled block; the lookup is checked directly, and a miss throws
    // a NullPointerException naming the id.
    int id = R.id.vbi_delivery_header;
    KawaUiTextView vbiDeliveryHeader = ViewBindings.findChildViewById(rootView, id);
    if (vbiDeliveryHeader == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }

    // The cast comes after the lookup, so a missing header is reported before a wrong root type.
    return new VbiHeaderBinding((ConstraintLayout) rootView, vbiDeliveryHeader);
  }
}
