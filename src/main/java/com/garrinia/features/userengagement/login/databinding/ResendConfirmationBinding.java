/*
 * Binds a ConstraintLayout section holding a button and three text views, and serves as the nested
 * binding for the included confirmation section of the forgotten-password dialog. Only bind is
 * offered, so the caller supplies an already inflated root. Each of the four ids is required, and
 * the first one missing ends binding with a NullPointerException naming it.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.login.R;

public final class ResendConfirmationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KawaUiButton button;

    @NonNull
    public final KawaUiTextView message;

    @NonNull
    public final KawaUiTextView resendMessage;

    @NonNull
    public final KawaUiTextView resendMessageLink;

    public ResendConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull KawaUiButton button, @NonNull KawaUiTextView message, @NonNull KawaUiTextView resendMessage, @NonNull KawaUiTextView resendMessageLink) {
        this.rootView = rootView;
        this.button = button;
        this.message = message;
        this.resendMessage = resendMessage;
        this.resendMessageLink = resendMessageLink;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Takes the root of an existing view tree, such as the confirmationContainer view found by
     * DialogForgottenPasswordBinding; that root must be a ConstraintLayout for the cast below.
     */
    @NonNull
    public static ResendConfirmationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.button;
            KawaUiButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // message and resendMessage are separate ids, and lookups match exact ids, so both
            // views must exist.
            id = R.id.message;
            KawaUiTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.resendMessage;
            KawaUiTextView resendMessage = ViewBindings.findChildViewById(rootView, id);
            if (resendMessage == null) {
                break missingId;
            }

            id = R.id.resendMessageLink;
            KawaUiTextView resendMessageLink = ViewBindings.findChildViewById(rootView, id);
            if (resendMessageLink == null) {
                break missingId;
            }

            // Reached only when all four lookups returned a view.
            return new ResendConfirmationBinding((ConstraintLayout) rootView, button, message,
                    resendMessage, resendMessageLink);
        }
        // With button present but resendMessageLink absent, for example, id ends as
        // R.id.resendMessageLink and the exception reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
