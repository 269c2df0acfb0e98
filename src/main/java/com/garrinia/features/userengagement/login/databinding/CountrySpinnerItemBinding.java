/*
 * Binds the item_country layout, a ConstraintLayout root holding an ImageView and a KawaUi text
 * view, to typed fields. inflate creates the views and passes the root to bind. bind resolves both
 * children by ID and throws a NullPointerException naming the first one missing.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.login.R;

public final class CountrySpinnerItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView countrySpinnerImg;

  public final KawaUiTextView countrySpinnerLbl;

  public CountrySpinnerItemBinding(ConstraintLayout rootView,
      ImageView countrySpinnerImg, KawaUiTextView countrySpinnerLbl) {
    this.rootView = rootView;
    this.countrySpinnerImg = countrySpinnerImg;
    this.countrySpinnerLbl = countrySpinnerLbl;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CountrySpinnerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters. Attaching is done separately, so bind
    // always gets the item's root.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CountrySpinnerItemBinding bind(View rootView) {
    int id;
    // The image is checked before the label. If both are absent, the error reports
    // country_spinner_img because the first break wins.
    missingId: {
      id = R.id.country_spinner_img;
      ImageView countrySpinnerImg = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinnerImg == null) {
        break missingId;
      }

      id = R.id.country_spinner_lbl;
      KawaUiTextView countrySpinnerLbl = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinnerLbl == null) {
        break missingId;
      }

      return new CountrySpinnerItemBinding((ConstraintLayout) rootView, countrySpinnerImg,
          countrySpinnerLbl);
    }
    // Reached only through a break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
