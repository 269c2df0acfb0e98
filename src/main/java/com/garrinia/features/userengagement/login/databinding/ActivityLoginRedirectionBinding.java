/*
 * Binds the activity_login_redirection layout to typed fields, one per child view plus the
 * LinearLayout root. inflate creates the layout from the inflater, optionally adds it to a parent,
 * then hands the root to bind. bind requires all eight children and checks them in order, stopping
 * at the first one absent, so the exception names only that view even when later ones are missing
 * too.
 */
package com.garrinia.features.userengagement.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.login.R;
import com.garrinia.ui.widget.RecyclerView;

public final class ActivityLoginRedirectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * This is the RecyclerView type from com.garrinia.ui.widget; the view in the layout must be of
     * that type, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final RecyclerView availableSiteIdList;

    @NonNull
    public final KawaUiTextView messageTextView;

    @NonNull
    public final KawaUiTextView registrationTextView;

    @NonNull
    public final LinearLayout separatorView;

    @NonNull
    public final KawaUiTextView subtitleTextView;

    @NonNull
    public final KawaUiTextView titleTextView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final KawaUiTextView dorneroSectionTitle;

    /**
     * Takes views that have already been found; bind and inflate are the paths that first check
     * each view is present.
     */
    public ActivityLoginRedirectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView availableSiteIdList, @NonNull KawaUiTextView messageTextView, @NonNull KawaUiTextView registrationTextView, @NonNull LinearLayout separatorView, @NonNull KawaUiTextView subtitleTextView, @NonNull KawaUiTextView titleTextView, @NonNull Toolbar toolbar, @NonNull KawaUiTextView dorneroSectionTitle) {
        this.rootView = rootView;
        this.availableSiteIdList = availableSiteIdList;
        this.messageTextView = messageTextView;
        this.registrationTextView = registrationTextView;
        this.separatorView = separatorView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.dorneroSectionTitle = dorneroSectionTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginRedirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginRedirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The false here is fixed; when attachToParent is true the root is added afterwards with
        // addView, so the value passed to bind stays the layout root.
        View root = inflater.inflate(R.layout.activity_login_redirection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginRedirectionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Labelled block: each break skips the constructor and falls through to the error code
        // below, with id holding the last id tried.
        missingId: {
            id = R.id.available_site_id_list;
            RecyclerView availableSiteIdList = ViewBindings.findChildViewById(rootView, id);
            if (availableSiteIdList == null) {
                break missingId;
            }

            id = R.id.message_text_view;
            KawaUiTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.registration_text_view;
            KawaUiTextView registrationTextView = ViewBindings.findChildViewById(rootView, id);
            if (registrationTextView == null) {
                break missingId;
            }

            id = R.id.separator_view;
            LinearLayout separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view;
            KawaUiTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            KawaUiTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Checked last, so a layout missing both title_text_view and dornero_section_title
            // reports title_text_view.
            id = R.id.dornero_section_title;
            KawaUiTextView dorneroSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (dorneroSectionTitle == null) {
                break missingId;
            }

            // The root cast assumes the layout root is a LinearLayout; any other root type throws
            // a ClassCastException here.
            return new ActivityLoginRedirectionBinding((LinearLayout) rootView, availableSiteIdList,
                    messageTextView, registrationTextView, separatorView, subtitleTextView,
                    titleTextView, toolbar, dorneroSectionTitle);
        }
        // Only the first missing id reaches this point, where it becomes a readable resource name
        // for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
