/*
 * Binds one value row of the indexed filter list: the title, a check mark shown for selected rows,
 * and a text color for the selected, unselected and disabled states. A tap flips the selection on
 * the FilterRow itself, redraws the row and reports the new state to the listener, which is the
 * adapter.
 */
package com.garrinia.marketplace.catalog.filters.templates.indexed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;

public class IndexedFilterViewHolder extends RecyclerView.ViewHolder {

    public interface IndexedFilterListener {
        void onFilterChecked(boolean selected);
    }

    /**
     * The row last bound. It is the same object the adapter keeps in allItems, so toggling it also
     * updates the adapter's state.
     */
    public IndexedFilterAdapter.FilterRow item;
    public View checkView;
    public TextView titleView;
    public IndexedFilterListener listener;

    public IndexedFilterViewHolder(View itemView, IndexedFilterListener listener) {
        super(itemView);
        bindViews();
        this.listener = listener;
    }

    public void bind(IndexedFilterAdapter.FilterRow filterRow) {
        item = filterRow;
        titleView.setText(filterRow.title);

        // Disabled rows get only the gray title; their check view is hidden.
        if (!item.isVisible) {
            checkView.setVisibility(View.INVISIBLE);
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.light_gray));
        } else {
            updateCheckState(item.isExpanded);
        }
        // A disabled view consumes touches without calling its click listener, which keeps
        // disabled rows from toggling.
        itemView.setEnabled(item.isVisible);
    }

    public final void bindViews() {
        titleView = itemView.findViewById(R.id.subcategory_filter_title);
        checkView = itemView.findViewById(R.id.subcategory_filter_check);
        itemView.setOnClickListener(this::onItemClicked);
    }

    private void onItemClicked(View view) {
        toggleSelection();
    }

    public void toggleSelection() {
        // No adapter notification is needed, because the views are updated directly below.
        item.isExpanded = !item.isExpanded;
        updateCheckState(item.isExpanded);
        listener.onFilterChecked(item.isExpanded);
    }

    public final void updateCheckState(boolean isChecked) {
        if (isChecked) {
            checkView.setVisibility(View.VISIBLE);
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.pink));
        } else {
            checkView.setVisibility(View.INVISIBLE);
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.hot_gray));
        }
    }
}
