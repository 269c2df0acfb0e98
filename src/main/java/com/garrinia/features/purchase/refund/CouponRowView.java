/*
 * Builds one read-only row of the cart coupon list from a Refund, showing its amount as a
 * deduction, its reason and its expiry date. The row is only built in code, so its padding and
 * vertical orientation are set here rather than through layout attributes.
 */
package com.garrinia.features.purchase.refund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.Refund;

public class CouponRowView extends LinearLayout
{
    private TextView amountLabel;
    private TextView reasonLabel;
    private TextView expirationLabel;

    public CouponRowView(Context context) {
        super(context);
        initViews(context);
    }


    public void bind(Refund refund) {
        // The minus sign goes in front of the formatted currency string, so the row reads as an
        // amount taken off the total.
        amountLabel.setText("-" + PriceFormatUtils.formatCurrency(refund.amount, getContext()));
        reasonLabel.setText(refund.reason);
        String pattern = ResourceStrings.getStringById(R.string.mobile_orderpipe_step2_text_coupon_validity, getContext());
        // The stored expiration date is rewritten in dd/MM/yyyy form and then inserted into the
        // localized validity pattern.
        String expirationDate = DateUtils2.reformatDate(refund.expirationDate, "dd/MM/yyyy");
        expirationLabel.setText(StringUtils.format(pattern, expirationDate));
    }


    private void initViews(Context context)
    {
        // The same large margin is used as padding on all four sides.
        int margin = getResources().getDimensionPixelOffset(R.dimen.margin_large);
        setPadding(margin, margin, margin, margin);

        setOrientation(VERTICAL);

        View view = LayoutInflater.from(context).inflate(R.layout.view_coupon_infos, this, true);
        amountLabel = view.findViewById(R.id.summary_operation_coupon_amount_lbl);
        reasonLabel = view.findViewById(R.id.summary_operation_coupons_reason);
        expirationLabel = view.findViewById(R.id.summary_operation_coupon_amount_expirationDate);
    }
}
