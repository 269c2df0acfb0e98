/*
 * Wraps the reason layout, a constraint layout with a radio group, a separator view and a validate
 * button, in typed fields. Inflate builds the layout and hands it to bind, which checks the three
 * children in order before any instance is built.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.garrinia.ui.widget.formatedview.FormatedButton;

public final class FragmentReturnReasonBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioGroup reasonsRadioGroup;

  /**
   * Typed as a plain View, so any view with the separator ID satisfies the lookup.
   */
  public final View separator;

  public final FormatedButton validateButton;

  public FragmentReturnReasonBinding(ConstraintLayout rootView, RadioGroup reasonsRadioGroup,
      View separator, FormatedButton validateButton) {
    this.rootView = rootView;
    this.reasonsRadioGroup = reasonsRadioGroup;
    this.separator = separator;
    this.validateButton = validateButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The check order is radio group, separator, validate button, and the exception names only the
   * first one missing. With the separator and button both gone, it reports the separator's ID.
   */
  public static FragmentReturnReasonBinding bind(View rootView) {
    // Any missing view breaks out of the block with its ID set.
    int id;
    missingId: {
      id = R.id.reasonsRadioGroup;
      RadioGroup reasonsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonsRadioGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.validateButton;
      FormatedButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new FragmentReturnReasonBinding((ConstraintLayout) rootView, reasonsRadioGroup,
          separator, validateButton);
    }
    // id is still set to the failed lookup's ID when the block is left by break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentReturnReasonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent gives the root its layout params here; addView is called on parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentReturnReasonBinding.bind(root);
  }
}
