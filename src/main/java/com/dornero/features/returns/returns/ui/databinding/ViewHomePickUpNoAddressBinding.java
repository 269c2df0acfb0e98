/*
 * Binds the view_home_pick_up_no_address layout, a ConstraintLayout holding an add-address button,
 * a radio button and four texts for title, subtitle, fee label and fee value. inflate takes a
 * parent for layout params, attaches only on request, then delegates to bind. bind resolves the
 * six children in a fixed order and returns a binding only when every one is present; otherwise it
 * throws, naming the first id it could not find. All fields are final, so each binding stays tied
 * to one inflated tree.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ViewHomePickUpNoAddressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KawaUiButton addAddressButton;

    @NonNull
    public final KawaUiRadioButton2 checkbox;

    @NonNull
    public final KawaUiTextView feeText;

    @NonNull
    public final KawaUiTextView feeValueText;

    @NonNull
    public final KawaUiTextView subtitleText;

    @NonNull
    public final KawaUiTextView titleText;

    public ViewHomePickUpNoAddressBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull KawaUiButton addAddressButton,
                                           @NonNull KawaUiRadioButton2 checkbox,
                                           @NonNull KawaUiTextView feeText,
                                           @NonNull KawaUiTextView feeValueText,
                                           @NonNull KawaUiTextView subtitleText,
                                           @NonNull KawaUiTextView titleText) {
        this.rootView = rootView;
        this.addAddressButton = addAddressButton;
        this.checkbox = checkbox;
        this.feeText = feeText;
        this.feeValueText = feeValueText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomePickUpNoAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the given parent only shapes layout params, and
        // addView below does the attach when attachToParent is true.
        View root = inflater.inflate(R.layout.view_home_pick_up_no_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomePickUpNoAddressBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // Field names differ from the XML ids; for example, add_an_address_button feeds
            // addAddressButton.
            id = R.id.add_an_address_button;
            KawaUiButton addAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (addAddressButton == null) {
                break missingId;
            }

            // Each remaining lookup runs only if all earlier ones found their view, so the error
            // always names the earliest missing id in this order.
            id = R.id.checkbox;
            KawaUiRadioButton2 checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.fee_text;
            KawaUiTextView feeText = ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            // fee_text and fee_value_text are separate ids; swapping them would bind label and
            // value to the wrong fields without any error, since both are KawaUiTextView.
            id = R.id.fee_value_text;
            KawaUiTextView feeValueText = ViewBindings.findChildViewById(rootView, id);
            if (feeValueText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            KawaUiTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_text;
            KawaUiTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; a root that is not a ConstraintLayout
            // throws ClassCastException on the cast.
            return new ViewHomePickUpNoAddressBinding((ConstraintLayout) rootView, addAddressButton,
                    checkbox, feeText, feeValueText, subtitleText, titleText);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
