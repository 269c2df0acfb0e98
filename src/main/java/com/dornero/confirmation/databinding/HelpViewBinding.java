/*
 * Binds the help_view layout: bind finds the help button and help text by id under a
 * ConstraintLayout root and throws, naming the id, if either is absent; ConfirmationContentBinding
 * creates this for its help_view include.
 */
package com.dornero.confirmation.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;
import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

@SuppressLint("NonConstantResourceId")
public final class HelpViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KawaUiButton helpCta;

    @NonNull
    public final KawaUiTextView helpText;

    public HelpViewBinding(@NonNull ConstraintLayout rootView,
                           @NonNull KawaUiButton helpCta,
                           @NonNull KawaUiTextView helpText) {
        this.rootView = rootView;
        this.helpCta = helpCta;
        this.helpText = helpText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HelpViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.help_cta;
            // The button is looked up first, so when both views are missing the message names
            // help_cta.
            KawaUiButton helpCta = ViewBindings.findChildViewById(rootView, id);
            if (helpCta == null) {
                break missingId;
            }

            id = R.id.help_text;
            KawaUiTextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText == null) {
                break missingId;
            }

            // The cast requires the include's root to be a ConstraintLayout; the id lookups work
            // under any ViewGroup root, so a different root type fails only here.
            return new HelpViewBinding((ConstraintLayout) rootView, helpCta, helpText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
