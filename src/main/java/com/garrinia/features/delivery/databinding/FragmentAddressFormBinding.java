/*
 * View binding for the fragment_address_form layout: name, surname, phone, street, staircase/door,
 * zip code and city inputs, a default-address checkbox, delete and save controls, a notification,
 * a privacy-policy view and the layout helpers around them. inflate builds the tree and delegates
 * to bind, which resolves each required child by ID in a fixed order and passes all of them to the
 * constructor. Every field is final and set only in the constructor, so a binding is either fully
 * populated or never created. The first ID that cannot be found stops the lookup and is reported
 * in the exception message.
 */
package com.garrinia.features.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.checkbox.KawaUiCheckbox;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.kawaui.atom.textview.legal.KawaUiPrivacyPolicyView;
import com.garrinia.features.delivery.R;

public final class FragmentAddressFormBinding implements ViewBinding {
    /**
     * Root of the inflated layout, cast from the View passed to bind, so the layout's root must be
     * a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final KawaUiTextInput city;

    /**
     * Nested ConstraintLayout found by R.id.container, distinct from rootView.
     */
    public final ConstraintLayout container;

    /**
     * Checkbox bound from R.id.defaultAddress; the constructor parameter is named
     * defaultAddressCheckbox.
     */
    public final KawaUiCheckbox defaultAddress;

    /**
     * Bound from R.id.deleteAddress.
     */
    public final KawaUiTextView deleteAddressView;

    /**
     * Bound from R.id.guideline_80; the field name drops that suffix, so search for the resource
     * ID rather than the field name when editing the layout.
     */
    public final Guideline guideline;

    public final KawaUiTextInput name;

    /**
     * Constraint barrier bound from R.id.name_surname_barrier; it holds no user input.
     */
    public final Barrier nameSurnameBarrier;

    /**
     * Notification view from R.id.notification; like every other field it is required, so a layout
     * variant without it cannot be bound.
     */
    public final KawaUiNotification notification;

    public final KawaUiTextInput phone;

    public final KawaUiTextView phoneText;

    public final KawaUiPrivacyPolicyView privacyPolicyView;

    /**
     * Bound from R.id.save and passed to the constructor as saveButton, so the field name,
     * parameter name and resource ID all differ.
     */
    public final KawaUiButton cta;

    public final ScrollView scrollView;

    public final KawaUiTextInput staircaseDoor;

    public final KawaUiTextInput street;

    public final KawaUiTextView subtitle;

    public final KawaUiTextInput surname;

    public final KawaUiTextView title;

    /**
     * Constraint barrier bound from R.id.zip_city_barrier.
     */
    public final Barrier zipCityBarrier;

    public final KawaUiTextInput zipcode;

