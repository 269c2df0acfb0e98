/*
 * Binds a layout made of a message label, a custom progress view and a progress text. `bind`
 * resolves the three children in order under the given root and throws on the first missing one.
 * `inflate` adds the layout to a parent and binds that parent, so the parent is what `getRoot`
 * returns.
 */
package com.garrinia.features.home.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.home.ui.R;
import com.garrinia.features.home.ui.singlehome.viewholder.ProgressBarUiView;

import java.util.Objects;

public final class LastPageModuleFooterBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final KawaUiTextView noMoreSalesMessage;

    /**
     * A project view type rather than the platform ProgressBar. The generic lookup result is cast
     * to this type on assignment, so a view of another class under this ID fails at bind time with
     * a ClassCastException.
     */
    @NonNull
    public final ProgressBarUiView progressBar;

    @NonNull
    public final KawaUiTextView progressText;

    public LastPageModuleFooterBinding(@NonNull View rootView,
                                       @NonNull KawaUiTextView noMoreSalesMessage,
                                       @NonNull ProgressBarUiView progressBar,
                                       @NonNull KawaUiTextView progressText) {
        this.rootView = rootView;
        this.noMoreSalesMessage = noMoreSalesMessage;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;

    }

    @NonNull
    public static LastPageModuleFooterBinding bind(@NonNull View rootView) {
        
        // Reassigned before each lookup; whichever ID was last set when a lookup returns null is
        // the one reported in the exception.
        int id;
        missingId:
        {
            id = R.id.no_more_sales_message;
            KawaUiTextView noMoreSalesMessage = ViewBindings.findChildViewById(rootView, id);
            if (noMoreSalesMessage == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBarUiView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_text;
            KawaUiTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            return new LastPageModuleFooterBinding(rootView, noMoreSalesMessage, progressBar,
                    progressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LastPageModuleFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        // Rejects a null parent up front with a message naming the argument, since the `inflate`
        // call below must attach to a parent.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_last_page_paginated_module_footer, parent);
        return LastPageModuleFooterBinding.bind(parent);
    }
}
