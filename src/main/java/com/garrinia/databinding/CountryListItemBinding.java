/*
 * Binds one row of the country list layout, exposing its flag image and KawaUi radio button from a
 * ConstraintLayout root. inflate creates the row and calls bind, which finds both children by ID
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.radio.KawaUiRadioButton;
import com.garrinia.R;

public final class CountryListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView countryFlag;

  @NonNull
  public final KawaUiRadioButton countryRadio;

  public CountryListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView countryFlag, @NonNull KawaUiRadioButton countryRadio) {
    this.rootView = rootView;
    this.countryFlag = countryFlag;
    this.countryRadio = countryRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching happens through the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryListItemBinding bind(@NonNull View rootView) {
    int id;
    // country_flag is checked before country_radio, so if both are absent the message names
    // country_flag.
    missingId: {
      id = R.id.country_flag;
      ImageView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_radio;
      KawaUiRadioButton countryRadio = ViewBindings.findChildViewById(rootView, id);
      if (countryRadio == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new CountryListItemBinding((ConstraintLayout) rootView, countryFlag, countryRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
