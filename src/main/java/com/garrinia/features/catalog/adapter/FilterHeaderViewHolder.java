/*
 * Fills the catalog header row with two counts: how many filter items are active and a results
 * line built from the product count. The constructor looks up both text views once, so bind can
 * run again on every refresh.
 */
package com.garrinia.features.catalog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;

import java.util.List;

public class FilterHeaderViewHolder extends RecyclerView.ViewHolder {
    public TextView filterNbView;
    public TextView filterNumberView;

    public FilterHeaderViewHolder(View view) {
        super(view);
        filterNbView = view.findViewById(R.id.catalog_header_filter_nb);
        filterNumberView = view.findViewById(R.id.catalog_header_filter_number);
    }

    public void bind(List<CatalogFilterItem> catalogFilterItems, int nbProducts) {
        Context context = itemView.getContext();
        int nbFilters = CollectionUtils.sizeOf(catalogFilterItems);
        // The filter count is the plain list size shown as digits.
        filterNbView.setText(String.valueOf(nbFilters));
        // nbProducts is passed as the format argument to the localized results pattern.
        filterNumberView.setText(StringUtils.format(ResourceStrings.getStringById(R.string.mobile_sales_catalog_text_filter_number_of_results,context), nbProducts));
    }
}
