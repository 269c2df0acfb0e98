/*
 * Shows a delivery row: bind puts the element's pair into the expedition label and its title and
 * subtitle into the fees and subtotal labels. The presenter builds the expedition text from the
 * pair. Each non-null half of the pair is then located in that text, in order, and tinted with the
 * default text color.
 */
package com.garrinia.marketplace.purchase.summary.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.summary.model.ProductDeliverySummaryElement;
import com.garrinia.utils.TextSpanUtils;

public class DeliveryViewHolder extends RecyclerView.ViewHolder {
    public final SummaryAdapterPresenter presenter;
    public TextView expeditionLabel;
    public TextView feesLabel;
    public TextView subtotalLabel;

    public DeliveryViewHolder(View itemView, final SummaryAdapterPresenter presenter) {
        super(itemView);
        initViews(itemView);
        this.presenter = presenter;
    }

    /**
     * Returns the index just past the tinted part, so the next search starts after it. A null part
     * returns start unchanged. The part must occur in value at or after start.
     */
    public final int applyColorSpan(String value, String partToColor, int start, SpannableString result) {
        if (partToColor == null) {
            return start;
        }
        int color = ContextCompat.getColor(itemView.getContext(), R.color.text_default);
        int index = value.indexOf(partToColor, start);

        // Worked example: value "A to B" with parts "A" and "B". The first call spans 0 to 1 and
        // returns 1. The second call searches from 1, finds index 5, and spans 5 to 6.
        result.setSpan(new ForegroundColorSpan(color), index, index + partToColor.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return index + partToColor.length();
    }

    public void bind(ProductDeliverySummaryElement element) {
        setExpedition(element.getPair());
        setFees(element.getTitle());
        setSubtotal(element.getSubtitle());
    }

    public final void initViews(View itemView) {
        expeditionLabel = itemView.findViewById(R.id.summary_expedition_lbl);
        feesLabel = itemView.findViewById(R.id.summary_fees_value_lbl);
        subtotalLabel = itemView.findViewById(R.id.summary_subtotal_value_lbl);
    }

    public final void setFees(String formattedFees) {
        feesLabel.setText(formattedFees);
    }

    public final void setExpedition(Pair<String, String> totals) {
        // A null pair returns early and leaves whatever text the label already had.
        if (totals == null) {
            return;
        }
        String totalsValue = presenter.formatTotals(totals);
        SpannableString result = new TextSpanUtils.SafeSpannableString(totalsValue);
        int start = 0;
        // Searching for the second part from the end of the first keeps it from matching inside
        // the first, even when both halves are the same text.
        start = applyColorSpan(totalsValue, totals.first, start, result);
        applyColorSpan(totalsValue, totals.second, start, result);
        expeditionLabel.setText(result);
    }

    public final void setSubtotal(String formattedSubtotal) {
        subtotalLabel.setText(formattedSubtotal);
    }
}
