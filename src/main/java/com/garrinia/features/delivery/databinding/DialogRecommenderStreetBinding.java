/*
 * View binding for the dialog_recommender_street layout, which exposes its FrameLayout root and a
 * single RecyclerView for suggestions. The inflate overloads build the view tree and hand it to
 * bind, which looks up the RecyclerView once by ID and casts the root to FrameLayout.
 */
package com.garrinia.features.delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrinia.features.delivery.R;

public final class DialogRecommenderStreetBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView suggestionRecyclerView;

    public DialogRecommenderStreetBinding(FrameLayout rootView, RecyclerView suggestionRecyclerView) {
        this.rootView = rootView;
        this.suggestionRecyclerView = suggestionRecyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogRecommenderStreetBinding inflate(LayoutInflater inflater) {
        // Convenience overload: inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    public static DialogRecommenderStreetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then attaches by hand, so a non-null parent is needed
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_recommender_street, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRecommenderStreetBinding bind(View rootView) {
        int id = R.id.suggestionRecyclerView;
        RecyclerView suggestionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (suggestionRecyclerView != null) {
            return new DialogRecommenderStreetBinding((FrameLayout) rootView, suggestionRecyclerView);
        }
        // Reached only when suggestionRecyclerView is absent; the exception message carries its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
