/*
 * Draws a universe row, with a title, a select-all or selected label, an underline and a check
 * image, and toggles the whole universe on tap. The constructor gets the string provider injected,
 * resolves three colours once and binds the views. updateCheckedState repaints the label text and
 * colours from the item's flag, and toggle passes the item to onUniverseItemToggled. Injection has
 * to happen before the first bind, since every repaint reads stringProvider.
 */
package com.garrinia.marketplace.catalog.filters.templates.universe;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.utils.ResourceStrings;

import javax.inject.Inject;

public class UniverseFilterViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView selectAllView;
    public View lineView;
    public View checkImageView;

    /**
     * Resolved once in the constructor from the row's context, rather than on every bind.
     */
    public int selectedColor;
    public int unselectedColor;
    public int lightGrayColor;

    @Inject
    public ResourceStrings stringProvider;

    public UniverseFiltersAdapter.UniverseFilterItem item;
    public UniverseFilterListener listener;

    public UniverseFilterViewHolder(View itemView, UniverseFilterListener listener) {
        super(itemView);
        // Must come before any bind or toggle, since updateCheckedState reads stringProvider for
        // the label text.
        MarketplaceComponentProvider.INSTANCE.requireComponent().injectUniverseFilter(this);
        loadColors();
        bindViews();
        this.listener = listener;
    }

    //region Showing item

    public void bind(UniverseFiltersAdapter.UniverseFilterItem item) {
        this.item = item;

        titleView.setText(item.title);

        // A disabled row shows its own label and check views, greyed.
        if (!item.isVisible) {
            // The checked-state repaint runs first and the grey colours are set afterwards; in the
            // other order, the selected or unselected colours would cover the grey.
            updateCheckedState(this.item.isExpanded);
            selectAllView.setTextColor(lightGrayColor);
            titleView.setTextColor(lightGrayColor);
        } else {
            updateCheckedState(this.item.isExpanded);
        }

        itemView.setEnabled(this.item.isVisible);
    }

    //endregion

    //region Initialisation

    public final void loadColors() {
        Context context = itemView.getContext();
        // The selected colour follows the app theme; the other two are fixed colour resources.
        selectedColor = ThemeKt.getThemePrimaryColor(context);
        unselectedColor = ContextCompat.getColor(context, R.color.dark_gray);
        lightGrayColor = ContextCompat.getColor(context, R.color.light_gray);
    }

    public final void bindViews() {
        titleView = itemView.findViewById(R.id.category_filter_title);
        selectAllView = itemView.findViewById(R.id.category_filter_select_all);
        lineView = itemView.findViewById(R.id.category_filter_line);
        checkImageView = itemView.findViewById(R.id.category_filter_check_img);
        itemView.setOnClickListener(this::onItemClick);
    }

    //endregion

    //region Click handling

    private void onItemClick(View view) {
        toggle();
    }

    //endregion

    public final void toggle() {
        // The item is flipped and repainted before the adapter is told, so the adapter's scans see
        // the new state.
        item.isExpanded = !item.isExpanded;
        updateCheckedState(item.isExpanded);
        listener.onUniverseItemToggled(item);
    }

    //region Updates

    public final void updateCheckedState(boolean isExpanded) {
        if (isExpanded) {
            // Checked: underline and check image shown, with the label switched to the "selected"
            // string.
            lineView.setVisibility(View.VISIBLE);
            checkImageView.setVisibility(View.VISIBLE);
            selectAllView.setText(stringProvider.getStringByKeyId(R.string.mobile_marketplace_catalog_filter_selected));
            selectAllView.setTextColor(selectedColor);
            titleView.setTextColor(selectedColor);
        } else {
            // Unchecked: the underline stays in the layout as INVISIBLE, while the check image is
            // GONE and takes no space.
            lineView.setVisibility(View.INVISIBLE);
            checkImageView.setVisibility(View.GONE);
            selectAllView.setText(stringProvider.getStringByKeyId(R.string.mobile_marketplace_catalog_filter_select_all));
            selectAllView.setTextColor(unselectedColor);
            // Removes any left, top, right or bottom drawables from the label.
            selectAllView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            titleView.setTextColor(unselectedColor);
        }
    }

    //endregion
}
