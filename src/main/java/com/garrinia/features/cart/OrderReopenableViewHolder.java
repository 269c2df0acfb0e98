/*
 * Row holder for a reopenable order in a list. A checkbox reports selection through an
 * OrderSelectedListener, and bind fills the labels and checked state for the order shown. One
 * checkChangeListener instance is shared for the holder's lifetime and reads the order and
 * listener fields at the moment it fires, so rebinding a recycled row redirects it without
 * creating new listeners.
 */
package com.garrinia.features.cart;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornero.legacycart.abstraction.LegacyCartItem;
import com.garrinia.R;
import com.garrinia.core.utils.DateUtils2;

public class OrderReopenableViewHolder extends RecyclerView.ViewHolder {

    public CheckBox selectionCheckBox;
    public TextView orderIdLabel;
    public TextView orderDateLabel;
    public LegacyCartItem order;

    public interface OrderSelectedListener {
        void onOrderSelected(LegacyCartItem order);
    }
    public OrderSelectedListener listener;

    /**
     * Checking reports the bound order. Unchecking reports null, which listeners treat as clearing
     * the selection.
     */
    public CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (listener != null) {
                listener.onOrderSelected(isChecked ? order : null);
            }
        }
    };

    public OrderReopenableViewHolder(View itemView) {
        super(itemView);

        this.selectionCheckBox = (CheckBox) itemView.findViewById(R.id.reopenable_order_selection_chkbox);
        this.orderIdLabel = (TextView) itemView.findViewById(R.id.reopenable_order_id_lbl);
        this.orderDateLabel = (TextView) itemView.findViewById(R.id.reopenable_order_date_lbl);

        // Set in the constructor so the box reports changes even before the first bind. At that
        // point listener is still null, so changes are ignored.
        this.selectionCheckBox.setOnCheckedChangeListener(this.checkChangeListener);
    }

    public void bind(LegacyCartItem order, OrderSelectedListener listener, boolean isSelected) {

        this.order = order;
        this.listener = listener;

        // The label labelled as order id shows the item's quantity value.
        this.orderIdLabel.setText(String.valueOf(order.quantity));

        // The label value is reformatted as full weekday, two-digit day, full month name,
        // four-digit year, then hour and minutes joined by a literal h.
        String orderDate = DateUtils2.reformatDate(order.label, "EEEE dd MMMM yyyy HH'h'mm");
        this.orderDateLabel.setText(orderDate);

        // The listener is removed while the checked state is set from isSelected, so restoring a
        // row's state does not report a selection back to the adapter. It is attached again right
        // after.
        this.selectionCheckBox.setOnCheckedChangeListener(null);
        this.selectionCheckBox.setChecked(isSelected);
        this.selectionCheckBox.setOnCheckedChangeListener(this.checkChangeListener);
    }
}
