/*
 * Lists the products of one family in a spinner, each row being a single TextView. getView and
 * getDropDownView differ only in the layout they inflate; both hand the row to bindView, which
 * uses bindText to write the name, price and discount text and then greys the row by stock.
 * isEnabled and getItemId share one stock rule, under which allowInCartSelection lets a product
 * with no stock but positive in-cart stock stay selectable. setProducts must set family before any
 * row is bound, because bindText reads it.
 */
package com.garrinia.features.shared.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.datasource.ProductIdTracker;
import com.garrinia.utils.PriceDisplayHelper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.ws.model.Product;
import com.garrinia.ws.model.ProductFamily;

public class ProductSpinnerAdapter extends ArrayAdapter<Product> {

    /**
     * Set only by setProducts; bindText calls isPriceUnique on it, so it has to be non-null before
     * the first row is bound.
     */
    public ProductFamily family;
    /**
     * When true, a product with zero stock but positive stockInCart stays enabled and shows a
     * queue label instead of the unavailable label.
     */
    public boolean allowInCartSelection;
    public PriceDisplayHelper priceFormatter;
    public final LayoutInflater inflater;

    public ProductSpinnerAdapter(Context context, PriceDisplayHelper priceFormatter) {
        super(context, 0);
        this.priceFormatter = priceFormatter;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Items are appended, not replaced, so a second call keeps the first batch. The fields are set
     * before addAll because addAll may notify observers, which rebinds rows using them.
     */
    public void setProducts(Product[] products, ProductFamily family, boolean allowInCartSelection) {
        this.allowInCartSelection = allowInCartSelection;
        this.family = family;

        super.addAll(products);
    }

    public final void bindText(TextView textView, ProductFamily family, Product product, int stockCount, int stockInCartCount) {
        StringBuilder text = new StringBuilder();

        String productName = product.name;
        if (productName != null) {
            text.append(productName);
        }

        // Price text is added only when the family reports that its price is not unique; otherwise
        // the row holds just the name.
        if (!family.isPriceUnique()) {
            text.append(" - ").append(PriceFormatUtils.formatCurrency(product.price, getContext()));
            float retailPrice = product.retailPrice;
            // A discount is shown only when retailPrice is set and above price; with price 30 and
            // retailPrice 0, or retailPrice 25, nothing is appended.
            if (retailPrice > 0 && retailPrice > product.price) {
                int discount = PriceFormatUtils.computeDiscountPercentage(product.price, retailPrice);

                priceFormatter.appendPriceText(discount, text,
                        ResourceStrings.getStringById(R.string.mobile_sales_product_text_instead_price, getContext()),
                        PriceFormatUtils.formatCurrency(product.retailPrice, getContext()));
            }
        }

        textView.setText(text.toString());
        // The color is reset on every bind because a reused convertView may still carry the
        // disabled color that bindView set for another row.
        int defaultColor = ContextCompat.getColor(getContext(), R.color.text_color);
        textView.setTextColor(defaultColor);

        // Stock related text
        if (stockCount <= 0) {
            if (stockInCartCount > 0 && allowInCartSelection) {
                if (ProductIdTracker.getInstance().contains(product.id)) {
                    int color = ContextCompat.getColor(getContext(), R.color.text_color_disabled);
                    TextSpanUtils.appendColoredText(textView, "  " + ResourceStrings.getStringById(R.string.mobile_sales_catalog_cta_queue_stock_registered, getContext()), color);
                } else {
                    int color = ContextCompat.getColor(getContext(), R.color.yellow);
                    TextSpanUtils.appendColoredText(textView, "  " + ResourceStrings.getStringById(R.string.mobile_sales_catalog_alert_queue_stock_scrollbar, getContext()), color);
                }
            } else {
                int color = ContextCompat.getColor(getContext(), R.color.text_color_disabled);
                TextSpanUtils.appendColoredText(textView, "  " + ResourceStrings.getStringById(R.string.mobile_sales_product_text_unavailable, getContext()), color);
            }
        }
    }

    public final void bindView(TextView textView, int position) {
        Product product = getItem(position);

        // A null item clears the text, so a recycled view shows nothing stale.
        if (product == null) {
            textView.setText("");
            return;
        }

        // Default behaviour
        textView.setMaxLines(2);
        bindText(textView, family, product, product.stock, product.stockInCart);

        // Disabled style
        if (product.stock == 0 && (product.stockInCart == 0 || !allowInCartSelection)) {
            int disableColor = ContextCompat.getColor(getContext(), R.color.text_color_disabled);
            textView.setTextColor(disableColor);
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) inflater.inflate(R.layout.item_text_spinner_dropdown, parent, false)
                    .findViewById(R.id.item_spinner_text);
        } else {
            textView = (TextView) convertView;
        }

        bindView(textView, position);

        return textView;
    }

    @Override
    public long getItemId(int position) {
        // Disabled rows report Long.MIN_VALUE as their id; enabled rows use their position.
        return isEnabled(position) ? position : Long.MIN_VALUE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = (TextView) inflater.inflate(R.layout.item_text_spinner, parent, false)
                    .findViewById(R.id.item_spinner_text);
        } else {
            textView = (TextView) convertView;
        }

        bindView(textView, position);

        return textView;
    }

    @Override
    public boolean isEnabled(int position) {
        // Positions past the end count as disabled rather than reaching getItem.
        if (position < getCount()) {
            final Product product = getItem(position);

            if (product != null) {
                // With stock 0 and stockInCart 3, the row is enabled only when in-cart selection
                // is allowed; stock above 0 always enables it.
                if (allowInCartSelection)
                    return product.stock > 0 || product.stockInCart > 0;
                else
                    return product.stock > 0;
            }
        }
        return false;
    }
}
