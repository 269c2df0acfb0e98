/*
 * Shows one delivery choice as a row with a radio button, a label with highlighted price and an
 * optional price note, and a delivery-date line. The constructor finds the views, gets
 * priceFormatter and stringProvider injected, then wires clicks; bind stores the item that both
 * clicks and refresh later read. Row clicks are turned into radio clicks so both paths reach the
 * presenter's onDeliveryModeClicked, and pickup rows also report onModeSelected.
 */
package com.garrinia.marketplace.purchase.deliverymode.view;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.features.base.DetachableViewHolder;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.deliverymode.DeliveryModeContract;
import com.garrinia.marketplace.purchase.deliverymode.model.DeliveryModeItem;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;

import javax.inject.Inject;

public class DeliveryModeItemViewHolder extends DetachableViewHolder {

    @Inject
    public PriceFormatter priceFormatter;

    @Inject
    public ResourceStrings stringProvider;

    public DeliveryModeContract.DeliveryModePresenter presenter;

    public DeliveryModeItem deliveryModeItem;

    public KawaUiRadioButton2 radioButton;
    public TextView labelView;
    public TextView dateLabelView;

    /**
     * bindViews runs before injection, which is safe because it touches no injected field; every
     * text method needs priceFormatter and stringProvider, so bind must only be called after this
     * constructor has finished.
     */
    public DeliveryModeItemViewHolder(View view, DeliveryModeContract.DeliveryModePresenter presenter) {
        super(view);
        bindViews(view);
        MarketplaceComponentProvider.requireComponent().injectDeliveryModeItem(this);

        this.presenter = presenter;
        view.setOnClickListener(this::onItemClick);
    }

    private void onRadioClick(View view) {
        presenter.onDeliveryModeClicked(deliveryModeItem);
    }

    /**
     * performClick fires onRadioClick, so a row tap reports onDeliveryModeClicked first; for a
     * pickup point it then also reports onModeSelected with the item id, while a direct tap on the
     * radio reports only the first call.
     */
    private void onItemClick(View view) {
        radioButton.performClick();
        if (deliveryModeItem.isPickupPoint) {
            presenter.onModeSelected(deliveryModeItem.id);
        }
    }

    /**
     * Keeps the item, since the click handlers and refresh read it; until bind runs the field is
     * null and a click would fail.
     */
    public void bind(DeliveryModeItem deliveryModeItem) {
        this.deliveryModeItem = deliveryModeItem;

        setChecked(deliveryModeItem.isSelected);
        bindDeliveryDate(deliveryModeItem.formattedDeliveryDateStart, deliveryModeItem.formattedDeliveryDateEnd);
        bindLabel(deliveryModeItem);
    }

    public final void bindViews(View view) {
        radioButton = view.findViewById(R.id.delivery_mode_select);
        labelView = view.findViewById(R.id.delivery_mode_lbl);
        dateLabelView = view.findViewById(R.id.delivery_mode_date_lbl);
        radioButton.setOnClickListener(this::onRadioClick);
    }

    /**
     * Builds " (<shipping included text> <formatted price>)", with a leading space so it can be
     * appended straight after the label.
     */
    public final CharSequence shippingIncludedSuffix(float value) {
        return " (" + stringProvider.getStringByKeyId(R.string.mobile_marketplace_orderpipe_value_shipping_included_text) +
                " " + priceFormatter.formatPrice(value) + ")";
    }

    /**
     * Only price type 1 gives a suffix; for example type 1 with 3.5 yields the shipping-included
     * text with the formatted 3.5 at 80% size, while any other type yields an empty string and the
     * label stays unchanged.
     */
    public final CharSequence priceSuffix(int priceType, float priceValue) {
        switch (priceType) {
            case 1:
                return smallSize(shippingIncludedSuffix(priceValue));
            default:
                return "";
        }
    }

    public final CharSequence smallSize(CharSequence text) {
        Spannable span = new SpannableString(text);
        // The span covers the whole text, so every character is drawn at 0.8 times the surrounding
        // size.
        span.setSpan(new RelativeSizeSpan(0.8f), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Re-reads isSelected from the same bound item, so it shows changes made to that object after
     * bind without rebinding the text.
     */
    public void refresh() {
        setChecked(deliveryModeItem.isSelected);
    }

    public final void bindDeliveryDate(String startDate, String endDate) {
        int highlightColor = ContextCompat.getColor(getContext(), R.color.text_default);
        // Produces "<delivery text> <start> <between text> <end>"; both dates are then highlighted
        // in the default text color.
        String dateText = stringProvider.getStringByKeyId(R.string.mobile_marketplace_orderpipe_delivery_text) + " " + startDate + " " +
                stringProvider.getStringByKeyId(R.string.mobile_marketplace_orderpipe_between_delivery_text) + " " + endDate;
        CharSequence highlightedText = TextSpanUtils.highlightStrings(dateText, true, highlightColor, startDate, endDate);
        dateLabelView.setText(highlightedText);
    }

    public final void bindLabel(DeliveryModeItem deliveryModeItem) {
        int highlightColor = ThemeKt.getThemePrimaryColor(getContext());
        // The preformatted text is used only when amountWithVat is exactly 0 and amountFormatted
        // is non-empty; for example 0 with a non-empty amountFormatted shows that text, while 4.99
        // is always formatted by priceFormatter.
        boolean formattedPriceExist = deliveryModeItem.amountWithVat == 0 && !StringUtils.isNullOrEmpty(deliveryModeItem.amountFormatted);
        String amountText = formattedPriceExist ? deliveryModeItem.amountFormatted :
                priceFormatter.formatPrice(deliveryModeItem.amountWithVat);
        CharSequence priceSuffix = priceSuffix(deliveryModeItem.deliveryPriceType, deliveryModeItem.deliveryPriceValue);
        // The label is "<name> : <amount>", with only the amount highlighted in the theme's
        // primary color before the suffix is appended.
        String labelText = deliveryModeItem.name + " : " + amountText;
        CharSequence highlightedText = TextSpanUtils.highlightStrings(labelText, true, highlightColor, amountText);
        labelView.setText(TextUtils.concat(highlightedText, priceSuffix));
    }

    public final void setChecked(boolean isChecked) {
        radioButton.setChecked(isChecked);
    }
}
