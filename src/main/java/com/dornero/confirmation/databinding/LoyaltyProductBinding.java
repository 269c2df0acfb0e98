/*
 * Binds the loyalty_product layout, whose root LinearLayout is exposed both as rootView and as
 * container. bind wraps the included loyalty_item view in a PremiumProductBinding from another
 * package, then finds the title text, throwing with the id of whichever is missing first.
 */
package com.dornero.confirmation.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.confirmation.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.orderpipe.common.databinding.PremiumProductBinding;

@SuppressLint("NonConstantResourceId")
public final class LoyaltyProductBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PremiumProductBinding loyaltyItem;

    /**
     * Same object as rootView: bind takes it from the root itself rather than from an id lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final KawaUiTextView loyaltyProductTitle;

    public LoyaltyProductBinding(@NonNull LinearLayout rootView,
                                 @NonNull PremiumProductBinding loyaltyItem,
                                 @NonNull LinearLayout container,
                                 @NonNull KawaUiTextView loyaltyProductTitle) {
        this.rootView = rootView;
        this.loyaltyItem = loyaltyItem;
        this.container = container;
        this.loyaltyProductTitle = loyaltyProductTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoyaltyProductBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.loyalty_item;
            View loyaltyItem = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyItem == null) {
                break missingId;
            }
            // The nested bind checks the premium product's own children before the title is looked
            // up, so a failure there is reported first.
            PremiumProductBinding bindLoyaltyItem = PremiumProductBinding.bind(loyaltyItem);

            // Taken straight from the root, so this step cannot break out; a root that is not a
            // LinearLayout fails here with ClassCastException rather than with the missing-view
            // message.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.loyalty_product_title;
            KawaUiTextView loyaltyProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (loyaltyProductTitle == null) {
                break missingId;
            }

            // rootView and container receive the same object.
            return new LoyaltyProductBinding((LinearLayout) rootView, bindLoyaltyItem, container, loyaltyProductTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
