package com.garrinia.marketplace.catalog.filters.templates.facette;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;

/**
 * <b>FacetteValueViewHolder</b>
 *
 * ViewHolder for values of {@link FacetteFiltersAdapter}
 */
public class FacetteValueViewHolder extends RecyclerView.ViewHolder {
    public FacetteFiltersAdapter.FacetteFilterEntry item;
    public FacetteFilterListener listener;

    public final CheckBox checkBox;

    public FacetteValueViewHolder(View itemView, FacetteFilterListener listener) {
        super(itemView);
        this.listener = listener;
        this.checkBox = itemView.findViewById(R.id.size_filter_value);
        // Clicks on the row drive the toggle; the checkbox only reflects item.isExpanded.
        itemView.setOnClickListener(this::onItemClick);
    }

    public void bind(FacetteFiltersAdapter.FacetteFilterEntry item) {
        this.item = item;
        checkBox.setText(item.title);

        // Disabled values get their own checked state too, so a recycled checkbox does not keep
        // its previous state.
        setCheckedState(this.item.isExpanded);
        // A disabled row ignores clicks, so toggle only runs for enabled values.
        itemView.setEnabled(this.item.isVisible);
    }

    /**
     * Toggle current item selection's state and notifies the associated listener
     */
    public void toggle() {
        // The entry is flipped first, so the checkbox and the listener both see the new state.
        item.isExpanded = !item.isExpanded;

        setCheckedState(item.isExpanded);
        listener.onSelectionChanged(item.isExpanded);
    }

    private void onItemClick(View view) {
        toggle();
    }

    public final void setCheckedState(boolean isSelected) {
        if (isSelected) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
    }

    /**
     * Listener interface to notify containing adapter of item selected state
     */
    public interface FacetteFilterListener {
        void onSelectionChanged(boolean isSelected);
    }
}
