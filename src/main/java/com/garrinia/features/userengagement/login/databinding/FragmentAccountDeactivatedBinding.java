/*
 * Binds the fragment_account_deactivated layout, a FrameLayout root with three text views, a send
 * button and an included loading frame. inflate builds the layout detached, attaches it when
 * asked, and calls bind. bind requires all five ids, wraps the loading view in a RootFrameBinding,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.databinding.RootFrameBinding;
import com.garrinia.features.userengagement.login.R;

public final class FragmentAccountDeactivatedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KawaUiTextView deactivatedAccountCguText;

    @NonNull
    public final KawaUiTextView deactivatedAccountDescriptionLabel;

    @NonNull
    public final KawaUiTextView deactivatedAccountEmailText;

    /**
     * Binding for the included view with id deactivatedaccount_loading, built by
     * RootFrameBinding.bind; its contents are reached through this object.
     */
    @NonNull
    public final RootFrameBinding loading;

    @NonNull
    public final KawaUiButton sendButton;

    public FragmentAccountDeactivatedBinding(@NonNull FrameLayout rootView, @NonNull KawaUiTextView deactivatedAccountCguText, @NonNull KawaUiTextView deactivatedAccountDescriptionLabel, @NonNull KawaUiTextView deactivatedAccountEmailText, @NonNull RootFrameBinding loading, @NonNull KawaUiButton sendButton) {
        this.rootView = rootView;
        this.deactivatedAccountCguText = deactivatedAccountCguText;
        this.deactivatedAccountDescriptionLabel = deactivatedAccountDescriptionLabel;
        this.deactivatedAccountEmailText = deactivatedAccountEmailText;
        this.loading = loading;
        this.sendButton = sendButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountDeactivatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the view passed to bind is always this layout's root; addView below
        // attaches it only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_account_deactivated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountDeactivatedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Field names drop the deactivatedaccount_ prefix of the ids they are read from;
        // sendButton, for example, comes from deactivatedaccount_send_button.
        missingId: {
            id = R.id.deactivatedaccount_cgu_text;
            KawaUiTextView deactivatedAccountCguText = ViewBindings.findChildViewById(rootView, id);
            if (deactivatedAccountCguText == null) {
                break missingId;
            }

            id = R.id.deactivatedaccount_description_label;
            KawaUiTextView deactivatedAccountDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
            if (deactivatedAccountDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.deactivatedaccount_email_text;
            KawaUiTextView deactivatedAccountEmailText = ViewBindings.findChildViewById(rootView, id);
            if (deactivatedAccountEmailText == null) {
                break missingId;
            }

            id = R.id.deactivatedaccount_loading;
            // Only the presence of the included root is checked here, before RootFrameBinding.bind
            // turns it into a typed binding.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // Any exception from RootFrameBinding.bind propagates out of this method before the
            // send button is checked.
            RootFrameBinding binding_loading = RootFrameBinding.bind(loading);

            id = R.id.deactivatedaccount_send_button;
            KawaUiButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // The root cast needs a FrameLayout root, or a ClassCastException is thrown here.
            return new FragmentAccountDeactivatedBinding((FrameLayout) rootView,
                    deactivatedAccountCguText, deactivatedAccountDescriptionLabel,
                    deactivatedAccountEmailText, binding_loading, sendButton);
        }
        // id still holds the failed lookup, so the message names that view's resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
