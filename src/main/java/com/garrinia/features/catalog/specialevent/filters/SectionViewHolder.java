/*
 * Shows a section header in the filter list: the label view is looked up once when the holder is
 * built, and each title is shown in upper case when bound.
 */
package com.garrinia.features.catalog.specialevent.filters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;

public class SectionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public SectionViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.filter_section_name_lbl);
    }

    public void bindTitle(String title) {
        titleView.setText(title.toUpperCase());
    }
}
