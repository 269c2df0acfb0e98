/*
 * Draws a value row under a universe, with a title and a check mark, and toggles it on tap. It
 * hands the item itself to the adapter's onSubitemToggled, which may then check or uncheck other
 * rows and redraw the list. The item's flag is changed in place, so the adapter sees the new
 * state.
 */
package com.garrinia.marketplace.catalog.filters.templates.universe;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.marketplace.R;

public class SubUniverseFilterViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public View checkView;

    public UniverseFiltersAdapter.UniverseFilterItem item;
    public UniverseFilterListener listener;

    public SubUniverseFilterViewHolder(View itemView, UniverseFilterListener listener) {
        super(itemView);
        bindViews();
        this.listener = listener;
    }

    public void bind(UniverseFiltersAdapter.UniverseFilterItem item) {
        this.item = item;
        titleView.setText(item.title);
        // A disabled row is greyed out. Its check mark follows its own state.
        if (!item.isVisible) {
            checkView.setVisibility(item.isExpanded ? View.VISIBLE : View.INVISIBLE);
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.light_gray));
        } else {
            updateCheckedState(item.isExpanded);
        }
        // Disabled views get no click events from touches, so greyed value rows cannot be toggled.
        itemView.setEnabled(item.isVisible);
    }

    public final void bindViews() {
        titleView = itemView.findViewById(R.id.subcategory_filter_title);
        checkView = itemView.findViewById(R.id.subcategory_filter_check);
        itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
        toggle();
    }

    public final void toggle() {
        // The flag is flipped before the adapter is called, because the adapter's checks on
        // siblings and parent read this new value.
        item.isExpanded = !item.isExpanded;
        updateCheckedState(item.isExpanded);
        listener.onSubitemToggled(item);
    }

    public final void updateCheckedState(boolean isExpanded) {
        // Checked rows use the theme's primary colour; unchecked rows use hot_gray, and the mark
        // is INVISIBLE so the row keeps its width.
        if (isExpanded) {
            checkView.setVisibility(View.VISIBLE);
            titleView.setTextColor(ThemeKt.getThemePrimaryColor(itemView.getContext()));
        } else {
            checkView.setVisibility(View.INVISIBLE);
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.hot_gray));
        }
    }
}
