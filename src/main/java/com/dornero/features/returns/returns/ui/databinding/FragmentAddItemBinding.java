/*
 * Binds the fragment_add_item layout: a ConstraintLayout root with a button, a RecyclerView and a
 * separator view. inflate creates the tree from the layout and hands it to bind, which resolves
 * the three children by id in a fixed order and fails fast on the first one absent. The resulting
 * object holds final references only, so it stays tied to that one inflated tree.
 */
package com.dornero.features.returns.returns.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.features.returns.returns.ui.R;
import com.garrinia.ui.widget.formatedview.FormatedButton;

public final class FragmentAddItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FormatedButton labelAttributionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View separator;

    public FragmentAddItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull FormatedButton labelAttributionButton,
                                   @NonNull RecyclerView recyclerView, @NonNull View separator) {
        this.rootView = rootView;
        this.labelAttributionButton = labelAttributionButton;
        this.recyclerView = recyclerView;
        this.separator = separator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is not forwarded; parent only yields layout params, and the root is
        // attached below only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId:
        {
            // The order is button, list, separator; for example, if only the separator is missing,
            // the first two succeed and id is R.id.separator at the break.
            id = R.id.labelAttributionButton;
            FormatedButton labelAttributionButton = ViewBindings.findChildViewById(rootView, id);
            if (labelAttributionButton == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.separator;
            // Looked up as a plain View, so any view type with this id satisfies the check.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here.
            return new FragmentAddItemBinding((ConstraintLayout) rootView, labelAttributionButton,
                    recyclerView, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
