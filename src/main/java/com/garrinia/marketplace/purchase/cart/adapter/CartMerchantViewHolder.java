/*
 * Merchant row of the cart list. It shows the merchant text with one range set in the medium font
 * from FontProvider.
 */
package com.garrinia.marketplace.purchase.cart.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.TypefaceSpan;
import com.garrinia.manager.FontProvider;
import com.garrinia.marketplace.R;
import com.garrinia.utils.TextSpanUtils;

public class CartMerchantViewHolder extends RecyclerView.ViewHolder {

    public TextView merchantLabel;

    public CartMerchantViewHolder(@NonNull View itemView) {
        super(itemView);
        merchantLabel = (TextView) itemView.findViewById(R.id.cart_merchant_lbl);
    }

    /**
     * The font span covers firstIndex up to lastIndex, with lastIndex exclusive. For "Sold by
     * Shop", the arguments 8 and 12 set only "Shop" in the medium font. Both indices must lie
     * within the string.
     */
    public void setMerchantName(String merchantName, int firstIndex, int lastIndex) {
        SpannableString str = new TextSpanUtils.SafeSpannableString(merchantName);
        Typeface vpSansMediumFont = FontProvider.getVpSansMediumFont(itemView.getContext());
        str.setSpan(new TypefaceSpan(vpSansMediumFont), firstIndex, lastIndex, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        merchantLabel.setText(str);
    }
}
