/*
 * Wraps the inflated two-action sticky layout, holding its LinearLayout root plus a text view and
 * a button found by ID. inflate creates the view and passes it to bind. bind looks up each
 * required child in turn, and either builds the binding or throws with the name of the first ID it
 * could not find.
 */
package com.dornero.kawaui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class StickyButtonTwoActionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final KawaUiTextView buttonActionOne;

  public final KawaUiButton buttonActionTwo;

  public StickyButtonTwoActionsBinding(LinearLayout rootView,
      KawaUiTextView buttonActionOne, KawaUiButton buttonActionTwo) {
    this.rootView = rootView;
    this.buttonActionOne = buttonActionOne;
    this.buttonActionTwo = buttonActionTwo;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StickyButtonTwoActionsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root as the layout's own view
    // rather than the parent, so bind receives the LinearLayout itself.
    View root = inflater.inflate(R.layout.view_sticky_button_two_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StickyButtonTwoActionsBinding bind(View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID whose
    // lookup returned null, for the error message.
    int id;
    missingId: {
      id = R.id.button_action_one;
      KawaUiTextView buttonActionOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionOne == null) {
        break missingId;
      }

      id = R.id.button_action_two;
      KawaUiButton buttonActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionTwo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes it
      // throw ClassCastException.
      return new StickyButtonTwoActionsBinding((LinearLayout) rootView, buttonActionOne,
          buttonActionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
