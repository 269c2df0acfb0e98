/*
 * View binding for the item_insert layout. inflate creates the root view and passes it to bind,
 * which looks up three text views and a separator by id. bind wraps them, with the root, in one
 * holder whose fields are all final. Callers fill the row through the public fields and hand
 * getRoot to a container.
 */
package com.dornero.catalog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.catalog.R;
import com.dornero.kawaui.atom.textview.KawaUiTextView;

public final class ItemInsertBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final KawaUiTextView insertContent;

    public final KawaUiTextView insertShowMore;

    public final KawaUiTextView insertTitle;

    /**
     * Holds the same ConstraintLayout object as rootView, because bind passes the cast root for
     * both arguments.
     */
    public final ConstraintLayout rootViewAlias;

    public final View separatorInsert;

    public ItemInsertBinding(ConstraintLayout rootView, ConstraintLayout rootViewAlias, KawaUiTextView insertContent, KawaUiTextView insertShowMore, KawaUiTextView insertTitle, View separatorInsert) {
        this.rootView = rootView;
        this.rootViewAlias = rootViewAlias;
        this.insertContent = insertContent;
        this.insertShowMore = insertShowMore;
        this.insertTitle = insertTitle;
        this.separatorInsert = separatorInsert;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemInsertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToParent false lets the parent supply layout
        // params to the root. Attaching happens explicitly next, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_insert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemInsertBinding bind(View rootView) {
        // The layout root is also exposed as a bound view of its own
        ConstraintLayout rootViewAlias = (ConstraintLayout) rootView;
        // id2 always holds the id of the view looked up last, so when a lookup returns null the
        // exception below names that view. For example, if insert_show_more is absent, the message
        // ends with its resource name.
        int id2 = R.id.insert_content;
        KawaUiTextView insertContent = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id2);
        if (insertContent != null) {
            id2 = R.id.insert_show_more;
            KawaUiTextView insertShowMore = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id2);
            if (insertShowMore != null) {
                id2 = R.id.insert_title;
                KawaUiTextView insertTitle = (KawaUiTextView) ViewBindings.findChildViewById(rootView, id2);
                if (insertTitle != null) {
                    id2 = R.id.separator_insert;
                    View separatorInsert = ViewBindings.findChildViewById(rootView, id2);
                    if (separatorInsert != null) {
                        return new ItemInsertBinding(rootViewAlias, rootViewAlias, insertContent, insertShowMore, insertTitle, separatorInsert);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
