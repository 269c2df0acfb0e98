/*
 * Shows one selectable refund on the selection screen, using a checkbox when the refund can be
 * combined with others and a radio button when it cannot. create inflates the layout,
 * onFinishInflate finds the children, bind fills them and picks which of the two buttons is
 * active, and setOnRefundselectedListener wires that active button to the listener. Tapping
 * anywhere on the row forwards the tap to the active button, so it toggles and reports the same
 * way as a direct tap.
 */
package com.garrinia.features.purchase.refund;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.Refund;

public class RefundView extends RelativeLayout
{
    private CheckBox checkBox;
    private RadioButton radioButton;

    private TextView nameLabel;
    private TextView validityLabel;
    private TextView amountLabel;

    private OnRefundselectedListener listener;

    private Refund refund;

    /**
     * The button currently used for selection; setChecked, setEnabled, isRefundChecked and the
     * click handlers all go through it, so they follow whichever button bind chose last.
     */
    private CompoundButton selectedButton;


    public static RefundView create(Context context) {
        // Inflating with no parent returns the layout's root, so this cast holds only while the
        // root element of view_refund is this class; the child fields are filled by
        // onFinishInflate during this call.
        return (RefundView) LayoutInflater.from(context).inflate(R.layout.view_refund, null, false);
    }


    public RefundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedButton = checkBox;
    }


    public void bind(Refund refund) {
        this.refund = refund;

        nameLabel.setText(refund.reason);

        String pattern = ResourceStrings.getStringById(R.string.mobile_orderpipe_step2_text_coupon_validity, getContext());
        String expirationDate = DateUtils2.reformatDate(refund.expirationDate, "dd/MM/yyyy");
        validityLabel.setText(StringUtils.format(pattern, expirationDate));

        amountLabel.setText(PriceFormatUtils.formatCurrency(refund.amount, getContext()));

        // Combinable refunds get the pink amount and the checkbox; the others get the regular text
        // colour and the radio button.
        if (refund.canCombine)
        {
            amountLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.pink));

            checkBox.setVisibility(VISIBLE);
            radioButton.setVisibility(GONE);

            selectedButton = checkBox;
        }
        else
        {
            amountLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));

            checkBox.setVisibility(GONE);
            radioButton.setVisibility(VISIBLE);

            selectedButton = radioButton;
        }

        // Starts the row checked when the refund is already applied to the cart.
        setChecked(refund.isSetInCart);

        // Inactive refunds stay visible but are dimmed to 40% opacity and disabled, and the
        // setEnabled override also disables the active button.
        if (!refund.isActive) {
            setEnabled(false);
            setAlpha(0.4f);
        }
        else {
            setEnabled(true);
            setAlpha(1f);
        }
    }


    public boolean isRefundChecked() {
        // False when no button has been chosen yet.
        return selectedButton != null && selectedButton.isChecked();
    }


    public Refund getRefund() {
        return refund;
    }


    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        checkBox = findViewById(R.id.refund_selection_chkbox);
        radioButton = findViewById(R.id.refund_selection_radio);

        nameLabel = findViewById(R.id.refund_name_lbl);
        validityLabel = findViewById(R.id.refund_validity_lbl);
        amountLabel = findViewById(R.id.refund_amount_lbl);

        // The row's own click handler stays the same across binds because it reads selectedButton
        // when tapped.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedButton != null) {
                    selectedButton.performClick();
                }
            }
        });
    }


    public void setChecked(boolean checked) {
        if (selectedButton != null) {
            selectedButton.setChecked(checked);
        }
    }


    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (selectedButton != null) {
            selectedButton.setEnabled(enabled);
        }
    }


    /**
     * The handler is attached to the button chosen by the last bind, so bind must run first; if a
     * later bind switches to the other button, that button has no handler from this call.
     */
    public void setOnRefundselectedListener(OnRefundselectedListener listener) {
        this.listener = listener;
        if (listener != null && selectedButton != null) {
            selectedButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefundView.this.listener.onRefundSelected(refund);
                }
            });
        }
    }


    public interface OnRefundselectedListener {
        void onRefundSelected(Refund refund);
    }
}
