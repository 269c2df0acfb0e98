/*
 * Binds the views of the view_drop_point layout to typed fields, so callers reach the drop point's
 * title, description, icon, info link and return fee label and amount without looking them up by
 * ID. inflate creates the layout, adds it to a parent when asked, and then passes the new view to
 * bind. bind finds all six children and fails at once if any is absent. The fields are final and
 * set once in the constructor.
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
import com.dornero.kawaui.atom.textview.KawaUiTextView;

/**
 * A view binding class for the layout {@code view_drop_point.xml}.
 */
public final class ViewDropPointBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives to ConstraintLayout, so a layout whose
     * root is another type throws ClassCastException there.
     */
    public final ConstraintLayout root;

    public final KawaUiTextView dropPointDescription;

    public final ImageView dropPointIcon;

    public final KawaUiButton dropPointInfoLink;

    public final KawaUiTextView dropPointReturnFeeAmount;

    public final KawaUiTextView dropPointReturnFeeLabel;

    public final KawaUiTextView dropPointTitle;

    public ViewDropPointBinding(ConstraintLayout root,
            KawaUiTextView dropPointDescription, ImageView dropPointIcon,
            KawaUiButton dropPointInfoLink,
            KawaUiTextView dropPointReturnFeeAmount,
            KawaUiTextView dropPointReturnFeeLabel, KawaUiTextView dropPointTitle) {
        this.root = root;
        this.dropPointDescription = dropPointDescription;
        this.dropPointIcon = dropPointIcon;
        this.dropPointInfoLink = dropPointInfoLink;
        this.dropPointReturnFeeAmount = dropPointReturnFeeAmount;
        this.dropPointReturnFeeLabel = dropPointReturnFeeLabel;
        this.dropPointTitle = dropPointTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The inflater always gets attachToParent false, so it uses the parent only for layout
     * parameters, and the view is added with addView only when requested; passing true with a null
     * parent therefore fails at parent.addView.
     */
    public static ViewDropPointBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_drop_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order, writing its ID into id before the lookup; the first
     * null breaks out of the labelled block, so id still names that view and later lookups are
     * skipped. For example, if dropPointDescription is found but dropPointIcon is not, the
     * exception names dropPointIcon. findChildViewById searches below rootView and never matches
     * rootView itself.
     */
    public static ViewDropPointBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dropPointDescription;
            KawaUiTextView dropPointDescription = ViewBindings.findChildViewById(rootView, id);
            if (dropPointDescription == null) {
                break missingId;
            }

            id = R.id.dropPointIcon;
            ImageView dropPointIcon = ViewBindings.findChildViewById(rootView, id);
            if (dropPointIcon == null) {
                break missingId;
            }

            id = R.id.dropPointInfoLink;
            KawaUiButton dropPointInfoLink = ViewBindings.findChildViewById(rootView, id);
            if (dropPointInfoLink == null) {
                break missingId;
            }

            id = R.id.dropPointReturnFeeAmount;
            KawaUiTextView dropPointReturnFeeAmount = ViewBindings.findChildViewById(rootView, id);
            if (dropPointReturnFeeAmount == null) {
                break missingId;
            }

            id = R.id.dropPointReturnFeeLabel;
            KawaUiTextView dropPointReturnFeeLabel = ViewBindings.findChildViewById(rootView, id);
            if (dropPointReturnFeeLabel == null) {
                break missingId;
            }

            id = R.id.dropPointTitle;
            KawaUiTextView dropPointTitle = ViewBindings.findChildViewById(rootView, id);
            if (dropPointTitle == null) {
                break missingId;
            }

            return new ViewDropPointBinding((ConstraintLayout) rootView, dropPointDescription,
                    dropPointIcon, dropPointInfoLink, dropPointReturnFeeAmount,
                    dropPointReturnFeeLabel, dropPointTitle);
        }
        // Reached only through a break; getResourceName turns the numeric ID into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
