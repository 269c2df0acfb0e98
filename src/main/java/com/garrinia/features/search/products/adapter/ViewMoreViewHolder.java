/*
 * Binds the "view more" row that closes each product section and forwards taps on it to the
 * listener. The chevron icon is set once at construction, the item and listener are stored at bind
 * time, and the row's click handler reads both.
 */
package com.garrinia.features.search.products.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.kotlinx.android.view.TextViewDrawablesKt;
import com.garrinia.features.search.R;

public class ViewMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ViewMoreListener listener;
    public SearchProductsAdapter.ViewMoreItem item;

    public ViewMoreViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        TextView textView = itemView.findViewById(R.id.moreTextView);
        // Put at the end of the text once per holder, since it does not depend on the bound item.
        TextViewDrawablesKt.setDrawableEnd(textView, R.drawable.ic_chevron_forward);
    }

    public void bind(SearchProductsAdapter.ViewMoreItem item, ViewMoreListener listener) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Taps before the first bind, or with no listener, are ignored.
        if (null != item && null != listener) {
            // Passes the section index as operationIndex and the section's product count as
            // nbResult.
            listener.onViewMoreClicked(item.operationId, item.sectionIndex, item.productCount);
        }
    }

    public interface ViewMoreListener {
        void onViewMoreClicked(int operationId, int operationIndex, int nbResult);
    }
}
