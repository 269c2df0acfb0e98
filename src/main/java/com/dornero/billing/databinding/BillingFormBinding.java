/*
 * Binds the billing form layout, which nests the address info block and the billing type
 * selection. bind walks the ids in a fixed order and binds each nested block as soon as its view
 * is found, so a failure inside a nested block surfaces as that block's exception before later ids
 * here are checked. Text inputs, the button, the scroll view, the inner container and both texts
 * are required; the three guidelines are fetched without a check and may be null. A missing
 * required view ends in a NullPointerException carrying the resource name of the id that failed.
 */
package com.dornero.billing.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.billing.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class BillingFormBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AddressInfoBinding addressInformation;

    /**
     * Not a separate child: bind sets it to the root view itself, so it and rootView are the same
     * object.
     */
    public final ConstraintLayout billingFormLayout;

    public final NestedScrollView billingScrollView;

    public final BillingTypeSelectionBinding billingTypeSelection;

    /**
     * One of three guideline fields that may hold null when the layout lacks that guideline.
     */
    public final Guideline companyFieldGuideline;

    public final KawaUiTextInput companyName;

    public final ConstraintLayout container;

    public final KawaUiTextInput fiscalCode;

    public final Guideline guideline;

    public final KawaUiButton saveBillingAddress;

    public final KawaUiTextView subtitle;

    public final KawaUiTextView title;

    public final Guideline vatFieldGuideline;

    public BillingFormBinding(ConstraintLayout rootView,
            AddressInfoBinding addressInformation,
            ConstraintLayout billingFormLayout,
            NestedScrollView billingScrollView,
            BillingTypeSelectionBinding billingTypeSelection,
            Guideline companyFieldGuideline, KawaUiTextInput companyName,
            ConstraintLayout container, KawaUiTextInput fiscalCode,
            Guideline guideline, KawaUiButton saveBillingAddress,
            KawaUiTextView subtitle, KawaUiTextView title,
            Guideline vatFieldGuideline) {
        this.rootView = rootView;
        this.addressInformation = addressInformation;
        this.billingFormLayout = billingFormLayout;
        this.billingScrollView = billingScrollView;
        this.billingTypeSelection = billingTypeSelection;
        this.companyFieldGuideline = companyFieldGuideline;
        this.companyName = companyName;
        this.container = container;
        this.fiscalCode = fiscalCode;
        this.guideline = guideline;
        this.saveBillingAddress = saveBillingAddress;
        this.subtitle = subtitle;
        this.title = title;
        this.vatFieldGuideline = vatFieldGuideline;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BillingFormBinding bind(View rootView) {
        // Updated before every required lookup and never for the guidelines, so after a break it
        // holds the id that came back null.
        int id;
        missingId: {
            id = R.id.address_information;
            View addressInformation = ViewBindings.findChildViewById(rootView, id);
            if (addressInformation == null) {
                break missingId;
            }
            // Throws from inside the nested bind if a child of the address block is missing, so
            // this method's own message is never built in that case.
            AddressInfoBinding binding_addressInformation = AddressInfoBinding.bind(addressInformation);

            // A cast, not a lookup, so it cannot break out; a root that is not a ConstraintLayout
            // throws ClassCastException here instead.
            ConstraintLayout billingFormLayout = (ConstraintLayout) rootView;

            id = R.id.billing_scroll_view;
            NestedScrollView billingScrollView = ViewBindings.findChildViewById(rootView, id);
            if (billingScrollView == null) {
                break missingId;
            }

            id = R.id.billing_type_selection;
            View billingTypeSelection = ViewBindings.findChildViewById(rootView, id);
            if (billingTypeSelection == null) {
                break missingId;
            }
            // As with the address block, failures inside the type selection block throw from its
            // own bind.
            BillingTypeSelectionBinding binding_billingTypeSelection = BillingTypeSelectionBinding.bind(billingTypeSelection);

            // Guidelines are optional and may be null
            Guideline companyFieldGuideline = ViewBindings.findChildViewById(rootView, R.id.company_field_guideline);

            id = R.id.company_name;
            KawaUiTextInput companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fiscal_code;
            KawaUiTextInput fiscalCode = ViewBindings.findChildViewById(rootView, id);
            if (fiscalCode == null) {
                break missingId;
            }

            // Like the company field guideline, fetched without assigning id or checking for null.
            Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

            id = R.id.save_billing_address;
            KawaUiButton saveBillingAddress = ViewBindings.findChildViewById(rootView, id);
            if (saveBillingAddress == null) {
                break missingId;
            }

            id = R.id.subtitle;
            KawaUiTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Same pattern; a null here is passed on as the field value.
            Guideline vatFieldGuideline = ViewBindings.findChildViewById(rootView, R.id.vat_field_guideline);

            return new BillingFormBinding((ConstraintLayout) rootView, binding_addressInformation,
                    billingFormLayout, billingScrollView, binding_billingTypeSelection,
                    companyFieldGuideline, companyName, container, fiscalCode, guideline,
                    saveBillingAddress, subtitle, title, vatFieldGuideline);
        }
        // For example, if fiscal_code is absent, id still holds the fiscal_code id set just before
        // its lookup, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
