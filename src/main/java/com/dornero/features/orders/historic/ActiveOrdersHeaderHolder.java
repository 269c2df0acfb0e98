/*
 * Styles and fills the active-orders section header: white text on a dark gray background, a
 * localized title, and the order count in parentheses beside it.
 */
package com.dornero.features.orders.historic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.utils.ResourceStrings;

public class ActiveOrdersHeaderHolder extends OrderHeaderViewHolder {

    public ActiveOrdersHeaderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int recentOrdersCount) {
        headerLabel.setTextColor(ContextCompat.getColor(context, R.color.white));
        headerDetailLabel.setTextColor(ContextCompat.getColor(context, R.color.white));

        // The label's parent is cast to LinearLayout, so the header layout must keep that parent
        // type or this line throws ClassCastException.
        LinearLayout parentLayout = (LinearLayout) headerLabel.getParent();
        parentLayout.setBackgroundResource(R.color.dark_gray);

        String headerText = ResourceStrings.getStringById(R.string.mobile_menu_orders_list_active_title, context);
        String subheaderText = "(" + recentOrdersCount + ")";

        headerLabel.setText(headerText);
        headerDetailLabel.setText(subheaderText);
        headerDetailLabel.setVisibility(View.VISIBLE);
    }
}