    /**
     * Parameter order must match the call at the end of bind exactly. Several parameters share a
     * type, for example the seven KawaUiTextInput values, so swapping two of them would still
     * compile and silently bind the wrong view.
     */
    public FragmentAddressFormBinding(
            ConstraintLayout rootView,
            KawaUiTextInput cityInput,
            ConstraintLayout container,
            KawaUiCheckbox defaultAddressCheckbox,
            KawaUiTextView deleteAddressView,
            Guideline guideline,
            KawaUiTextInput nameInput,
            Barrier nameSurnameBarrier,
            KawaUiNotification notification,
            KawaUiTextInput phoneInput,
            KawaUiTextView phoneText,
            KawaUiPrivacyPolicyView privacyPolicyView,
            KawaUiButton saveButton,
            ScrollView scrollView,
            KawaUiTextInput staircaseDoorInput,
            KawaUiTextInput streetInput,
            KawaUiTextView subtitleView,
            KawaUiTextInput surnameInput,
            KawaUiTextView titleView,
            Barrier zipCityBarrier,
            KawaUiTextInput zipcodeInput) {
        this.rootView = rootView;
        // Parameters carry an Input, Checkbox or View suffix that the public fields drop; for
        // example, cityInput becomes city.
        this.city = cityInput;
        this.container = container;
        this.defaultAddress = defaultAddressCheckbox;
        this.deleteAddressView = deleteAddressView;
        this.guideline = guideline;
        this.name = nameInput;
        this.nameSurnameBarrier = nameSurnameBarrier;
        this.notification = notification;
        this.phone = phoneInput;
        this.phoneText = phoneText;
        this.privacyPolicyView = privacyPolicyView;
        this.cta = saveButton;
        this.scrollView = scrollView;
        this.staircaseDoor = staircaseDoorInput;
        this.street = streetInput;
        this.subtitle = subtitleView;
        this.surname = surnameInput;
        this.title = titleView;
        this.zipCityBarrier = zipCityBarrier;
        this.zipcode = zipcodeInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * This three-argument inflate is the only one here, so callers must pass a parent, possibly
     * null, and the attach flag. The root is inflated unattached and added by hand when
     * attachToParent is true, which requires a non-null parent.
     */
    public static FragmentAddressFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_address_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves 20 child views in declaration order. Each nested if runs only when the previous
     * lookup succeeded, and id is updated before each lookup, so it always names the view
     * currently being searched for.
     */
    public static FragmentAddressFormBinding bind(View rootView) {
        int id = R.id.city;
        // findChildViewById searches among rootView's children, and the cast assumes the layout
        // declares this ID on a KawaUiTextInput; a different view type there fails with
        // ClassCastException rather than the missing-view exception.
        KawaUiTextInput cityInput = (KawaUiTextInput) ViewBindings.findChildViewById(rootView, id);
        if (cityInput != null) {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.defaultAddress;
                KawaUiCheckbox defaultAddressCheckbox = (KawaUiCheckbox) ViewBindings.findChildViewById(rootView, id);
                if (defaultAddressCheckbox != null) {
                    id = R.id.deleteAddress;
                    KawaUiTextView deleteAddressView = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                    if (deleteAddressView != null) {
                        id = R.id.guideline_80;
                        // Guideline is a ConstraintLayout helper that draws nothing, but it must
                        // still exist in the layout or binding fails.
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                        if (guideline != null) {
                            id = R.id.name;
                            KawaUiTextInput nameInput = (KawaUiTextInput) ViewBindings.findChildViewById(rootView, id);
                            if (nameInput != null) {
                                id = R.id.name_surname_barrier;
                                Barrier nameSurnameBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                if (nameSurnameBarrier != null) {
                                    id = R.id.notification;
                                    KawaUiNotification notification = (KawaUiNotification) ViewBindings.findChildViewById(rootView, id);
                                    if (notification != null) {
                                        id = R.id.phone;
                                        KawaUiTextInput phoneInput = (KawaUiTextInput) ViewBindings.findChildViewById(rootView, id);
                                        if (phoneInput != null) {
                                            id = R.id.phoneText;
                                            KawaUiTextView phoneText = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (phoneText != null) {
                                                id = R.id.privacyPolicyView;
                                                KawaUiPrivacyPolicyView privacyPolicyView = (KawaUiPrivacyPolicyView) ViewBindings.findChildViewById(rootView, id);
                                                if (privacyPolicyView != null) {
                                                    id = R.id.save;
                                                    KawaUiButton saveButton = (KawaUiButton) ViewBindings.findChildViewById(rootView, id);
                                                    if (saveButton != null) {
                                                        id = R.id.scroll_view;
                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                        if (scrollView != null) {
                                                            id = R.id.staircase_door;
                                                            KawaUiTextInput staircaseDoorInput = (KawaUiTextInput) ViewBindings.findChildViewById(rootView, id);
                                                            if (staircaseDoorInput != null) {
                                                                id = R.id.street;
                                                                KawaUiTextInput streetInput = (KawaUiTextInput) ViewBindings.findChildViewById(rootView, id);
                                                                if (streetInput != null) {
                                                                    id = R.id.subtitle;
                                                                    KawaUiTextView subtitleView = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (subtitleView != null) {
                                                                        id = R.id.surname;
                                                                        KawaUiTextInput surnameInput = (KawaUiTextInput) ViewBindings.findChildViewById(rootView, id);
                                                                        if (surnameInput != null) {
                                                                            id = R.id.title;
                                                                            KawaUiTextView titleView = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (titleView != null) {
                                                                                id = R.id.zip_city_barrier;
                                                                                Barrier zipCityBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                                if (zipCityBarrier != null) {
                                                                                    id = R.id.zipcode;
                                                                                    KawaUiTextInput zipcodeInput = (KawaUiTextInput) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (zipcodeInput != null) {
                                                                                        // Reached only after all 20 lookups succeed; the
                                                                                        // argument positions line up with the constructor's
                                                                                        // parameter list.
                                                                                        return new FragmentAddressFormBinding((ConstraintLayout) rootView, cityInput, container, defaultAddressCheckbox, deleteAddressView, guideline, nameInput, nameSurnameBarrier, notification, phoneInput, phoneText, privacyPolicyView, saveButton, scrollView, staircaseDoorInput, streetInput, subtitleView, surnameInput, titleView, zipCityBarrier, zipcodeInput);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if every view but zipcode is found,
        // id still holds R.id.zipcode and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
