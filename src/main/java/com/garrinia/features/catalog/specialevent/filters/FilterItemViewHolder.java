/*
 * Shows a filter item as a text label, drawing its enabled state with a grey tone and its
 * selection with a trailing check drawable and the theme primary colour. bind decides the enabled
 * state. toggleSelected and setSelectedState both change the selection and redraw through
 * updateDrawables, but only toggleSelected notifies the click listener.
 */
package com.garrinia.features.catalog.specialevent.filters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.R;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

/**
 * Tappable filter item label. A tap flips the selection only when the item is enabled, and
 * setSelectedState refuses to select a disabled item.
 */
public class FilterItemViewHolder extends RecyclerView.ViewHolder {

    public boolean selected = false;
    public boolean enabled;

    public CatalogFilter filter;
    public CatalogFilterItem item;

    // Views
    public TextView nameLabel;
    public OnFilterItemViewClickListener clickListener;

    public FilterItemViewHolder(View itemView) {
        super(itemView);

        // Retrieve views
        nameLabel = itemView.findViewById(R.id.filter_item_name_lbl);

        itemView.setOnClickListener(v -> onClick(v));
    }

    private void onClick(View v) {
        if (enabled) {
            toggleSelected();
        }
    }

    public void bind(CatalogFilter filter, CatalogFilterItem item, boolean isStockable) {
        this.filter = filter;
        this.item = item;
        // Enabling takes three conditions: the caller's isStockable, the item's stock, and at
        // least one product family. bind does not touch selected, so a reused holder keeps its
        // earlier selection until setSelectedState runs.
        enabled = isStockable && item.hasStock() && !item.getProductFamilies().isEmpty();

        // Assign values to views
        nameLabel.setText(item.getName());
        nameLabel.setEnabled(enabled);
        nameLabel.setTextColor(computeTextColor());
    }

    /**
     * Picks the grey from the enabled state alone; updateDrawables replaces it with the theme
     * primary colour while the item is selected.
     */
    public final int computeTextColor() {
        final Context context = itemView.getContext();
        if (enabled) {
            return AndroidUtils.getColor(context, R.color.hot_gray);
        } else {
            return AndroidUtils.getColor(context, R.color.light_gray);
        }
    }

    public final void toggleSelected() {
        selected = !selected;
        updateDrawables();

        if (clickListener != null) {
            clickListener.onItemClicked(this);
        }
    }

    public final void updateDrawables() {
        final Context context = itemView.getContext();
        if (selected) {
            nameLabel.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ThemeKt.resolveThemeDrawable(context, R.attr.filterSpecialEventCheck),
                    null
            );
            nameLabel.setTextColor(ThemeKt.getThemePrimaryColor(context));
        } else {
            // Zero resource ids remove every compound drawable.
            nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            nameLabel.setTextColor(computeTextColor());
        }
    }

    public void setSelectedState(boolean isSelected) {
        selected = isSelected && enabled;
        updateDrawables();
    }

    public void setClickListener(OnFilterItemViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnFilterItemViewClickListener {
        void onItemClicked(FilterItemViewHolder vh);
    }
}
