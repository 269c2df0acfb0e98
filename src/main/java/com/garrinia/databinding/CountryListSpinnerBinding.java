/*
 * Binds the country spinner layout: a FrameLayout root with a ConstraintLayout container, an icon
 * and a KawaUi text label among its descendants. inflate builds the tree and forwards its root to
 * bind. bind resolves the three views by ID in order and either returns them together or throws
 * with the resource name of the first absent one.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.R;

public final class CountryListSpinnerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView countrySpinnerIcon;

  @NonNull
  public final KawaUiTextView countrySpinnerLabel;

  public CountryListSpinnerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView countrySpinnerIcon,
      @NonNull KawaUiTextView countrySpinnerLabel) {
    this.rootView = rootView;
    this.container = container;
    this.countrySpinnerIcon = countrySpinnerIcon;
    this.countrySpinnerLabel = countrySpinnerLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The explicit addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_country_list_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Field names differ from the IDs: country_spinner_img fills countrySpinnerIcon and
      // country_spinner_lbl fills countrySpinnerLabel, so search the layout by ID, not by field
      // name.
      id = R.id.country_spinner_img;
      ImageView countrySpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinnerIcon == null) {
        break missingId;
      }

      id = R.id.country_spinner_lbl;
      KawaUiTextView countrySpinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinnerLabel == null) {
        break missingId;
      }

      return new CountryListSpinnerBinding((FrameLayout) rootView, container, countrySpinnerIcon,
          countrySpinnerLabel);
    }
    // getResourceName turns the integer id, still holding the last ID tried, into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
