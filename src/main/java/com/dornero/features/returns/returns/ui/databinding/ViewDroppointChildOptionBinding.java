/*
 * Binds the seven views of the view_droppoint_child_option layout to typed fields: a carrier's
 * logo, name and link, a selectable KawaUiRadioButton2, fee label and value texts, and a
 * separator. inflate builds the layout and passes it to bind, which finds every child by ID and
 * throws if one is missing. The layout's IDs are snake_case, such as carrier_link, and the fields
 * are their camelCase forms, which matters when matching a field to the XML.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * A view binding class for the layout {@code view_droppoint_child_option.xml}.
 */
public final class ViewDroppointChildOptionBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts its argument to ConstraintLayout, so another root type throws
     * ClassCastException.
     */
    public final ConstraintLayout root;

    public final KawaUiButton carrierLink;

    public final ImageView carrierLogo;

    public final KawaUiTextView carrierName;

    public final KawaUiRadioButton2 checkbox;

    public final KawaUiTextView feeText;

    public final KawaUiTextView feeValueText;

    /**
     * Held as a plain View, so any view type with the separator ID satisfies the lookup.
     */
    public final View separator;

    public ViewDroppointChildOptionBinding(ConstraintLayout root,
            KawaUiButton carrierLink, ImageView carrierLogo,
            KawaUiTextView carrierName, KawaUiRadioButton2 checkbox,
            KawaUiTextView feeText, KawaUiTextView feeValueText,
            View separator) {
        this.root = root;
        this.carrierLink = carrierLink;
        this.carrierLogo = carrierLogo;
        this.carrierName = carrierName;
        this.checkbox = checkbox;
        this.feeText = feeText;
        this.feeValueText = feeValueText;
        this.separator = separator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so the parent supplies only layout parameters, then attaches
     * through addView if attachToParent is true; that path needs a non-null parent.
     */
    public static ViewDroppointChildOptionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_droppoint_child_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first sets id, then a null result breaks out of the labelled block, leaving id
     * on the first missing view. For example, if carrier_logo and carrier_name exist but checkbox
     * does not, the exception names checkbox and fee_text is never searched. Lookups run beneath
     * rootView only.
     */
    public static ViewDroppointChildOptionBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.carrier_link;
            KawaUiButton carrierLink = ViewBindings.findChildViewById(rootView, id);
            if (carrierLink == null) {
                break missingId;
            }

            id = R.id.carrier_logo;
            ImageView carrierLogo = ViewBindings.findChildViewById(rootView, id);
            if (carrierLogo == null) {
                break missingId;
            }

            id = R.id.carrier_name;
            KawaUiTextView carrierName = ViewBindings.findChildViewById(rootView, id);
            if (carrierName == null) {
                break missingId;
            }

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

            id = R.id.fee_value_text;
            KawaUiTextView feeValueText = ViewBindings.findChildViewById(rootView, id);
            if (feeValueText == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new ViewDroppointChildOptionBinding((ConstraintLayout) rootView, carrierLink,
                    carrierLogo, carrierName, checkbox, feeText, feeValueText, separator);
        }
        // Converts the failing ID into its resource name so the exception says which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
