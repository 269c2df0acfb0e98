/*
 * Binds the dialog_pickup_point_schedule layout, whose CardView root holds a title text and a
 * LinearLayout list. inflate builds and optionally attaches the tree, and bind checks that both
 * children exist and wraps them. The fields are final and set once, and no one-argument inflate is
 * offered, so callers always state the parent and the attach choice.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.garrinia.ui.widget.formatedview.FormatedTextView;

public final class DialogPickupPointScheduleBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final FormatedTextView companyNameTitle;

    @NonNull
    public final LinearLayout scheduleList;

    public DialogPickupPointScheduleBinding(@NonNull CardView rootView,
                                             @NonNull FormatedTextView companyNameTitle, @NonNull LinearLayout scheduleList) {
        this.rootView = rootView;
        this.companyNameTitle = companyNameTitle;
        this.scheduleList = scheduleList;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPickupPointScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here; attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.dialog_pickup_point_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPickupPointScheduleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The title is checked first, so with both children absent the error names
            // companyNameTitle.
            id = R.id.companyNameTitle;
            FormatedTextView companyNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (companyNameTitle == null) {
                break missingId;
            }

            id = R.id.scheduleList;
            LinearLayout scheduleList = ViewBindings.findChildViewById(rootView, id);
            if (scheduleList == null) {
                break missingId;
            }

            // The cast to CardView fails with ClassCastException for any other root type.
            return new DialogPickupPointScheduleBinding((CardView) rootView, companyNameTitle,
                    scheduleList);
        }
        // Builds the failure message from the resource name of whichever id broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
