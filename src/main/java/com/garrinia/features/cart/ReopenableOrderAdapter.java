/*
 * List adapter for reopenable orders that keeps a single selection. It passes itself to every row
 * holder as the selection listener, stores the selected order, and then redraws all rows so each
 * one's checkbox matches the stored selection. Every selection change is forwarded to the outer
 * listener, here ReopenOrderDialogFragment.
 */
package com.garrinia.features.cart;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.dornero.legacycart.abstraction.LegacyCartItem;
import com.garrinia.R;

import java.util.List;

public class ReopenableOrderAdapter extends ArrayAdapter<LegacyCartItem> implements OrderReopenableViewHolder.OrderSelectedListener {

    public final LayoutInflater inflater;

    /**
     * Null means no row is selected. Unchecking a row sets it back to null.
     */
    public LegacyCartItem selectedOrder = null; // The model for the selected view item
    public final OrderReopenableViewHolder.OrderSelectedListener listener;

    public ReopenableOrderAdapter(Context context, List<LegacyCartItem> objects, OrderReopenableViewHolder.OrderSelectedListener listener) {
        // The resource id is 0 because getView inflates its own row layout instead of relying on
        // ArrayAdapter's default views.
        super(context, 0, objects);

        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public void onOrderSelected(LegacyCartItem item) {
        this.selectedOrder = item;

        // Redrawing is what unchecks the previously selected row. Each rebind recomputes
        // isSelected against the new selection.
        this.notifyDataSetChanged(); // Will force all item to re-render

        if (this.listener != null) {
            this.listener.onOrderSelected(item);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderReopenableViewHolder viewHolder;

        // Re-use an existing view if possible, allows for scrolling
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.view_reopenable_order_item, parent, false);

            viewHolder = new OrderReopenableViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (OrderReopenableViewHolder) convertView.getTag();
        }

        LegacyCartItem item = this.getItem(position);

        // Rows are matched by equal quantity values, not by object identity. If the order with
        // quantity 7 is selected, every row whose quantity equals 7 is drawn as checked.
        boolean isSelected = this.selectedOrder != null && item.quantity.equals(this.selectedOrder.quantity);
        viewHolder.bind(item, this, isSelected);

        return convertView;
    }
}
