/*
 * Binds one option row, a ConstraintLayout with a title, a description and an arrow icon;
 * UserSelectionBinding calls its bind once for each of its two option entries. It has no inflate,
 * so the row must already exist inside a larger layout.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final KawaUiTextView optionDescription;

  @NonNull
  public final KawaUiTextView optionTitle;

  public OptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull KawaUiTextView optionDescription, @NonNull KawaUiTextView optionTitle) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.optionDescription = optionDescription;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks arrowIcon first, then the description and title views; whichever is missing first is
   * the one reported.
   */
  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.optionDescriptionTextView;
      KawaUiTextView optionDescription = ViewBindings.findChildViewById(rootView, id);
      if (optionDescription == null) {
        break missingId;
      }

      id = R.id.optionTitleTextView;
      KawaUiTextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The root cast requires the row itself to be a ConstraintLayout. A row with another root
      // type fails here with ClassCastException, even after all three children were found.
      return new OptionItemBinding((ConstraintLayout) rootView, arrowIcon, optionDescription,
          optionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
