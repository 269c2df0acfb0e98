/*
 * Binds the fragment_account_not_activated layout: a FrameLayout root holding a KawaUiTextInput, a
 * KawaUiTextView, two KawaUiButton views and an included loading frame. inflate creates the
 * layout, attaches it to the parent only on request, and passes the root to bind. bind needs all
 * five ids and throws a NullPointerException naming the first one missing.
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
import com.dornero.kawaui.atom.textinput.KawaUiTextInput;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.databinding.RootFrameBinding;
import com.garrinia.features.userengagement.login.R;

public final class FragmentAccountNotActivatedBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final KawaUiTextInput anotherMailText;

    /**
     * Wraps the view with id loading through RootFrameBinding.bind, so its contents are reached
     * through this field.
     */
    @NonNull
    public final RootFrameBinding loading;

    @NonNull
    public final KawaUiTextView originalMailText;

    @NonNull
    public final KawaUiButton sendButton;

    @NonNull
    public final KawaUiButton sendAnotherButton;

    public FragmentAccountNotActivatedBinding(@NonNull FrameLayout rootView, @NonNull KawaUiTextInput anotherMailText, @NonNull RootFrameBinding loading, @NonNull KawaUiTextView originalMailText, @NonNull KawaUiButton sendButton, @NonNull KawaUiButton sendAnotherButton) {
        this.rootView = rootView;
        this.anotherMailText = anotherMailText;
        this.loading = loading;
        this.originalMailText = originalMailText;
        this.sendButton = sendButton;
        this.sendAnotherButton = sendAnotherButton;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountNotActivatedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated layout as the value handed to bind; when attachToParent
        // is true the root is added to the parent afterwards.
        View root = inflater.inflate(R.layout.fragment_account_not_activated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountNotActivatedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Checked in order: anothermail_text, loading, originalmail_text, send_button,
            // sendanother_button; the first one absent stops binding.
            id = R.id.anothermail_text;
            KawaUiTextInput anotherMailText = ViewBindings.findChildViewById(rootView, id);
            if (anotherMailText == null) {
                break missingId;
            }

            id = R.id.loading;
            // Only the presence of the included view is checked here; its inner views are bound by
            // RootFrameBinding.bind on the next line.
            View loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            RootFrameBinding binding_loading = RootFrameBinding.bind(loading);

            id = R.id.originalmail_text;
            KawaUiTextView originalMailText = ViewBindings.findChildViewById(rootView, id);
            if (originalMailText == null) {
                break missingId;
            }

            id = R.id.send_button;
            KawaUiButton sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            // Both buttons are required, so a layout with send_button but no sendanother_button
            // still fails, reporting sendanother_button.
            id = R.id.sendanother_button;
            KawaUiButton sendAnotherButton = ViewBindings.findChildViewById(rootView, id);
            if (sendAnotherButton == null) {
                break missingId;
            }

            return new FragmentAccountNotActivatedBinding((FrameLayout) rootView, anotherMailText,
                    binding_loading, originalMailText, sendButton, sendAnotherButton);
        }
        // Reached through any of the five breaks, with id naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
