/*
 * Binds the billing type selection block, whose root is itself the type selection layout. bind
 * takes the root by cast and then looks up the company and particular segmented controls, the
 * prompt text and the segmented control group, all required, in that order. The first missing one
 * ends binding with a NullPointerException naming its resource.
 */
package com.dornero.billing.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.billing.R;
import com.dornero.kawaui.atom.segmented_control.KawaUiSegmentedControl;
import com.dornero.kawaui.atom.segmented_control.KawaUiSegmentedControlGroup;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class BillingTypeSelectionBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Assigned from the root by cast in bind, so it refers to the same view as rootView.
     */
    public final ConstraintLayout typeSelectionLayout;

    public final KawaUiSegmentedControl companyBilling;

    public final KawaUiSegmentedControl particularBilling;

    public final KawaUiTextView selectionTypeText;

    public final KawaUiSegmentedControlGroup typeSelectionGroup;

    public BillingTypeSelectionBinding(ConstraintLayout rootView, ConstraintLayout typeSelectionLayout, KawaUiSegmentedControl companyBilling, KawaUiSegmentedControl particularBilling, KawaUiTextView selectionTypeText, KawaUiSegmentedControlGroup typeSelectionGroup) {
        this.rootView = rootView;
        this.typeSelectionLayout = typeSelectionLayout;
        this.companyBilling = companyBilling;
        this.particularBilling = particularBilling;
        this.selectionTypeText = selectionTypeText;
        this.typeSelectionGroup = typeSelectionGroup;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BillingTypeSelectionBinding bind(View rootView) {
        // Written before each lookup so a break leaves the failed id behind for the message; the
        // cast at the start does not touch it.
        int id;
        missingId: {
            // Sits inside the labeled block but cannot break out: a root that is not a
            // ConstraintLayout throws ClassCastException rather than the missing-view exception.
            ConstraintLayout typeSelectionLayout = (ConstraintLayout) rootView;

            id = R.id.company_billing;
            KawaUiSegmentedControl companyBilling = ViewBindings.findChildViewById(rootView, id);
            if (companyBilling == null) {
                break missingId;
            }

            id = R.id.particular_billing;
            KawaUiSegmentedControl particularBilling = ViewBindings.findChildViewById(rootView, id);
            if (particularBilling == null) {
                break missingId;
            }

            id = R.id.selection_type_text;
            KawaUiTextView selectionTypeText = ViewBindings.findChildViewById(rootView, id);
            if (selectionTypeText == null) {
                break missingId;
            }

            id = R.id.type_selection_group;
            KawaUiSegmentedControlGroup typeSelectionGroup = ViewBindings.findChildViewById(rootView, id);
            if (typeSelectionGroup == null) {
                break missingId;
            }

            return new BillingTypeSelectionBinding((ConstraintLayout) rootView, typeSelectionLayout, companyBilling, particularBilling, selectionTypeText, typeSelectionGroup);
        }
        // Reached only through a break; for example, a missing selection_type_text leaves id at
        // that resource, which getResourceName turns into the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
