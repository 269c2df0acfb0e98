/*
 * Shows three sort choices as radio buttons and publishes a tapped choice on an event bus.
 * Selection state lives in the options array: selectOption marks the option whose sortType
 * matches, clears the others and redraws the list. Tapping a row does not change that state
 * itself. It posts a CounterEvent with the row's sortType, and the stored selection only moves
 * when selectOption is called.
 */
package com.garrinia.features.catalog.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.R;
import com.garrinia.features.product.RxBus;
import com.garrinia.utils.ResourceStrings;

public class ProductSortAdapter extends RecyclerView.Adapter<ProductSortAdapter.SortingViewHolder> {

    /**
     * Sort types 0, 1 and 2 map to pertinence, low-to-high and high-to-low. Pertinence starts
     * selected.
     */
    public SortOption[] options = {
            new SortOption(R.string.mobile_sales_catalog_order_by_pertinence, 0, true),
            new SortOption(R.string.mobile_sales_catalog_order_by_lowtohigh, 1, false),
            new SortOption(R.string.mobile_sales_catalog_order_by_hightolow, 2, false)

    };

    public ProductSortAdapter(int sortType) {
        // A negative sortType keeps the default. A value that matches no option, such as 5, leaves
        // every option unselected.
        if (sortType > -1) {
            selectOption(sortType);
        }
    }

    @Override
    public int getItemCount() {
        return options.length;
    }

    /**
     * For example, selectOption(2) selects only the third option and clears the other two. The
     * full rebind then updates every radio button.
     */
    public void selectOption(int sortType) {
        for (SortOption sort : options) {
            if (sort.sortType == sortType) {
                sort.selected = true;
            } else {
                sort.selected = false;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SortingViewHolder holder, int position) {
        holder.bind(options[position]);
    }

    @Override
    public SortingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sorting_type, parent, false);
        return new SortingViewHolder(itemView);
    }

    public static class SortOption {
        public final int labelRes;
        public final int sortType;
        public boolean selected;

        public SortOption(int labelRes, int sortType, boolean selected) {
            this.labelRes = labelRes;
            this.sortType = sortType;
            this.selected = selected;
        }
    }

    public static class SortingViewHolder extends RecyclerView.ViewHolder {

        public KawaUiRadioButton2 radioButton2;

        public SortingViewHolder(View itemView) {
            super(itemView);
            radioButton2 = itemView.findViewById(R.id.sorting_txt);
        }

        public void bind(SortOption sortOption) {

            applyCheckedState(sortOption.selected);
            radioButton2.setText(ResourceStrings.getStringById(sortOption.labelRes, itemView.getContext()));
            // The listener is set again on every bind, so a recycled holder posts the sortType of
            // the option it now shows.
            radioButton2.setOnClickListener(v -> onOptionClicked(sortOption, v));
        }

        /**
         * Checked rows use the theme primary color and unchecked rows use dark gray, so the text
         * color always follows the radio state.
         */
        public final void applyCheckedState(boolean selected) {
            if (selected) {
                radioButton2.setChecked(true);
                radioButton2.setTextColor(ThemeKt.getThemePrimaryColor(itemView.getContext()));
            } else {
                radioButton2.setChecked(false);
                radioButton2.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.dark_gray));
            }
        }

        public static void onOptionClicked(SortOption sortOption, View view) {
            RxBus.getInstance().post(new RxBus.CounterEvent(sortOption.sortType));
        }
    }
}
