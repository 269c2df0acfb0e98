/*
 * Header row for the out-of-stock part of the catalog. The label keeps its layout text unless the
 * availability test variant equals "var2_coloredblock"; in that case the constructor swaps in the
 * alternative title string.
 */
package com.garrinia.features.catalog.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.manager.abtesting.ABTestManager;
import com.garrinia.utils.ResourceStrings;

public class OosHeaderViewHolder extends RecyclerView.ViewHolder {
    public OosHeaderViewHolder(View view) {
        super(view);
        TextView txtOos = view.findViewById(R.id.catalog_oos_header_lbl);
        if("var2_coloredblock".equals(ABTestManager.getSalesTestAvailabilityVariant())){
            txtOos.setText(ResourceStrings.getStringById(R.string.mobile_sales_catalog_text_unavailable_product_title3,view.getContext()));
        }
    }
}
