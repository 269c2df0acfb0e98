/*
 * Shows the merchant line. The presenter wraps the merchant name into its display text, then only
 * the name's first occurrence in that text gets a medium-weight typeface span.
 */
package com.garrinia.marketplace.purchase.summary.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.TypefaceSpan;
import com.garrinia.manager.FontProvider;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.purchase.summary.model.TextSummaryElement;
import com.garrinia.utils.TextSpanUtils;

public class MerchantViewHolder extends RecyclerView.ViewHolder {
    public final SummaryAdapterPresenter presenter;
    public final TextView merchantLabel;

    public MerchantViewHolder(View itemView, SummaryAdapterPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        merchantLabel = itemView.findViewById(R.id.cart_merchant_lbl);
    }

    public void bind(TextSummaryElement element) {
        setMerchantName(element.getText());
    }

    public final void setMerchantName(String merchantName) {
        String rawMerchantValue = presenter.formatMerchant(merchantName);
        SpannableString merchantValue = new TextSpanUtils.SafeSpannableString(rawMerchantValue);

        Typeface typeface = FontProvider.getVpSansMediumFont(itemView.getContext());
        TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);

        // The formatted text must contain merchantName. For example, with "Sold by X" and name
        // "X", start is 8 and the span covers 8 to 9.
        int start = rawMerchantValue.indexOf(merchantName);

        merchantValue.setSpan(typefaceSpan, start, start + merchantName.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        merchantLabel.setText(merchantValue);
    }
}
