/*
 * Shows a range filter as a two-thumb slider with a formatted price label, and reports user
 * changes to a listener. bind sets the slider's step and bounds from the filter. It then places
 * the thumbs at the range stored for that filter id in the shared SelectedFilters instance, or at
 * the filter's own bounds. Each thumb move redraws the label from both thumbs and passes the
 * filter, both values and whether they differ from the bounds to the listener.
 */
package com.garrinia.marketplace.catalog.filters.filterslist.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.SelectedFilters;
import com.garrinia.marketplace.catalog.filters.SelectedFilters.SelectedFilter;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import io.apptik.widget.MultiSlider;

public class CatalogFilterRangeViewHolder extends RecyclerView.ViewHolder implements MultiSlider.OnThumbValueChangeListener {
    public final ResourceStrings stringProvider;
    public final PriceFormatter priceFormatter;

    public TextView titleView;
    public TextView intervalView;
    public MultiSlider rangeBar;
    public CatalogFilter filter;

    public CatalogFilterRangeListener listener;

    public CatalogFilterRangeViewHolder(View itemView,
                                        ResourceStrings stringProvider,
                                        PriceFormatter priceFormatter,
                                        CatalogFilterRangeListener listener) {
        super(itemView);
        bindViews(itemView);

        this.stringProvider = stringProvider;
        this.priceFormatter = priceFormatter;
        this.listener = listener;
    }

    public final void bindViews(View itemView) {
        titleView = itemView.findViewById(R.id.filter_title);
        intervalView = itemView.findViewById(R.id.filter_interval);
        rangeBar = itemView.findViewById(R.id.filter_rangebar);
    }

    /**
     * Binds a possibly recycled holder. The listener is cleared before the bounds and thumbs are
     * set, so programmatic moves don't fire it and report a range the user never chose; it is set
     * again only after the label is drawn.
     */
    public void bind(CatalogFilter filter) {
        this.filter = filter;
        titleView.setText(filter.name);

        rangeBar.setOnThumbValueChangeListener(null);
        // Step and bounds are set before any thumb is placed, so the thumb values below are
        // applied against this filter's scale.
        rangeBar.setStep(filter.interval);
        rangeBar.setMin(filter.minValue, true);
        rangeBar.setMax(filter.maxValue, true);

        // Thumb 0 is the low end and thumb 1 the high end throughout this class.
        MultiSlider.Thumb lowThumb = rangeBar.getThumb(0);
        MultiSlider.Thumb highThumb = rangeBar.getThumb(1);
        // Null means no range is stored for this filter id, so the thumbs fall back to the full
        // min to max span.
        Pair<SelectedFilter, SelectedFilter> privateRange = SelectedFilters
                .getInstance()
                .getRangePair(filter.id);

        if (privateRange != null) {
            // The stored pair carries the chosen values in the id fields of its two entries.
            lowThumb.setValue(privateRange.first.id);
            highThumb.setValue(privateRange.second.id);

        } else {
            lowThumb.setValue(filter.minValue);
            highThumb.setValue(filter.maxValue);
        }

        // Values are read back from the thumbs so the label shows what the slider holds after the
        // set calls.
        int minThumbValue = lowThumb.getValue();
        int maxThumbValue = highThumb.getValue();

        updatePriceLabel(minThumbValue, maxThumbValue);

        rangeBar.setOnThumbValueChangeListener(this);
    }

    @Override
    public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
        int minValue = getMinThumbValue();
        int maxValue = getMaxThumbValue();

        updatePriceLabel(minValue, maxValue);

        listener.onRangeChanged(filter, minValue, maxValue, hasRangeChanged());
    }

    public final int getMinThumbValue() {
        MultiSlider.Thumb lowThumb = rangeBar.getThumb(0);
        return lowThumb.getValue();
    }

    public final int getMaxThumbValue() {
        MultiSlider.Thumb highThumb = rangeBar.getThumb(1);
        return highThumb.getValue();
    }

    /**
     * True when either thumb is off its bound: for a filter from 0 to 1000, thumbs at 0 and 800
     * give true, and thumbs at 0 and 1000 give false.
     */
    public final boolean hasRangeChanged() {
        int minValue = getMinThumbValue();
        int maxValue = getMaxThumbValue();
        return (minValue != filter.minValue || maxValue != filter.maxValue);
    }

    /**
     * Both values are formatted as currency and inserted, low first, into the price string
     * resource.
     */
    public final void updatePriceLabel(int minValue, int maxValue) {
        String minPrice = priceFormatter.formatCurrency(minValue);
        String maxPrice = priceFormatter.formatCurrency(maxValue);
        String text = stringProvider.getFormattedString(R.string.mobile_marketplace_catalog_filter_price,
                minPrice,
                maxPrice);
        intervalView.setText(text);
    }

    public interface CatalogFilterRangeListener {
        void onRangeChanged(CatalogFilter filter, int min, int max, boolean hasChanged);
    }
}
