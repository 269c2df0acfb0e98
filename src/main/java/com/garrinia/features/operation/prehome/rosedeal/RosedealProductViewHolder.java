/*
 * Binds one Rosedeal product family to a list row. It shows the first product's name, with a
 * smaller "unavailable" suffix and a disabled row when stock status is not 1, and it builds a
 * styled price and offer text. When automation is enabled in the server configuration, it also
 * adds a hidden label holding the family id. bind runs both parts for each row.
 */
package com.garrinia.features.operation.prehome.rosedeal;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.config.server.ServerConfigurationHolder;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.ProductFamilyRosedeal;

import java.util.Locale;

/**
 * Viewholder for Rosedeal product item
 */
public class RosedealProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * Built once per holder from the localized "unavailable" string, with " - " in front of it.
     */
    public final String unavailableSuffix;
    /**
     * Read from the server configuration once for each holder that is created.
     */
    public boolean automationEnabled = ServerConfigurationHolder.INSTANCE.getConfiguration().isAutomationEnabled();
    public TextView offerLabel;
    public TextView automationIdLabel;

    public RosedealProductViewHolder(View view) {
        super(view);
        Context context = view.getContext();

        offerLabel = (TextView) view.findViewById(R.id.rzdl_product_offer_lbl);

        // The hidden label is added as a child of the row root, so that root must be a ViewGroup;
        // its fixed id lets automation find it.
        if (automationEnabled) {
            automationIdLabel = new TextView(context);
            automationIdLabel.setId(R.id.automation_product_family_id);
            automationIdLabel.setVisibility(View.GONE);
            ((ViewGroup) view).addView(automationIdLabel);
        }

        unavailableSuffix = " - " + ResourceStrings.getStringById(R.string.mobile_sales_product_text_unavailable, context);
    }

    public void bindStock(Context context, ProductFamilyRosedeal product) {
        // Status 1 shows the plain name in an enabled row; any other status appends the suffix in
        // standard text size and disables the row.
        switch (product.stockStatus) {
            case 1:
                offerLabel.setText(product.products[0].name);
                itemView.setEnabled(true);
                break;
            default:
                // The span covers only the suffix; for a name of length 5 and a suffix of length
                // 14, it spans characters 5 to 19.
                final int length = product.products[0].name.length();
                final int suffixLength = unavailableSuffix.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(product.products[0].name + unavailableSuffix);
                builder.setSpan(
                        new AbsoluteSizeSpan(
                                context.getResources().getDimensionPixelOffset(R.dimen.text_size_standard),
                                false),
                        length, length + suffixLength,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                offerLabel.setText(builder);
                itemView.setEnabled(false);
                break;
        }
    }

    /**
     * Build formatted text for price+offer style
     *
     * @param context context
     * @param rzdl    rosedeal product
     */
    public void bindOfferPrice(Context context, ProductFamilyRosedeal rzdl) {
        // 1: price offer, 2: percentage offer
        int offerType = rzdl.discountOfferType;

        SpannableStringBuilder offerBuilder = new SpannableStringBuilder();

        if (offerType == 0) {
            // An unset offer type becomes 2, a percentage offer, when the product has at least a
            // one percent saving, and 1, a price offer, otherwise.
            offerType = rzdl.isAtLeastOnePercentSaving() ? 2 : 1;
        }

        // price
        String price = PriceFormatUtils.formatPrice(rzdl.price, context, true, PriceFormatUtils.getPriceNumberFormat(true), false);
        // The trailing space separates the bold price from the offer text that follows it.
        offerBuilder.append(price).append(" ");
        // bold price
        offerBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // An offer phrase from the server, uppercased, takes priority over the phrase built from
        // default strings.
        if (!TextUtils.isEmpty(rzdl.offerPhrase)) {
            offerBuilder.append(rzdl.offerPhrase.toUpperCase(Locale.getDefault()));
        } else if (offerType == 1 || offerType == 2) {
            // compute offer phrase with default strings
            boolean algeriaOfferHypothesis = offerType == 1;
            // The flag passed to formatPrice is true for price offers and false for percentage
            // offers.
            String previousPrice = PriceFormatUtils.formatPrice(rzdl.retailPrice, context, algeriaOfferHypothesis, PriceFormatUtils.getPriceNumberFormat(algeriaOfferHypothesis), false);
            String priceFormat = offerType == 1 ?
                    ResourceStrings.getStringById(R.string.mobile_sales_product_text_rosedeal_price_prefix, context) :
                    ResourceStrings.getStringById(R.string.mobile_sales_product_text_rosedeal_percentage_prefix, context);
            String suffix = offerType == 1 ?
                    ResourceStrings.getStringById(R.string.mobile_sales_product_text_rosedeal_price_suffix, context) :
                    ResourceStrings.getStringById(R.string.mobile_sales_product_text_rosedeal_percentage_suffix, context);
            String offerPhrase = StringUtils.format(priceFormat, previousPrice).toUpperCase(Locale.getDefault());

            // Bold starts where the previous price appears inside the phrase, not at the phrase
            // start; with 8 characters already in the builder and the price at index 4 of the
            // phrase, bold starts at 12.
            int offerPhraseOffset = offerBuilder.length() + offerPhrase.indexOf(previousPrice);
            offerBuilder.append(offerPhrase);

            // bold offer phrase
            int endOffset = offerBuilder.length();
            offerBuilder.append(" ").append(suffix.toUpperCase(Locale.getDefault()));
            offerBuilder.setSpan(new StyleSpan(Typeface.BOLD), offerPhraseOffset, endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Stock is bound before the offer text, and the automation label is filled only when it was
     * created in the constructor.
     */
    public void bind(Context context, ProductFamilyRosedeal product) {
        bindStock(context, product);
        bindOfferPrice(context, product);
        if (automationEnabled) {
            automationIdLabel.setText(String.valueOf(product.id));
        }
    }
}
