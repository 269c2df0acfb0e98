/*
 * Callback interface shared by the summary holders. Its format methods turn numbers, names and
 * pairs into display text, and its on… methods receive address button clicks. Because it extends
 * the cart step listener, HeaderViewHolder can pass the same object to CartStepsView.
 */
package com.garrinia.marketplace.purchase.summary.adapter;

import android.util.Pair;

import com.garrinia.marketplace.purchase.CartStepsView;
import com.garrinia.marketplace.purchase.summary.model.OrderItemSummaryElement;
import com.garrinia.marketplace.purchase.summary.model.BillingAddressElement;

public interface SummaryAdapterPresenter extends CartStepsView.CartStepClickListener {
    String formatAddressType(int addressElement);

    String formatMerchant(String merchantName);

    String formatPrice(float price);

    String formatProductCount(int count);

    String formatQuantityLabel(int quantity);

    /**
     * CartOfferViewHolder passes rate and total here, and shows the tag only when the result is
     * non-null.
     */
    String formatSavings(float displayDiscount, float wholesalePrice);

    String formatTotals(Pair<String, String> totals);

    String getAddressTitle();

    void onChooseAddress(OrderItemSummaryElement addressElement);

    void onChooseAnotherAddress(BillingAddressElement addressElement);

    void onEditAddress(BillingAddressElement addressElement);
}
