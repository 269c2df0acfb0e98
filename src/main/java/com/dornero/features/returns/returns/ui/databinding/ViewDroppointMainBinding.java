/*
 * Binds the view_droppoint_main layout: a ConstraintLayout root with a RecyclerView held as
 * carrierList, a radio button, and description and title texts. inflate declares its parent
 * @NonNull, uses it for layout params and attaches the root only on request. bind then finds the
 * four children by id, stopping at the first absent one. Fields are final and assigned once, so a
 * binding always refers to the tree it was built from.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ViewDroppointMainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView carrierList;

    @NonNull
    public final KawaUiRadioButton2 checkbox;

    @NonNull
    public final KawaUiTextView descriptionText;

    @NonNull
    public final KawaUiTextView titleText;

    public ViewDroppointMainBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView carrierList, @NonNull KawaUiRadioButton2 checkbox,
                                     @NonNull KawaUiTextView descriptionText,
                                     @NonNull KawaUiTextView titleText) {
        this.rootView = rootView;
        this.carrierList = carrierList;
        this.checkbox = checkbox;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDroppointMainBinding inflate(@NonNull LayoutInflater inflater,
                                                   @NonNull ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; parent supplies layout params, and the addView
        // below attaches only when asked.
        View root = inflater.inflate(R.layout.view_droppoint_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDroppointMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // XML ids here use snake_case while fields use camelCase; for example,
            // R.id.carrier_list feeds carrierList.
            id = R.id.carrier_list;
            RecyclerView carrierList = ViewBindings.findChildViewById(rootView, id);
            if (carrierList == null) {
                break missingId;
            }

            id = R.id.checkbox;
            KawaUiRadioButton2 checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // Both texts are required; with description_text missing, title_text is never looked
            // up and the error names description_text.
            id = R.id.description_text;
            KawaUiTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.title_text;
            KawaUiTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new ViewDroppointMainBinding((ConstraintLayout) rootView, carrierList, checkbox,
                    descriptionText, titleText);
        }
        // id holds the last id tried, which is the failing one, since every failure breaks out at
        // once.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
