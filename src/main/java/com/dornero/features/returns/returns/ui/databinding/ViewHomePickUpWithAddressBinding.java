/*
 * Binds the view_home_pick_up_with_address layout, a ConstraintLayout root with thirteen required
 * children: two time-slot radio buttons, a RadioGroup, a radio button, a date dropdown, an
 * included address view and seven texts. inflate takes a parent for layout params, attaches only
 * on request and hands the root to bind. bind resolves the children one by one in alphabetical id
 * order and throws on the first missing id, so a returned binding never holds null. The included
 * address view is kept not as a raw View but as a nested AddressFavouriteBinding built during
 * bind.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.dropdown.KawaUiDropdown;
import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ViewHomePickUpWithAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Both time-slot buttons are plain framework RadioButtons, while the checkbox field is a
     * KawaUiRadioButton2; each is a separate required view.
     */
    @NonNull
    public final RadioButton afternoonTimeSlotButton;

    @NonNull
    public final KawaUiTextView changeAddress;

    @NonNull
    public final KawaUiRadioButton2 checkbox;

    /**
     * Holds a nested AddressFavouriteBinding rather than a View, created in bind from the view
     * with id delivery_address.
     */
    @NonNull
    public final AddressFavouriteBinding deliveryAddress;

    @NonNull
    public final KawaUiDropdown deliveryDateDropDown;

    @NonNull
    public final KawaUiTextView feeText;

    @NonNull
    public final KawaUiTextView feeValueText;

    @NonNull
    public final KawaUiTextView homePickupDescription;

    @NonNull
    public final RadioButton morningTimeSlotButton;

    /**
     * Required alongside the two time-slot buttons; a layout that has the buttons but no element
     * with id time_slot_switcher fails bind.
     */
    @NonNull
    public final RadioGroup timeSlotSwitcher;

    @NonNull
    public final KawaUiTextView timeSlotText;

    @NonNull
    public final KawaUiTextView titleText;

    @NonNull
    public final KawaUiTextView whenText;

    public ViewHomePickUpWithAddressBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull RadioButton afternoonTimeSlotButton,
                                             @NonNull KawaUiTextView changeAddress,
                                             @NonNull KawaUiRadioButton2 checkbox,
                                             @NonNull AddressFavouriteBinding deliveryAddress,
                                             @NonNull KawaUiDropdown deliveryDateDropDown,
                                             @NonNull KawaUiTextView feeText,
                                             @NonNull KawaUiTextView feeValueText,
                                             @NonNull KawaUiTextView homePickupDescription,
                                             @NonNull RadioButton morningTimeSlotButton,
                                             @NonNull RadioGroup timeSlotSwitcher,
                                             @NonNull KawaUiTextView timeSlotText,
                                             @NonNull KawaUiTextView titleText,
                                             @NonNull KawaUiTextView whenText) {
        // The constructor only stores references and does no lookup or null check; @NonNull is not
        // enforced at runtime, so a direct caller must pass real views.
        this.rootView = rootView;
        this.afternoonTimeSlotButton = afternoonTimeSlotButton;
        this.changeAddress = changeAddress;
        this.checkbox = checkbox;
        this.deliveryAddress = deliveryAddress;
        this.deliveryDateDropDown = deliveryDateDropDown;
        this.feeText = feeText;
        this.feeValueText = feeValueText;
        this.homePickupDescription = homePickupDescription;
        this.morningTimeSlotButton = morningTimeSlotButton;
        this.timeSlotSwitcher = timeSlotSwitcher;
        this.timeSlotText = timeSlotText;
        this.titleText = titleText;
        this.whenText = whenText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomePickUpWithAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                           @NonNull ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; the parent gives layout params, and addView below attaches
        // when asked.
        View root = inflater.inflate(R.layout.view_home_pick_up_with_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomePickUpWithAddressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups follow alphabetical id order; for example, with both time-slot buttons
            // missing, the error names afternoon_time_slot_button, not morning_time_slot_button.
            id = R.id.afternoon_time_slot_button;
            RadioButton afternoonTimeSlotButton = ViewBindings.findChildViewById(rootView, id);
            if (afternoonTimeSlotButton == null) {
                break missingId;
            }

            id = R.id.change_address;
            KawaUiTextView changeAddress = ViewBindings.findChildViewById(rootView, id);
            if (changeAddress == null) {
                break missingId;
            }

            id = R.id.checkbox;
            KawaUiRadioButton2 checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.delivery_address;
            // Fetched as a plain View because it is wrapped into a nested binding right after.
            View deliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddress == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so the nested binding is built even if a later
            // child turns out missing and bind then throws.
            AddressFavouriteBinding binddeliveryAddress = AddressFavouriteBinding.bind(deliveryAddress);

            id = R.id.delivery_date_drop_down;
            KawaUiDropdown deliveryDateDropDown = ViewBindings.findChildViewById(rootView, id);
            if (deliveryDateDropDown == null) {
                break missingId;
            }

            // fee_text and fee_value_text are both KawaUiTextView, so swapping the ids would bind
            // label and value into each other's fields without any error.
            id = R.id.fee_text;
            KawaUiTextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = R.id.fee_value_text;
            KawaUiTextView feeValueText = ViewBindings.findChildViewById(rootView, id);
            if (feeValueText == null) {
                break missingId;
            }

            id = R.id.home_pickup_description;
            KawaUiTextView homePickupDescription = ViewBindings.findChildViewById(rootView, id);
            if (homePickupDescription == null) {
                break missingId;
            }

            id = R.id.morning_time_slot_button;
            RadioButton morningTimeSlotButton = ViewBindings.findChildViewById(rootView, id);
            if (morningTimeSlotButton == null) {
                break missingId;
            }

            id = R.id.time_slot_switcher;
            RadioGroup timeSlotSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotSwitcher == null) {
                break missingId;
            }

            id = R.id.time_slot_text;
            KawaUiTextView timeSlotText = ViewBindings.findChildViewById(rootView, id);
            if (timeSlotText == null) {
                break missingId;
            }

            id = R.id.title_text;
            KawaUiTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.when_text;
            KawaUiTextView whenText = ViewBindings.findChildViewById(rootView, id);
            if (whenText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed; the fourth constructor argument is
            // the nested binding, not the found View, and a root that is not a ConstraintLayout
            // throws ClassCastException.
            return new ViewHomePickUpWithAddressBinding((ConstraintLayout) rootView,
                    afternoonTimeSlotButton, changeAddress, checkbox, binddeliveryAddress,
                    deliveryDateDropDown, feeText, feeValueText, homePickupDescription,
                    morningTimeSlotButton, timeSlotSwitcher, timeSlotText, titleText, whenText);
        }
        // id is the last one assigned before the break; for example, it is R.id.when_text if every
        // other child was found and only when_text is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
