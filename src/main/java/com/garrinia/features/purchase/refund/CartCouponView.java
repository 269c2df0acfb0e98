/*
 * Shows the cart's coupon section in one of two states chosen by setRefunds. With no refunds it is
 * a tappable coupon button that asks the callback to open coupon selection. With refunds it lists
 * one CouponRowView per refund and shows a button that asks the callback to remove them. The child
 * views are looked up once at construction, and setRefunds can be called again to switch between
 * the states. The callback is read at click time, so it may be registered before or after
 * setRefunds.
 */
package com.garrinia.features.purchase.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.Refund;

import java.util.ArrayList;

public class CartCouponView extends LinearLayout
{
    private RelativeLayout couponButton;
    private TextView couponLabel;
    private View chevronView;
    private LinearLayout infosLayout;
    private LinearLayout infosContainer;
    private TextView removeCouponsButton;

    /**
     * Null until setRefundListener is called; both click handlers check it, so taps before
     * registration are ignored.
     */
    private refundCallback refundCallback;


    public CartCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateViews(context);
    }


    /**
     * A null or empty list counts as no refunds. In the filled state the coupon button's click
     * handler is cleared, so tapping the header does nothing while coupons are applied.
     */
    public void setRefunds(ArrayList<Refund> refunds) {
        if (!CollectionUtils.isEmptyList(refunds)) {
            updateSectionVisibility(true, refunds);
            couponButton.setOnClickListener(null);

            removeCouponsButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refundCallback != null) {
                        refundCallback.onRemoveCouponsClick();
                    }
                }
            });
        }
        else {
            updateSectionVisibility(false, null);
            // Clears rows left from an earlier filled state, because updateSectionVisibility only
            // rebuilds rows when refunds are set.
            infosContainer.removeAllViews();
            couponLabel.setText(ResourceStrings.getStringById(R.string.mobile_orderpipe_step2_button_voucher, getContext()));

            couponButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (refundCallback != null) {
                        refundCallback.onCouponClick();
                    }
                }
            });
        }
    }


    private void inflateViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_cart_coupon, this, true);
        couponButton = view.findViewById(R.id.summary_operation_coupon_btn);
        couponLabel = view.findViewById(R.id.summary_operation_coupon_lbl);
        chevronView = view.findViewById(R.id.summary_operation_coupon_chevron);
        infosLayout = view.findViewById(R.id.summary_operation_coupons_infos_layout);
        infosContainer = view.findViewById(R.id.summary_operation_coupons_infos);
        removeCouponsButton = view.findViewById(R.id.summary_operation_remove_coupons_btn);
    }


    /**
     * With refundSet true the chevron is hidden and the remove button and info block are shown;
     * false does the reverse. refunds is only read when refundSet is true, so null is accepted
     * with false.
     */
    private void updateSectionVisibility(boolean refundSet, ArrayList<Refund> refunds) {
        chevronView.setVisibility(refundSet ? GONE : VISIBLE);
        removeCouponsButton.setVisibility(refundSet ? VISIBLE : GONE);
        infosLayout.setVisibility(refundSet ? VISIBLE : GONE);

        if (refundSet) {
            couponLabel.setText(ResourceStrings.getStringById(R.string.mobile_orderpipe_step2_text_voucher, getContext()));
            addRefundRows(refunds);
        }
    }


    private void addRefundRows(ArrayList<Refund> refunds)
    {
        // Emptying first keeps repeated setRefunds calls from stacking rows, e.g. two calls with
        // three refunds each still leave three rows, not six.
        infosContainer.removeAllViews();
        for (Refund refund: refunds) {
            CouponRowView rowView = new CouponRowView(getContext());
            rowView.bind(refund);
            infosContainer.addView(rowView);
        }
    }


    public void setRefundListener(refundCallback listener) {
        this.refundCallback = listener;
    }


    public interface refundCallback {
        void onCouponClick();
        void onRemoveCouponsClick();
    }
}
