/*
 * Shows a filter's header row: the name in upper case, a chevron, a selector bar and a trailing
 * check mark when selected. Taps are forwarded to the click listener. resetStyle shows a downward
 * chevron, a primary-coloured selector and a light grey background. setCollapsedStyle shows a
 * forward chevron with a transparent selector and background.
 */
package com.garrinia.features.catalog.specialevent.filters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.R;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;

public class FilterViewHolder extends RecyclerView.ViewHolder {

    public TextView nameLabel;
    public ImageView arrowImage;
    public View selectorView;

    public OnFilterViewClickListener clickListener;

    // Model
    public CatalogFilter filter;

    public FilterViewHolder(View itemView) {
        super(itemView);

        // Retrieve views
        nameLabel = itemView.findViewById(R.id.filter_name_lbl);
        arrowImage = itemView.findViewById(R.id.filter_arrow_img);
        selectorView = itemView.findViewById(R.id.filter_selector_view);

        itemView.setOnClickListener(v -> onClick(v));
    }

    private void onClick(View v) {
        notifyClick();
    }

    public void bind(CatalogFilter filter) {
        this.filter = filter;

        // Assign values to views
        String name = filter.getName();
        // A null name shows as empty text; toUpperCase uses the default locale.
        nameLabel.setText(name != null ? name.toUpperCase() : "");
    }

    /**
     * Also clears the check mark, so setSelectedState must be called afterwards for a selection to
     * show.
     */
    public void resetStyle() {
        final Context context = itemView.getContext();
        arrowImage.setImageResource(R.drawable.ic_chevron_bottom);
        selectorView.setBackgroundColor(ThemeKt.getThemePrimaryColor(context));
        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white_gray));

        // Reset drawables
        nameLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }


    public final void notifyClick() {
        if (clickListener != null) {
            clickListener.onFilterClicked(this);
        }
    }

    /**
     * Only the end drawable changes; colours and the chevron stay as the style methods set them.
     */
    public void setSelectedState(boolean isSelected) {
        final Context context = itemView.getContext();
        Drawable icon = isSelected ? ThemeKt.resolveThemeDrawable(context, R.attr.filterSpecialEventCheck) : null;
        nameLabel.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                icon,
                null
        );
    }

    public void setClickListener(OnFilterViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Leaves the name's drawables alone, so a check mark set earlier stays visible.
     */
    public void setCollapsedStyle() {
        final Context context = itemView.getContext();
        arrowImage.setImageResource(R.drawable.ic_chevron_forward);
        selectorView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
    }

    public interface OnFilterViewClickListener {
        void onFilterClicked(FilterViewHolder vh);
    }
}
