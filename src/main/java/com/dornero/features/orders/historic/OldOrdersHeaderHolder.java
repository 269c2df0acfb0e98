/*
 * Styles the archived-orders section header: a large top gap above it, dark gray text on a lighter
 * gray background, a localized title and no detail label.
 */
package com.dornero.features.orders.historic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.utils.ResourceStrings;

public class OldOrdersHeaderHolder extends OrderHeaderViewHolder {

    public OldOrdersHeaderHolder(View itemView) {
        super(itemView);
    }

    /**
     * The top margin is three times margin_large, e.g. 48 px if that dimension is 16 px; the cast
     * requires the row's layout params to support margins.
     */
    @Override
    public void bind(int recentOrdersCount) {

        ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams())
                .setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.margin_large) * 3, 0, 0);

        headerLabel.setTextColor(ContextCompat.getColor(context, R.color.dark_gray));

        LinearLayout parentLayout = (LinearLayout) headerLabel.getParent();
        parentLayout.setBackgroundResource(R.color.lighter_gray);

        String label = ResourceStrings.getStringById(R.string.mobile_menu_orders_list_old_title, context);
        headerLabel.setText(label);
        headerDetailLabel.setVisibility(View.GONE);
    }
}
