/*
 * Draws one row of the list filter, with a title and a check mark, and toggles the row's checked
 * state on tap. The holder keeps the bound item and changes its isExpanded flag directly, so the
 * adapter's list already holds the new state before the listener is told.
 */
package com.garrinia.marketplace.catalog.filters.templates.list;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.marketplace.R;

public class ListFilterViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public View checkView;

    public ListFilterAdapter.ListFilterItem item;
    public ListFilterListener listener;

    public ListFilterViewHolder(View itemView, ListFilterListener listener) {
        super(itemView);
        // Views and the click listener are set up once per holder; later binds only change the
        // item they point at.
        bindViews();
        this.listener = listener;
    }

    /**
     * A disabled item is greyed out. Its check mark follows the item's own state, so a recycled view
     * does not keep a check mark from an earlier item.
     */
    public void bind(ListFilterAdapter.ListFilterItem item) {
        this.item = item;
        titleView.setText(item.title);
        if (!item.isVisible) {
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.light_gray));
            checkView.setVisibility(item.isExpanded ? View.VISIBLE : View.INVISIBLE);
        } else {
            updateCheckedState(item.isExpanded);
        }
        // A disabled view does not deliver click events from touches, so greyed rows cannot be
        // toggled.
        itemView.setEnabled(item.isVisible);
    }

    public final void bindViews() {
        titleView = itemView.findViewById(R.id.list_filter_title);
        checkView = itemView.findViewById(R.id.list_filter_check);
        itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        toggle();
    }

    public final void toggle() {
        // The flag is flipped and redrawn before the listener runs, so the adapter's scan in
        // noneSelected sees the new value.
        item.isExpanded = !item.isExpanded;
        updateCheckedState(item.isExpanded);
        listener.onSelectionChanged(item.isExpanded);
    }

    public final void updateCheckedState(boolean isExpanded) {
        // Checked rows take the theme's primary colour and a visible mark; unchecked rows use
        // hot_gray with the mark INVISIBLE, so it keeps its space.
        if (isExpanded) {
            checkView.setVisibility(View.VISIBLE);
            titleView.setTextColor(ThemeKt.getThemePrimaryColor(itemView.getContext()));
        } else {
            checkView.setVisibility(View.INVISIBLE);
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.hot_gray));
        }
    }

    public interface ListFilterListener {
        void onSelectionChanged(boolean isExpanded);
    }
}
