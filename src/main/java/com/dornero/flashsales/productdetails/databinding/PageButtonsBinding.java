/*
 * Holds the next and previous FloatingActionButton children of a ConstraintLayout root, so callers
 * can wire them without id lookups. Only bind is offered, so the view tree must already exist. It
 * looks up next_page_button and then prev_page_button, and throws with the name of the first one
 * missing.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dornero.flashsales.productdetails.R;

public final class PageButtonsBinding implements ViewBinding {
    @NonNull
    public final FloatingActionButton nextPageButton;
    @NonNull
    public final FloatingActionButton prevPageButton;
    @NonNull
    public final ConstraintLayout rootView;

    public PageButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull FloatingActionButton nextPageButton, @NonNull FloatingActionButton prevPageButton) {
        this.rootView = rootView;
        this.nextPageButton = nextPageButton;
        this.prevPageButton = prevPageButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PageButtonsBinding bind(@NonNull View rootView) {
        // next_page_button is resolved first, so if both buttons are absent the error names it
        // rather than prev_page_button.
        int id = R.id.next_page_button;
        FloatingActionButton nextPageButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
        if (nextPageButton != null) {
            id = R.id.prev_page_button;
            FloatingActionButton prevPageButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (prevPageButton != null) {
                // The constructor takes root, next, then previous. Both buttons share a type, so
                // swapping those arguments would bind them to the wrong fields without any error.
                return new PageButtonsBinding((ConstraintLayout) rootView, nextPageButton, prevPageButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
