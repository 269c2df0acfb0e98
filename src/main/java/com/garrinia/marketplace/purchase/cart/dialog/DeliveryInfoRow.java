/*
 * A row view holding a title and a date interval. Each constructor chains to the three-argument
 * one, which inflates the item layout into this view and then looks up both labels.
 */
package com.garrinia.marketplace.purchase.cart.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinia.marketplace.R;

public class DeliveryInfoRow extends LinearLayout {

    public TextView titleLabel;

    public TextView dateIntervalLabel;

    public DeliveryInfoRow(Context context) {
        this(context, null);
    }

    public DeliveryInfoRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * bindViews must run after inflate, because the labels only exist once the layout is attached
     * to this view. Both setters rely on the fields being set here.
     */
    public DeliveryInfoRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.item_dialog_mkt_delivery_info, this);

        bindViews();
    }

    public final void bindViews() {
        titleLabel = findViewById(R.id.item_dialog_mkt_delivery_info_title_lbl);
        dateIntervalLabel = findViewById(R.id.item_dialog_mkt_delivery_info_date_interval_lbl);
    }

    public void setDateInterval(CharSequence dateInterval) {
        dateIntervalLabel.setText(dateInterval);
    }

    public void setTitle(CharSequence title) {
        titleLabel.setText(title);
    }
}
