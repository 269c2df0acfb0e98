/*
 * Gives typed access to the icon and two text views under the ConstraintLayout root of a premium
 * section. There is no inflate method. bind takes an existing view, resolves premium_icon,
 * premium_message and show_more_premium_text in that order, and builds the binding only when all
 * three are found.
 */
package com.dornero.flashsales.productdetails.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.flashsales.productdetails.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class PremiumBinding implements ViewBinding {
    @NonNull
    public final ImageView premiumIcon;
    @NonNull
    public final KawaUiTextView premiumMessage;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final KawaUiTextView showMorePremiumText;

    /**
     * premiumMessage and showMorePremiumText have the same type, so the argument order in bind's
     * constructor call decides which field gets which view.
     */
    public PremiumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView premiumIcon, @NonNull KawaUiTextView premiumMessage, @NonNull KawaUiTextView showMorePremiumText) {
        this.rootView = rootView;
        this.premiumIcon = premiumIcon;
        this.premiumMessage = premiumMessage;
        this.showMorePremiumText = showMorePremiumText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PremiumBinding bind(@NonNull View rootView) {
        int id = R.id.premium_icon;
        ImageView premiumIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (premiumIcon != null) {
            id = R.id.premium_message;
            KawaUiTextView premiumMessage = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
            if (premiumMessage != null) {
                id = R.id.show_more_premium_text;
                KawaUiTextView showMorePremiumText = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
                if (showMorePremiumText != null) {
                    return new PremiumBinding((ConstraintLayout) rootView, premiumIcon, premiumMessage, showMorePremiumText);
                }
            }
        }
        // id names the first lookup that returned null. For instance, a missing premium_message
        // gives a message ending in package:id/premium_message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
