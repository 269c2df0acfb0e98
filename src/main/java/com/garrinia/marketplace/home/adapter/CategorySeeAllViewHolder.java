/*
 * View holder for the See All row: a click on category_seeall_btn is forwarded to the listener,
 * and nothing else is bound.
 */
package com.garrinia.marketplace.home.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;

/**
 * Category "See All" ViewHolder.
 */
public class CategorySeeAllViewHolder extends RecyclerView.ViewHolder {
    public CategoriesAdapterListener listener;

    public CategorySeeAllViewHolder(View v, CategoriesAdapterListener listener) {
        super(v);

        this.listener = listener;

        v.findViewById(R.id.category_seeall_btn).setOnClickListener(this::onSeeAllClick);
    }

    private void onSeeAllClick(View view) {
        dispatchSeeAll();
    }

    /**
     * Does nothing when no listener was given.
     */
    public final void dispatchSeeAll() {
        if(listener != null) {
            listener.onSeeAllClicked();
        }
    }
}
