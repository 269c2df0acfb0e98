/*
 * View binding for one row of the item_street_recommendation layout: a LinearLayout root holding
 * two text views for the first and second lines of a suggestion. inflate creates the row, and bind
 * looks up both text views by ID, in order, before constructing the binding.
 */
package com.garrinia.features.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.garrinia.features.delivery.R;

public final class ItemStreetRecommendationBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final KawaUiTextView suggestionLine1TextView;

    public final KawaUiTextView suggestionLine2TextView;

    public ItemStreetRecommendationBinding(
            LinearLayout rootView,
            KawaUiTextView suggestionLine1TextView,
            KawaUiTextView suggestionLine2TextView) {
        this.rootView = rootView;
        this.suggestionLine1TextView = suggestionLine1TextView;
        this.suggestionLine2TextView = suggestionLine2TextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The only inflate overload; it inflates detached and attaches by hand only when
     * attachToParent is true, so parent may be null otherwise.
     */
    public static ItemStreetRecommendationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_street_recommendation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemStreetRecommendationBinding bind(View rootView) {
        int id = R.id.suggestionLine1TextView;
        KawaUiTextView suggestionLine1TextView = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
        // The second lookup runs only when the first view was found, so id names whichever one is
        // missing when the exception is thrown.
        if (suggestionLine1TextView != null) {
            id = R.id.suggestionLine2TextView;
            KawaUiTextView suggestionLine2TextView = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id);
            if (suggestionLine2TextView != null) {
                // Casting rootView assumes the layout's root is a LinearLayout.
                return new ItemStreetRecommendationBinding((LinearLayout) rootView, suggestionLine1TextView, suggestionLine2TextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
