/*
 * Binds the dialog_forgotten_password layout: a sheet indicator, a title, a ViewSwitcher and two
 * included sections, each wrapped in its own binding. bind looks up the roots of the included
 * sections by id and hands them to ResendConfirmationBinding.bind and LoginPromptBinding.bind, so
 * the nested views are bound in the same pass. All five ids are required; the first one missing
 * ends binding with a NullPointerException naming it.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.login.R;

public final class DialogForgottenPasswordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView bottomSheetIndicator;

    /**
     * Bound from the view with id confirmationContainer; its children are reached through this
     * binding, not through the outer one.
     */
    @NonNull
    public final ResendConfirmationBinding confirmationContainer;

    @NonNull
    public final LoginPromptBinding inputContainer;

    @NonNull
    public final KawaUiTextView title;

    /**
     * Found like the other views; this class never changes which child the switcher shows.
     */
    @NonNull
    public final ViewSwitcher viewSwitcher;

    public DialogForgottenPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomSheetIndicator, @NonNull ResendConfirmationBinding confirmationContainer, @NonNull LoginPromptBinding inputContainer, @NonNull KawaUiTextView title, @NonNull ViewSwitcher viewSwitcher) {
        this.rootView = rootView;
        this.bottomSheetIndicator = bottomSheetIndicator;
        this.confirmationContainer = confirmationContainer;
        this.inputContainer = inputContainer;
        this.title = title;
        this.viewSwitcher = viewSwitcher;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params; when attachToParent is set
        // the root is added afterwards, so bind always receives the dialog root.
        View root = inflater.inflate(R.layout.dialog_forgotten_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogForgottenPasswordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.bottomSheet_indicator;
            ImageView bottomSheetIndicator = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetIndicator == null) {
                break missingId;
            }

            id = R.id.confirmationContainer;
            // Looked up as a plain View because only its presence is checked here;
            // ResendConfirmationBinding.bind then casts it to ConstraintLayout and requires its
            // four children.
            View confirmationContainer = ViewBindings.findChildViewById(rootView, id);
            if (confirmationContainer == null) {
                break missingId;
            }
            // A child missing inside the included section throws from the nested bind, naming that
            // child rather than confirmationContainer.
            ResendConfirmationBinding binding_confirmationContainer = ResendConfirmationBinding.bind(confirmationContainer);

            id = R.id.inputContainer;
            View inputContainer = ViewBindings.findChildViewById(rootView, id);
            if (inputContainer == null) {
                break missingId;
            }
            LoginPromptBinding binding_inputContainer = LoginPromptBinding.bind(inputContainer);

            id = R.id.title;
            KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewSwitcher;
            ViewSwitcher viewSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (viewSwitcher == null) {
                break missingId;
            }

            return new DialogForgottenPasswordBinding((LinearLayout) rootView, bottomSheetIndicator,
                    binding_confirmationContainer, binding_inputContainer, title, viewSwitcher);
        }
        // id holds whichever of the five ids failed; a missing inputContainer, for example, is
        // reported even if title is also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
