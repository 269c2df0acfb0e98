/*
 * Shows a dialog that lists the delivery options of a cart. The constructor inflates the layout,
 * runs injection and fills the intro text, and then bindDeliveryInfos rebuilds one row for each
 * usable delivery entry. Each row's two texts come from formatDeliveryInfo, which splits a format
 * into parts, fills them with the presenter's parameters and lets the nested span formatter color
 * them. Injection must finish before stringResolver is read, and the layout must be set before any
 * findViewById call.
 */
package com.garrinia.marketplace.purchase.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import com.dornero.kawaui.utils.ThemeKt;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.cart.SpanFormatter;
import com.garrinia.marketplace.purchase.cart.adapter.CartAdapterPresenter;
import com.garrinia.marketplace.purchase.model.CartDeliveryInfo;
import com.garrinia.marketplace.purchase.model.DeliveryInfoLine;
import com.garrinia.marketplace.utils.SpannedTextUtils;
import com.garrinia.utils.ResourceStrings;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class DeliveryInfoDialog extends Dialog {

    /**
     * Built once for each dialog from its context and reused for every line formatted later.
     */
    public final DeliveryInfoSpanFormatter spanFormatter;

    @Inject public ResourceStrings stringResolver;

    /**
     * The order is fixed: setContentView makes the views findable, injection fills stringResolver,
     * and only then is the intro label filled. Swapping these steps would return a null view or a
     * null resolver.
     */
    public DeliveryInfoDialog(@NonNull Context context, @StyleRes int style) {
        super(context, style);

        setContentView(R.layout.dialog_mkt_delivery_info);
        MarketplaceComponentProvider.requireComponent().injectCartDialog(this);
        spanFormatter = new DeliveryInfoSpanFormatter(context);

        final TextView introLabel = findViewById(R.id.dialog_mkt_delivery_info_intro);
        introLabel.setText(this.stringResolver.getStringByKeyId(R.string.mobile_marketplace_orderpipe_cart_delivery_infos_pop_up));
    }

    /**
     * A null format gives an empty part list, so formatParts gets no parts instead of a null
     * string. The values go to the presenter under the name price, and TextUtils.concat joins the
     * styled parts into one CharSequence that keeps their spans.
     */
    public final CharSequence formatDeliveryInfo(@NonNull DeliveryInfoLine deliveryInfoLine, @NonNull CartAdapterPresenter presenter) {
        return TextUtils.concat(SpannedTextUtils.formatParts(
                deliveryInfoLine.format != null ? StringUtils.splitByDollar(deliveryInfoLine.format) : Collections.emptyList(),
                presenter.buildParams(deliveryInfoLine.values, "price"),
                spanFormatter
        ));
    }

    /**
     * Can be called more than once: rows from an earlier call are cleared first, so the list is
     * replaced rather than added to.
     */
    public void bindDeliveryInfos(@NonNull List<CartDeliveryInfo> deliveryInfos, @NonNull CartAdapterPresenter presenter) {
        final ViewGroup container = findViewById(R.id.dialog_mkt_delivery_info_container);

        // remove all rows except the first one
        while (container.getChildCount() > 1) {
            container.removeViewAt(1);
        }

        for (int i = 0, size = deliveryInfos.size(); i < size; i++) {
            final CartDeliveryInfo deliveryInfo = deliveryInfos.get(i);
            // Entries that are null, or that lack either fees or delay, get no row, so an empty or
            // fully incomplete list leaves only the container's first child.
            if (deliveryInfo != null && deliveryInfo.deliveryFees != null && deliveryInfo.deliveryDelay != null) {
                // insert a new row
                final DeliveryInfoRow row = new DeliveryInfoRow(getContext());
                row.setTitle(formatDeliveryInfo(deliveryInfo.deliveryFees, presenter));
                row.setDateInterval(formatDeliveryInfo(deliveryInfo.deliveryDelay, presenter));
                container.addView(row);
            }
        }
    }

    /**
     * Colors a named part over its whole length: price takes the theme's primary color, the three
     * delivery names take the default text color, and any other name comes back with no span
     * added. The same SpannableString is changed in place and returned.
     */
    public static class DeliveryInfoSpanFormatter implements SpanFormatter {

        public final int defaultColor;
        public final int priceColor;

        public DeliveryInfoSpanFormatter(Context context) {
            this.defaultColor = ContextCompat.getColor(context, R.color.text_default);
            this.priceColor = ThemeKt.getThemePrimaryColor(context);
        }

        @Override
        public SpannableString format(@NonNull String name, @NonNull SpannableString value) {
            final int length = value.length();
            switch (name) {
                case "price":
                    value.setSpan(new ForegroundColorSpan(priceColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case "deliveryName":
                case "deliveryTimeStart":
                case "deliveryTimeEnd":
                    value.setSpan(new ForegroundColorSpan(defaultColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }
            return value;
        }
    }
}
