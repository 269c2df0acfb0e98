/*
 * Shows one color filter value as an image, a title and a disabled overlay, and flips that value's
 * selected flag when the row is clicked. bind stores the adapter's entry and paints it. toggle
 * changes the entry's isExpanded in place, restyles the row, then reports the new state to the
 * listener, which the adapter uses to work out whether any value is still selected. Title colors
 * follow three states: theme primary when selected, medium gray when not, and gray when the value
 * is disabled.
 */
package com.garrinia.marketplace.catalog.filters.templates.color;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.utils.ThemeKt;
import com.dornero.vpcore.imageloader.ImageLoader2;
import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.marketplace.R;

/**
 * <b>ColorFilterViewHolder</b>
 *
 * ViewHolder for {@link ColorFilterAdapter}
 */
public class ColorFilterViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the same object as in the adapter's list, so changes made by toggle are seen by the
     * adapter's noneSelected and applySelection.
     */
    public ColorFilterAdapter.ColorFilterEntry item;
    public ColorFilterListener listener;

    public ImageView imageView;
    public TextView titleView;
    public View disableView;

    public ColorFilterViewHolder(View itemView, ColorFilterListener listener) {
        super(itemView);
        // Views and the click listener are set up once per holder; bind only updates their content
        // for each new entry.
        bindViews();
        this.listener = listener;
    }

    public void bind(ColorFilterAdapter.ColorFilterEntry item) {
        this.item = item;

        // withPlaceholder is applied to the request builder of every image loaded by this holder.
        ImageLoader2.load(imageView, item.colorUrl, ColorFilterViewHolder::withPlaceholder);

        titleView.setText(item.title);

        if (item.isVisible) {
            setSelectedState(this.item.isExpanded);
            disableView.setVisibility(View.GONE);
        } else {
            // A recycled holder can carry over the selected state from a previous item, so it is
            // cleared here along with the title color and overlay.
            itemView.setSelected(false);
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.gray));
            disableView.setVisibility(View.VISIBLE);
        }

        // A disabled view does not perform clicks, so toggle is only reached for entries whose
        // isVisible is true.
        itemView.setEnabled(item.isVisible);
    }

    public static DorneroImageRequestBuilder withPlaceholder(DorneroImageRequestBuilder builder) {
        builder.setPlaceholderResId(0);
        return builder;
    }

    public final void bindViews() {
        imageView = itemView.findViewById(R.id.color_filter_img);
        titleView = itemView.findViewById(R.id.color_filter_title);
        disableView = itemView.findViewById(R.id.color_filter_disable);

        itemView.setOnClickListener(this::onItemClick);
    }

    /**
     * Toggle current item selection's state and notifies the associated listener
     */
    public void toggle() {
        if (item.isExpanded) {
            setSelectedState(false);
            item.isExpanded = false;
        } else {
            setSelectedState(true);
            item.isExpanded = true;
        }

        // This reports the state after the change. The adapter forwards true at once, but forwards
        // false only when no entry is left selected.
        listener.onSelectionChanged(item.isExpanded);
    }

    private void onItemClick(View view) {
        toggle();
    }

    public final void setSelectedState(boolean isSelected) {
        if (isSelected) {
            itemView.setSelected(true);
            titleView.setTextColor(ThemeKt.getThemePrimaryColor(itemView.getContext()));
        } else {
            itemView.setSelected(false);
            titleView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.medium_gray));
        }
    }

    /**
     * Listener interface to notify containing adapter of item selected state
     */
    public interface ColorFilterListener {
        void onSelectionChanged(boolean isSelected);
    }
}
