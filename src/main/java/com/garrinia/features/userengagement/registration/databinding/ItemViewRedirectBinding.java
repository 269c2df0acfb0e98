/*
 * Binds item_view_redirect: a LinearLayout root with an image used as a button and a message text.
 * inflate() creates the view and passes it to bind(), which looks up button first and message
 * second. The binding is returned only when both are present.
 */
package com.garrinia.features.userengagement.registration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.userengagement.registration.R;

public final class ItemViewRedirectBinding implements ViewBinding {

    public final LinearLayout rootView;

    /**
     * An AppCompatImageView bound from R.id.button. The field takes its name from the ID, not from
     * a button widget type.
     */
    public final AppCompatImageView button;

    public final KawaUiTextView message;

    public ItemViewRedirectBinding(LinearLayout linearLayout, AppCompatImageView appCompatImageView,
                                   KawaUiTextView kawaUiTextView) {
        this.rootView = linearLayout;
        this.button = appCompatImageView;
        this.message = kawaUiTextView;
    }

    public static ItemViewRedirectBinding bind(View view) {
        // If button is absent, the message lookup is skipped and id stays R.id.button.
        int id = R.id.button;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = R.id.message;
            KawaUiTextView kawaUiTextView = (KawaUiTextView) ViewBindings.findChildViewById(view, id);
            if (kawaUiTextView != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new ItemViewRedirectBinding((LinearLayout) view, appCompatImageView, kawaUiTextView);
            }
        }
        // id names whichever of button or message was missing first.
        String concat = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(concat);
    }

    public static ItemViewRedirectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is passed only so the inflater can build layout parameters for the root.
        // Attachment happens through addView below.
        View inflate = layoutInflater.inflate(R.layout.item_view_redirect, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
