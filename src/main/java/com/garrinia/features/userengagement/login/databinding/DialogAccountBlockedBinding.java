/*
 * Binds the dialog_account_blocked layout, a LinearLayout root with a message text and a title
 * text. inflate inflates detached, adds the root to the parent only when asked, and passes it to
 * bind. bind finds each child by id and either returns a filled holder or throws a
 * NullPointerException naming the first missing child.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.login.R;

public final class DialogAccountBlockedBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final KawaUiTextView message;

    @NonNull
    public final KawaUiTextView title;

    public DialogAccountBlockedBinding(@NonNull LinearLayout rootView, @NonNull KawaUiTextView message, @NonNull KawaUiTextView title) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountBlockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after inflating keeps the view passed to bind as this layout's root,
        // even when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_account_blocked, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAccountBlockedBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // message is checked before title, so a layout missing both reports message.
            id = R.id.message;
            KawaUiTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both lookups succeeded; the root must be a LinearLayout for this
            // cast.
            return new DialogAccountBlockedBinding((LinearLayout) rootView, message, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
