/*
 * Holds the views of the country spinner layout, looked up once by id so callers use typed fields
 * instead of findViewById. inflate creates the layout and hands its root to bind, which finds each
 * child and builds the binding; getRoot returns the outer LinearLayout.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.R;

/**
 * Binds the country spinner row: its container, the selected country's flag and name.
 */
public final class FragmentCountryListSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView countrySpinnerIcon;

  @NonNull
  public final KawaUiTextView countrySpinnerLbl;

  private FragmentCountryListSpinnerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView countrySpinnerIcon, @NonNull KawaUiTextView countrySpinnerLbl) {
    this.rootView = rootView;
    this.container = container;
    this.countrySpinnerIcon = countrySpinnerIcon;
    this.countrySpinnerLbl = countrySpinnerLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountryListSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToParent false gives the root the parent's layout
    // params without adding it; the view is added afterwards only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_country_list_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCountryListSpinnerBinding bind(@NonNull View rootView) {
    LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    ImageView countrySpinnerIcon = ViewBindings.findChildViewById(rootView, R.id.countrySpinnerIcon);
    KawaUiTextView countrySpinnerLbl = ViewBindings.findChildViewById(rootView, R.id.countrySpinnerLbl);
    // All three children are required: if the layout lacks any of these ids, bind throws instead
    // of returning a binding with a null field.
    if (container == null || countrySpinnerIcon == null || countrySpinnerLbl == null) {
      throw new NullPointerException("Missing required view in fragment_country_list_spinner");
    }
    // The cast requires the given root view to be a LinearLayout and throws ClassCastException for
    // any other view.
    return new FragmentCountryListSpinnerBinding((LinearLayout) rootView, container, countrySpinnerIcon, countrySpinnerLbl);
  }
}
