/*
 * Binds the frame_confirmation view tree, whose root is a FrameLayout: bind finds the empty-state
 * image, the nested confirmation content, a detail container, the page content layout and the
 * progress container. It wraps the content in a ConfirmationContentBinding that checks its own
 * fifteen children in the same pass. ActivityConfirmationBinding calls bind on this, so a failure
 * anywhere in this subtree surfaces while the activity binding is being built.
 */
package com.dornero.confirmation.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;

@SuppressLint("NonConstantResourceId")
public final class FrameConfirmationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView backgroundEmpty;

    @NonNull
    public final ConfirmationContentBinding confirmationContent;

    @NonNull
    public final FrameLayout confirmationDetailView;

    @NonNull
    public final ConstraintLayout pageContent;

    @NonNull
    public final FrameLayout progressBar;

    public FrameConfirmationBinding(@NonNull FrameLayout root,
                                    @NonNull ImageView backgroundEmpty,
                                    @NonNull ConfirmationContentBinding confirmationContent,
                                    @NonNull FrameLayout confirmationDetailView,
                                    @NonNull ConstraintLayout pageContent,
                                    @NonNull FrameLayout progressBar) {
        this.root = root;
        this.backgroundEmpty = backgroundEmpty;
        this.confirmationContent = confirmationContent;
        this.confirmationDetailView = confirmationDetailView;
        this.pageContent = pageContent;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameConfirmationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.background_empty;
            ImageView backgroundEmpty = ViewBindings.findChildViewById(rootView, id);
            if (backgroundEmpty == null) {
                break missingId;
            }

            id = R.id.confirmation_content;
            View confirmationContent = ViewBindings.findChildViewById(rootView, id);
            if (confirmationContent == null) {
                break missingId;
            }
            // Binding the content here checks its whole subtree, including the address, help,
            // loyalty and payment blocks, before confirmation_detail_view is looked up.
            ConfirmationContentBinding bindConfirmationContent = ConfirmationContentBinding.bind(confirmationContent);

            id = R.id.confirmation_detail_view;
            FrameLayout confirmationDetailView = ViewBindings.findChildViewById(rootView, id);
            if (confirmationDetailView == null) {
                break missingId;
            }

            id = R.id.page_content;
            ConstraintLayout pageContent = ViewBindings.findChildViewById(rootView, id);
            if (pageContent == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // progress_bar is fetched as a FrameLayout, so the layout element with that id must be
            // a FrameLayout or a subclass; any other type fails with ClassCastException.
            FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast requires frame_confirmation's root element to be a FrameLayout.
            return new FrameConfirmationBinding((FrameLayout) rootView,
                    backgroundEmpty,
                    bindConfirmationContent,
                    confirmationDetailView,
                    pageContent,
                    progressBar);
        }
        // The message names the missing id, e.g. page_content's resource name when pageContent is
        // absent; ids missing inside confirmationContent are reported by its own bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
