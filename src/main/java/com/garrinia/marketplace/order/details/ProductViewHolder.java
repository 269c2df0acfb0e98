/*
 * Displays one ordered product row: image, names, model, quantity, total price, a colored status
 * line and, when it applies, estimated delivery dates. The constructor looks up the views once and
 * makes the whole row clickable. bind stores the product and fills the views, and a tap reports
 * the stored product to the listener. Status text, color and the pending-delivery test all come
 * from OrderStatusMapper, using the product's status, return status and repayment status.
 */
package com.garrinia.marketplace.order.details;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dornero.vpcore.imageloader.ImageLoader2;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.features.orders.OrderStatusMapper;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailsResult.OrderProduct;

/**
 * Represent article data.
 * It also handle the event emitted when the item is clicked.
 */
public class ProductViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final PriceFormatter priceFormatter;
    public final ResourceStrings utils;
    public final OrderStatusClickListener listener;
    public OrderProduct product;
    public ImageView productImage;
    public TextView labelView;
    public TextView secondaryLabelView;
    public TextView modelView;
    public TextView quantityView;
    public TextView priceView;
    public TextView statusView;
    public TextView deliveryLabelView;
    public TextView minDateView;
    public TextView maxDateView;
    public View deliveryDatesView;

    /**
     * Views are looked up here once, so bind can be called again each time the row is recycled.
     */
    public ProductViewHolder(View itemView, ResourceStrings utils, PriceFormatter marketplaceUtils, OrderStatusClickListener listener) {
        super(itemView);
        context = itemView.getContext();
        this.utils = utils;
        priceFormatter = marketplaceUtils;
        this.listener = listener;
        bindViews();
    }

    private void onItemClick(View view) {
        notifyOrderStatusClick();
    }

    public void bind(OrderProduct product) {
        // The product is stored first so a later tap reports the product currently shown.
        this.product = product;

        ImageLoader2.load(productImage, product.imageUrl);
        labelView.setText(product.name);
        secondaryLabelView.setText(product.subName);
        modelView.setText(product.modelName);
        quantityView.setText(utils.getFormattedString(R.string.mobile_marketplace_orders_article_quantity, product.quantity));
        // The price shows the line total, not the unit price: 12.5 per unit times 3 gives 37.5
        // before formatting.
        priceView.setText(formatTotalPrice(product.unitPrice, product.quantity));

        bindStatus(product);
    }

    public final void bindViews() {
        productImage = (ImageView) itemView.findViewById(R.id.order_product_image);
        labelView = (TextView) itemView.findViewById(R.id.order_product_label);
        secondaryLabelView = (TextView) itemView.findViewById(R.id.order_product_secondary_label);
        modelView = (TextView) itemView.findViewById(R.id.order_product_model);
        quantityView = (TextView) itemView.findViewById(R.id.order_product_quantity);
        priceView = (TextView) itemView.findViewById(R.id.order_product_vp_price);
        statusView = (TextView) itemView.findViewById(R.id.order_product_status);
        deliveryLabelView = (TextView) itemView.findViewById(R.id.order_product_delivery_label);
        minDateView = (TextView) itemView.findViewById(R.id.order_product_delivery_min_date);
        maxDateView = (TextView) itemView.findViewById(R.id.order_product_delivery_max_date);
        deliveryDatesView = itemView.findViewById(R.id.order_product_delivery_dates);

        itemView.setOnClickListener(this::onItemClick);
    }

    public final void bindStatus(OrderProduct product) {
        String status = product.status;

        // A title of 0 means the mapper has no status text; the view's text is then cleared.
        @StringRes int orderStatusTitle = OrderStatusMapper.getOrderStatusTitle(status, product.returnStatus, product.repaymentStatus);
        if (orderStatusTitle != 0) {
            // The color is looked up only when there is a title, using the same three inputs.
            @ColorRes int color = OrderStatusMapper.getOrderStatusColor(status, product.returnStatus, product.repaymentStatus);
            statusView.setText(utils.getStringByKeyId(orderStatusTitle));
            statusView.setTextColor(ContextCompat.getColor(context, color));
        } else {
            statusView.setText("");
        }

        // Bind delivery dates
        if (product.carrierType != null && OrderStatusMapper.isPendingDelivery(status, product.repaymentStatus)) {
            showDeliveryDates(getDeliveryLabel(product.carrierType), product.estimatedDeliveryDateMin, product.estimatedDeliveryDateMax);
        } else {
            hideDeliveryDates();
        }
    }

    public final void showDeliveryDates(String label, String minDate, String maxDate) {
        // Any empty label or date hides the whole block rather than showing a partial line.
        if (TextUtils.isEmpty(label) || TextUtils.isEmpty(minDate) || TextUtils.isEmpty(maxDate)) {
            hideDeliveryDates();
            return;
        }

        deliveryLabelView.setText(label);
        minDateView.setText(formatDate(minDate));
        maxDateView.setText(formatDate(maxDate));

        deliveryDatesView.setVisibility(View.VISIBLE);
    }

    public final void hideDeliveryDates() {
        deliveryDatesView.setVisibility(View.GONE);
    }

    public final String getDeliveryLabel(String deliveryType) {
        @StringRes int stringId;
        // Only "home" and "relayPoint" have a label. Any other type returns an empty string, which
        // makes showDeliveryDates hide the dates.
        switch (deliveryType) {
            case "home":
                stringId = R.string.mobile_marketplace_orders_orders_home_delivery_date;
                break;
            case "relayPoint":
                stringId = R.string.mobile_marketplace_orders_orders_delivery_date;
                break;
            default:
                return "";
        }
        return utils.getStringByKeyId(stringId);
    }


    public final String formatDate(String rawDate) {
        // ex: lundi 11/05
        return DateUtils2.reformatDate(rawDate, "EEEE dd/MM");
    }

    public final float computeTotal(float unitPrice, int quantity) {
        // Plain float multiplication, so fractional prices may carry float rounding into the
        // formatted total.
        return unitPrice * quantity;
    }

    public final String formatTotalPrice(float unitPrice, int quantity) {
        return priceFormatter.formatPrice(computeTotal(unitPrice, quantity));
    }

    public void notifyOrderStatusClick() {
        // product is still null if bind has not run; it is passed on as is, and the activity
        // ignores a null product.
        if (listener != null) {
            listener.onOrderProductClicked(product);
        }
    }

    public interface OrderStatusClickListener {
        void onOrderProductClicked(OrderProduct product);
    }
}
