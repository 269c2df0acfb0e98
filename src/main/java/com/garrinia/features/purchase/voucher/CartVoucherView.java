/*
 * Cart row that switches between an "add voucher" state and an "applied voucher" state.
 * `bindVoucher` picks the state from whether a `Refund` is given. `updateVoucherState` toggles the
 * info layout, chevron and remove button, and the click listeners are rewired so only the active
 * control reaches the `VoucherCallback`. The listener is read at click time, so it can be set
 * before or after binding.
 */
package com.garrinia.features.purchase.voucher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.Refund;

public class CartVoucherView extends LinearLayout {

    /**
     * Methods
     *****************/

    public CartVoucherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public void setVoucherListener(VoucherCallback listener) {
        this.voucherListener = listener;
    }

    public void bindVoucher(Refund refund) {
        if (refund != null) {
            // Applied state: the row click is cleared so only the remove button reacts.
            updateVoucherState(true, refund);
            voucherButton.setOnClickListener(null);
            removeVoucherButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (voucherListener != null) {
                        voucherListener.onRemoveVoucherClicked();
                    }
                }
            });
        } else {
            // Empty state: the remove button keeps any earlier listener but is set to GONE, so it
            // cannot be tapped.
            updateVoucherState(false, null);

            voucherLabel.setText(ResourceStrings.getStringById(R.string.mobile_orderpipe_step2_button_coupon, getContext()));
            voucherButton.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    if (voucherListener != null) {
                        voucherListener.onAddVoucherClicked();
                    }
                }
            });
        }


    }

    private void setVoucherInfos(Refund refund) {
        voucherLabel.setText(ResourceStrings.getStringById(R.string.mobile_orderpipe_step2_text_promo_code, getContext()));
        // The formatted amount is prefixed with "- " to show it as a deduction.
        voucherAmountLabel.setText("- " + PriceFormatUtils.formatCurrency(refund.amount, getContext()));
        voucherNameLabel.setText(refund.reason);
    }

    /**
     * `refund` must be non-null whenever `voucherApplied` is true, because `setVoucherInfos`
     * dereferences it.
     */
    public final void updateVoucherState(boolean voucherApplied, Refund refund) {
        // All three visibilities come from the one flag, so the chevron and the remove button are
        // never shown together.
        voucherInfosLayout.setVisibility(voucherApplied ? VISIBLE : GONE);
        chevronView.setVisibility(voucherApplied ? GONE : VISIBLE);
        removeVoucherButton.setVisibility(voucherApplied ? VISIBLE : GONE);

        if (voucherApplied) {
            setVoucherInfos(refund);
        }
    }

    public final void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attached to this view, so the returned view is this layout and the lookups search its
        // children.
        View view = inflater.inflate(R.layout.view_cart_voucher, this, true);
        voucherButton = view.findViewById(R.id.summary_operation_voucher_btn);
        voucherLabel = view.findViewById(R.id.summary_operation_voucher_lbl);
        chevronView = view.findViewById(R.id.summary_operation_voucher_chevron);
        removeVoucherButton = view.findViewById(R.id.summary_operation_remove_voucher_btn);
        voucherInfosLayout = view.findViewById(R.id.summary_operation_voucher_infos_layout);
        voucherNameLabel = view.findViewById(R.id.summary_operation_voucher);
        voucherAmountLabel = view.findViewById(R.id.summary_operation_voucher_amount_lbl);
    }

    /**
     * Callback
     *****************/

    public interface VoucherCallback {
        void onAddVoucherClicked();
        void onRemoveVoucherClicked();
    }

    /**
     * Attributes
     *****************/

    public TextView voucherNameLabel;
    public TextView voucherLabel;
    public View chevronView;
    public TextView removeVoucherButton;
    public RelativeLayout voucherButton;
    public LinearLayout voucherInfosLayout;
    public TextView voucherAmountLabel;
    public VoucherCallback voucherListener;
}
