/*
 * Feeds a RecyclerView with catalog filters, using a range row for filters whose template is 6 and
 * a plain row for all others. Plain rows report taps straight to the selection listener. Range
 * rows report to the adapter, which keeps one RangeElement per filter id in rangeElements. After
 * each change it tells the listener whether any range differs from its bounds. The collected
 * ranges reach SelectedFilters only when applyRangeSelections is called.
 */
package com.garrinia.marketplace.catalog.filters.filterslist.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.filters.SelectedFilters;
import com.garrinia.marketplace.catalog.filters.model.CatalogFilter;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CatalogFiltersAdapter extends RecyclerView.Adapter implements CatalogFilterRangeViewHolder.CatalogFilterRangeListener {


    public interface OnFilterTypeSelection {
        void onFilterSelected(CatalogFilter catalogFilter);

        void onRangeSelectionChanged(boolean hasRange);
    }

    @Inject
    public ResourceStrings stringProvider;

    @Inject
    public PriceFormatter priceFormatter;

    /**
     * Held by the adapter, so reported slider values outlive recycled holders; entries are only
     * added or updated, never removed.
     */
    public final List<RangeElement> rangeElements;
    public OnFilterTypeSelection selectionListener;
    public List<CatalogFilter> filters;

    public CatalogFiltersAdapter(List<CatalogFilter> filters, OnFilterTypeSelection selectionListener) {
        // Injection fills stringProvider and priceFormatter, which onCreateViewHolder later hands
        // to every range holder.
        MarketplaceComponentProvider.INSTANCE.requireComponent().injectCatalogFiltersAdapter(this);
        this.rangeElements = new ArrayList<>();
        this.filters = filters;
        this.selectionListener = selectionListener;
        // Item ids are filter ids, so stable ids rely on each filter id being unique in the list.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.sizeOf(filters);
    }

    @Override
    public long getItemId(int position) {
        return filters.get(position).id;
    }

    /**
     * View type 1 selects the range layout in onCreateViewHolder and 0 the plain layout.
     */
    @Override
    public int getItemViewType(int position) {
        // template 6 marks a range filter
        return filters.get(position).template == 6
                ? 1
                : 0;
    }

    @Override
    public void onRangeChanged(CatalogFilter filter, int min, int max, boolean hasChanged) {
        if (CollectionUtils.isEmptyList(rangeElements)) {
            rangeElements.add(new RangeElement(filter.id, min, max, hasChanged));

        } else {
            boolean exist = false;

            for (RangeElement element : rangeElements) {
                if (element.filterTypeId == filter.id) {
                    exist = true;
                    element.min = min;
                    element.max = max;
                    element.selected = hasChanged;
                    break;
                }
            }

            if (!exist) {
                rangeElements.add(new RangeElement(filter.id, min, max, hasChanged));
            }
        }

        // The listener gets the result over all range filters, not just the one that moved.
        selectionListener.onRangeSelectionChanged(hasSelectedRange());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatalogFilter filter = filters.get(position);

        if (holder instanceof CatalogFilterViewHolder) {
            CatalogFilterViewHolder filterViewHolder = (CatalogFilterViewHolder) holder;
            filterViewHolder.bind(filter);
            filterViewHolder.bindSelections(filter.id);

        } else if (holder instanceof CatalogFilterRangeViewHolder) {
            ((CatalogFilterRangeViewHolder) holder).bind(filter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Range holders get the adapter itself as listener, while plain rows get selectionListener
        // directly.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_mkt_catalog_filter, parent, false);
            return new CatalogFilterViewHolder(view, selectionListener);

        } else {
            View view = inflater.inflate(R.layout.item_mkt_catalog_filter_range, parent, false);
            return new CatalogFilterRangeViewHolder(view, stringProvider, priceFormatter, this);
        }

    }

    /**
     * True if at least one element is selected; ranges moved back to their bounds count as
     * unselected.
     */
    public final boolean hasSelectedRange() {
        if (CollectionUtils.isEmptyList(rangeElements)) {
            return false;
        }

        for (RangeElement rangeElement : rangeElements) {
            if (rangeElement.selected) {
                return true;
            }
        }

        return false;
    }

    public void applyRangeSelections() {
        SelectedFilters.getInstance().updateFromRanges(rangeElements);
    }

    /**
     * One range filter's last reported thumb values; selected mirrors the holder's hasRangeChanged
     * at that report.
     */
    public static class RangeElement {
        public int filterTypeId;
        public int min;
        public int max;
        public boolean selected;

        public RangeElement(int filterTypeId, int min, int max, boolean selected) {
            this.filterTypeId = filterTypeId;
            this.min = min;
            this.max = max;
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "RangeElement{" +
                    "filterTypeId=" + filterTypeId +
                    ", min=" + min +
                    ", max=" + max +
                    ", selected=" + selected +
                    '}';
        }
    }
}
