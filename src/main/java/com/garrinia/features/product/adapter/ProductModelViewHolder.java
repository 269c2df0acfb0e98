/*
 * Draws one product model as a radio button whose label carries the name, an optional price and
 * discount, and a stock note. bind stores the item and applies its selected state, then
 * bindInventory calls bindText and may override the text color. The three colors are resolved once
 * in the constructor. A click marks the bound item selected and reports its product to the
 * listener the adapter sets.
 */
package com.garrinia.features.product.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;
import com.garrinia.R;
import com.garrinia.datasource.ProductIdTracker;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.result.product.Inventory;

public class ProductModelViewHolder extends RecyclerView.ViewHolder {

    public interface OnModelSelectedListener {
        void onModelSelected(Product product);
    }

    public ProductModelAdapter.ProductModelItem item;
    public OnModelSelectedListener listener;
    public int textColor;
    public int disabledColor;
    public int yellowColor;

    public KawaUiRadioButton2 radioButton;
    public PriceDisplayHelper priceFormatter;

    public ProductModelViewHolder(View itemView, PriceDisplayHelper priceFormatter) {
        super(itemView);
        radioButton = itemView.findViewById(R.id.product_model_radio);

        disabledColor = ContextCompat.getColor(itemView.getContext(), R.color.text_color_disabled);
        yellowColor = ContextCompat.getColor(itemView.getContext(), R.color.yellow);
        textColor = ContextCompat.getColor(itemView.getContext(), R.color.text_color);

        radioButton.setOnClickListener(this::onRadioClicked);
        this.priceFormatter = priceFormatter;
    }

    /**
     * Does nothing until a listener is set. It relies on bind having stored the item, and it sets
     * the flag before the callback so the adapter's item already reads as selected.
     */
    private void onRadioClicked(View view) {
        if (listener != null) {
            item.selected = true;
            listener.onModelSelected(item.product);
        }
    }

    public void bind(boolean isTriggerEnabled, ProductFamily family, ProductModelAdapter.ProductModelItem item, Inventory inventory) {
        this.item = item;
        setSelectedState(item.selected);
        bindInventory(isTriggerEnabled, family, inventory);
    }

    public final void bindText(boolean isTriggerEnabled, ProductFamily family, Inventory inventory) {
        String name = item.product.name;
        StringBuilder text;
        if (name != null) {
            text = new StringBuilder(name);
        } else {
            text = new StringBuilder();
        }
        // The price is added only when the family's products do not share one price. A discount
        // part follows when the retail price is positive and above the price, e.g. price 8 with
        // retail price 10.
        if (!family.isPriceUnique()) {
            text.append(" - ");
            text.append(PriceFormatUtils.formatFloatPrice(item.product.price, getContext()));
            if (item.product.retailPrice > 0f && item.product.retailPrice > item.product.price) {
                final float price = item.product.price;
                final float originalPrice = item.product.retailPrice;
                int percentage = PriceFormatUtils.calculateDiscountPercentFloat(price, originalPrice);
                priceFormatter.appendPriceText(
                        percentage,
                        text,
                        ResourceStrings.getStringById(R.string.mobile_sales_product_text_instead_price, getContext()),
                        PriceFormatUtils.formatFloatPrice(item.product.retailPrice, getContext())
                );
            }
        }

        // Text, color and enabled state are reset on every bind because holders are reused, so a
        // row that was out of stock earlier starts again from the normal look.
        radioButton.setText(text.toString());
        radioButton.setTextColor(textColor);
        radioButton.setEnabled(true);

        int rbImage = R.drawable.vp_radiobutton;
        // A null inventory skips this block and leaves the row enabled; only stock at or below
        // zero disables it.
        if (inventory != null && inventory.stock <= 0) {
            itemView.setClickable(false);
            radioButton.setEnabled(false);
            radioButton.setTextColor(ContextCompat.getColor(getContext(), R.color.medium_gray));

            // With stock gone but units still held in carts and the queue switch on, the row
            // offers the queue: a registered note when the product id is already tracked,
            // otherwise a yellow alert, plus the yellow radio drawable. Any other out-of-stock
            // case shows the unavailable note.
            if (inventory.stockInCart > 0 && isTriggerEnabled) {
                if (ProductIdTracker.getInstance().contains(item.product.id)) {
                    String subHeader = "  " + ResourceStrings.getStringById(R.string.mobile_sales_catalog_cta_queue_stock_registered, getContext());
                    TextSpanUtils.appendColoredText(radioButton, subHeader, disabledColor);
                } else {
                    String subHeader = "  " + ResourceStrings.getStringById(R.string.mobile_sales_catalog_alert_queue_stock_scrollbar, getContext());
                    TextSpanUtils.appendColoredText(radioButton, subHeader, yellowColor);
                }
                rbImage = R.drawable.vp_radiobutton_yellow;
            } else {
                String subHeader = "  " + ResourceStrings.getStringById(R.string.mobile_sales_product_text_unavailable, getContext());
                TextSpanUtils.appendColoredText(radioButton, subHeader, disabledColor);
            }
        }
        radioButton.setCompoundDrawablesWithIntrinsicBounds(rbImage, 0, 0, 0);
    }

    public final Context getContext() {
        return itemView.getContext();
    }

    /**
     * Sets both the selected and the checked state of the radio to the same value.
     */
    public void setSelectedState(boolean selected) {
        if (radioButton != null) {
            radioButton.setSelected(selected);
            radioButton.setChecked(selected);
        }
    }

    public final void bindInventory(boolean isTriggerEnabled, ProductFamily family, Inventory inventory) {
        bindText(isTriggerEnabled, family, inventory);
        // The condition reads as "inventory null, or out of stock without the queue case". For
        // example, stock 0, in cart 2 with the switch on keeps the medium gray from bindText,
        // while stock 0, in cart 0 turns the text to the disabled color.
        if (inventory == null || inventory.stock <= 0 && (inventory.stockInCart <= 0 || !isTriggerEnabled)) {
            radioButton.setTextColor(disabledColor);
        }
    }

    public void setListener(OnModelSelectedListener listener) {
        this.listener = listener;
    }
}
