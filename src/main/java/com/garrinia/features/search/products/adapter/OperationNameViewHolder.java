/*
 * Holds the section title row of the product search list, looking up its label once at
 * construction and setting the label text each time a header item is bound.
 */
package com.garrinia.features.search.products.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.search.R;

public class OperationNameViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public OperationNameViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.search_operation_name_lbl);
    }

    public void bindTitle(String title) {
        titleView.setText(title);
    }
}
