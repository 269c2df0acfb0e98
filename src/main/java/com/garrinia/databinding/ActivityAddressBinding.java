/*
 * Gives typed access to the views of the activity_address layout so callers reach each text field,
 * button, label and spinner without their own lookups. Either inflate method inflates that layout
 * and hands its root to bind. bind finds every child by id, wraps the included toolbar in its own
 * ToolbarBinding and passes all of them to the constructor. Because bind throws as soon as one
 * required view is absent, a binding built by bind has every field set.
 */
package com.garrinia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView;
import com.garrinia.R;
import com.garrinia.ui.widget.formatedview.FormatedButton;
import com.garrinia.ui.widget.formatedview.FormatedMaterialEditText;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

/**
 * Every field is final and set once by the constructor, so the references never change after the
 * binding is built.
 */
public final class ActivityAddressBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts its argument to RelativeLayout, so a root of any other
   * type fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FormatedMaterialEditText address1Txt;

  @NonNull
  public final FormatedMaterialEditText address2Txt;

  @NonNull
  public final FormatedMaterialEditText address3Txt;

  @NonNull
  public final FormatedButton cancelButton;

  @NonNull
  public final FormatedTextView cityLabel;

  @NonNull
  public final Spinner citySpn;

  @NonNull
  public final FormatedMaterialEditText companyTxt;

  @NonNull
  public final LinearLayout controllerLayout;

  @NonNull
  public final FormatedMaterialEditText countryTxt;

  @NonNull
  public final FormatedMaterialEditText digicodeTxt;

  @NonNull
  public final FormatedTextView fieldExplanation;

  @NonNull
  public final FormatedMaterialEditText firstnameTxt;

  @NonNull
  public final FormatedMaterialEditText floorTxt;

  @NonNull
  public final FormatedMaterialEditText lastnameTxt;

  @NonNull
  public final FormatedMaterialEditText nameTxt;

  @NonNull
  public final FormatedMaterialEditText otherCityTxt;

  @NonNull
  public final FormatedMaterialEditText phoneTxt;

  @NonNull
  public final FormatedMaterialEditText taxcodeTxt;

  @NonNull
  public final FormatedButton validateButton;

  @NonNull
  public final FormatedMaterialEditText zipcodeTxt;

  @NonNull
  public final KawaUiPrivacyPolicyView privacyPolicyView;

  /**
   * Nested binding rather than a view: bind finds the view under R.id.toolbar and wraps it with
   * ToolbarBinding.bind before storing it here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivityAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull FormatedMaterialEditText address1Txt,
      @NonNull FormatedMaterialEditText address2Txt,
      @NonNull FormatedMaterialEditText address3Txt, @NonNull FormatedButton cancelButton,
      @NonNull FormatedTextView cityLabel, @NonNull Spinner citySpn,
      @NonNull FormatedMaterialEditText companyTxt, @NonNull LinearLayout controllerLayout,
      @NonNull FormatedMaterialEditText countryTxt, @NonNull FormatedMaterialEditText digicodeTxt,
      @NonNull FormatedTextView fieldExplanation, @NonNull FormatedMaterialEditText firstnameTxt,
      @NonNull FormatedMaterialEditText floorTxt, @NonNull FormatedMaterialEditText lastnameTxt,
      @NonNull FormatedMaterialEditText nameTxt,
      @NonNull FormatedMaterialEditText otherCityTxt, @NonNull FormatedMaterialEditText phoneTxt,
      @NonNull FormatedMaterialEditText taxcodeTxt, @NonNull FormatedButton validateButton,
      @NonNull FormatedMaterialEditText zipcodeTxt,
      @NonNull KawaUiPrivacyPolicyView privacyPolicyView, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.address1Txt = address1Txt;
    this.address2Txt = address2Txt;
    this.address3Txt = address3Txt;
    this.cancelButton = cancelButton;
    this.cityLabel = cityLabel;
    this.citySpn = citySpn;
    this.companyTxt = companyTxt;
    this.controllerLayout = controllerLayout;
    this.countryTxt = countryTxt;
    this.digicodeTxt = digicodeTxt;
    this.fieldExplanation = fieldExplanation;
    this.firstnameTxt = firstnameTxt;
    this.floorTxt = floorTxt;
    this.lastnameTxt = lastnameTxt;
    this.nameTxt = nameTxt;
    this.otherCityTxt = otherCityTxt;
    this.phoneTxt = phoneTxt;
    this.taxcodeTxt = taxcodeTxt;
    this.validateButton = validateButton;
    this.zipcodeTxt = zipcodeTxt;
    this.privacyPolicyView = privacyPolicyView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root held since construction; the RelativeLayout return type spares callers a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would return the parent instead of the
    // layout root, and bind would then receive the wrong view. The parent, when given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the id of the view
    // that was not found. Example: if the three address fields, the cancel button and the city
    // label are found but the city spinner is not, id is R.id.address_city_spn and the message
    // names that resource. The lookups run in a fixed order, so when several views are missing
    // only the earliest one is reported.
    missingId: {
      id = R.id.address_address1_txt;
      FormatedMaterialEditText address1Txt = ViewBindings.findChildViewById(rootView, id);
      if (address1Txt == null) {
        break missingId;
      }

      id = R.id.address_address2_txt;
      FormatedMaterialEditText address2Txt = ViewBindings.findChildViewById(rootView, id);
      if (address2Txt == null) {
        break missingId;
      }

      id = R.id.address_address3_txt;
      FormatedMaterialEditText address3Txt = ViewBindings.findChildViewById(rootView, id);
      if (address3Txt == null) {
        break missingId;
      }

      id = R.id.address_cancel_button;
      FormatedButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.address_city_label;
      FormatedTextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.address_city_spn;
      Spinner citySpn = ViewBindings.findChildViewById(rootView, id);
      if (citySpn == null) {
        break missingId;
      }

      id = R.id.address_company_txt;
      FormatedMaterialEditText companyTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyTxt == null) {
        break missingId;
      }

      id = R.id.address_controller_layout;
      LinearLayout controllerLayout = ViewBindings.findChildViewById(rootView, id);
      if (controllerLayout == null) {
        break missingId;
      }

      id = R.id.address_country_txt;
      FormatedMaterialEditText countryTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryTxt == null) {
        break missingId;
      }

      id = R.id.address_digicode_txt;
      FormatedMaterialEditText digicodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (digicodeTxt == null) {
        break missingId;
      }

      id = R.id.address_field_explanation;
      FormatedTextView fieldExplanation = ViewBindings.findChildViewById(rootView, id);
      if (fieldExplanation == null) {
        break missingId;
      }

      id = R.id.address_firstname_txt;
      FormatedMaterialEditText firstnameTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstnameTxt == null) {
        break missingId;
      }

      id = R.id.address_floor_txt;
      FormatedMaterialEditText floorTxt = ViewBindings.findChildViewById(rootView, id);
      if (floorTxt == null) {
        break missingId;
      }

      id = R.id.address_lastname_txt;
      FormatedMaterialEditText lastnameTxt = ViewBindings.findChildViewById(rootView, id);
      if (lastnameTxt == null) {
        break missingId;
      }

      id = R.id.address_name_txt;
      FormatedMaterialEditText nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.address_other_city_txt;
      FormatedMaterialEditText otherCityTxt = ViewBindings.findChildViewById(rootView, id);
      if (otherCityTxt == null) {
        break missingId;
      }

      id = R.id.address_phone_txt;
      FormatedMaterialEditText phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.address_taxcode_txt;
      FormatedMaterialEditText taxcodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (taxcodeTxt == null) {
        break missingId;
      }

      id = R.id.address_validate_button;
      FormatedButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      id = R.id.address_zipcode_txt;
      FormatedMaterialEditText zipcodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (zipcodeTxt == null) {
        break missingId;
      }

      id = R.id.privacy_policy_view;
      KawaUiPrivacyPolicyView privacyPolicyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyView == null) {
        break missingId;
      }

      // Found as a plain View and wrapped by ToolbarBinding.bind; only the presence of this view
      // is checked here, and anything inside it is left to that call.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast runs only after every lookup has succeeded, so a root of the wrong type fails
      // last, with ClassCastException rather than the missing-view message.
      return new ActivityAddressBinding((RelativeLayout) rootView, address1Txt, address2Txt,
          address3Txt, cancelButton, cityLabel, citySpn, companyTxt, controllerLayout, countryTxt,
          digicodeTxt, fieldExplanation, firstnameTxt, floorTxt, lastnameTxt, nameTxt,
          otherCityTxt, phoneTxt, taxcodeTxt, validateButton, zipcodeTxt, privacyPolicyView,
          binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is returned with a missing field; the layout must keep every
    // id looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
