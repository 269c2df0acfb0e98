/*
 * Binds a marketplace order row: a cover image, a progress bar, the merchant name and, for
 * single-product orders, a mapped status label with optional estimated delivery dates. bind loads
 * the cover, binds the progress, then calls bindMerchant, which picks bindMonoProduct or
 * bindUnavailable. Both branches set the status text and the delivery-dates view, so each bind
 * overwrites what a recycled row showed. Taps send the order id and merchant name to the listener.
 * Every path reads orderItem.recent.mkpInfo, so the item must carry it.
 */
package com.dornero.features.orders.historic;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.dornero.features.orders.R;
import com.garrinia.features.orders.OrderStatusMapper;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.core.utils.DateUtils2;
import com.dornero.vpcore.imageloader.ImageLoader2;
import com.garrinia.ws.result.orders.OrdersHistoryResult;

public class MarketplaceOrderViewHolder extends BaseOrderViewHolder {

  public final View statusLabel;
  public final TextView statusText;
  public final View marketplaceImage;
  public final ImageView coverImage;
  public final TextView merchantName;
  public final TextView deliveryLabel;
  public final TextView deliveryMinDate;
  public final TextView deliveryMaxDate;
  public final View deliveryDatesView;
  public final ProgressBar progressBar;

  public MarketplaceOrderViewHolder(View itemView) {
    super(itemView);

    statusLabel = itemView.findViewById(R.id.order_list_status_label);
    statusText = itemView.findViewById(R.id.current_order_statut);
    progressBar = itemView.findViewById(R.id.current_order_progress);
    marketplaceImage = itemView.findViewById(R.id.current_mkt_order_image);
    coverImage = itemView.findViewById(R.id.order_details_cover_image);
    merchantName = itemView.findViewById(R.id.order_details_merchant_name);
    deliveryLabel = itemView.findViewById(R.id.order_product_delivery_label);
    deliveryMinDate = itemView.findViewById(R.id.order_product_delivery_min_date);
    deliveryMaxDate = itemView.findViewById(R.id.order_product_delivery_max_date);
    deliveryDatesView = itemView.findViewById(R.id.order_list_mkt_delivery_dates);
  }

  public static void onOrderClicked(OrdersListAdapter.OrdersListListener listener,
      OrdersListAdapter.OrderItem orderItem, View view) {
    // Static: with no listener a tap does nothing; otherwise the listener gets the recent order's
    // id and its merchant name.
    if (listener != null) {
      listener.onOrderReference(orderItem.recent.orderId, orderItem.recent.mkpInfo.merchantName);
    }
  }

  @Override
  public void bind(@NonNull OrdersListAdapter.OrderItem orderItem,
      @Nullable OrdersListAdapter.OrdersListListener listener) {
    // The cover, progress and merchant are bound in turn; the status and delivery views are set
    // inside bindMerchant.
    loadCoverImage(orderItem.recent);
    bindProgress(orderItem.recent);
    bindMerchant(orderItem.recent.mkpInfo);
    itemView.setOnClickListener(view -> onOrderClicked(listener, orderItem, view));
  }

  public final void bindProgress(OrdersHistoryResult.OrderRecent orderRecent) {
    // Same rule as the current-order row: a null frise hides the bar, and any other value sets its
    // progress.
    if (orderRecent.frise != null) {
      progressBar.setVisibility(View.VISIBLE);
      progressBar.setProgress(orderRecent.frise);
    }else progressBar.setVisibility(View.GONE);
  }


  public final void bindMerchant(@NonNull OrdersHistoryResult.MkpInfo mkpInfo) {
    merchantName.setText(mkpInfo.merchantName);
    // Multi-product orders go to bindUnavailable: no status label, no delivery dates and a fixed
    // access-order message in dark gray.
    if (mkpInfo.isMonoProduct) {
      bindMonoProduct(mkpInfo);
    } else {
      bindUnavailable();
    }
  }

  public final void loadCoverImage(OrdersHistoryResult.OrderRecent item) {
    // Loaded without a request builder, so no placeholder or listener is applied here, unlike the
    // other order rows.
    ImageLoader2.load(coverImage, item.mkpInfo.coverImage);
  }

  public final void bindDeliveryDates(String minDate, String maxDate) {
    // Both strings are reformatted to dd/MM/yyyy; the expected input pattern is whatever
    // DateUtils2.reformatDate parses.
    String formattedDateMin = DateUtils2.reformatDate(minDate, "dd/MM/yyyy");
    String formattedDateMax = DateUtils2.reformatDate(maxDate, "dd/MM/yyyy");
    deliveryMinDate.setText(formattedDateMin);
    deliveryMaxDate.setText(formattedDateMax);
    deliveryDatesView.setVisibility(View.VISIBLE);
  }

  public final void bindStatus(@StringRes int statusTextRes,
      @ColorRes int colorRes) {
    // A zero resource id means no status, so the text is cleared.
    if (statusTextRes != 0) {
      statusText.setText(ResourceStrings.getStringById(statusTextRes, context));
      // The colour resource is resolved through the row's Context and is applied only together
      // with non-zero text.
      statusText.setTextColor(ContextCompat.getColor(context, colorRes));
    } else {
      statusText.setText("");
    }
  }

  public final void bindMonoProduct(@NonNull OrdersHistoryResult.MkpInfo mkpInfo) {
    statusLabel.setVisibility(View.VISIBLE);
    // The title and the colour come from the same three fields, so they match. A title of 0 makes
    // bindStatus clear the text.
    @StringRes int statusTextRes =
        OrderStatusMapper.getOrderStatusTitle(mkpInfo.status, mkpInfo.returnStatus,
            mkpInfo.repaymentStatus);
    @ColorRes int colorRes =
        OrderStatusMapper.getOrderStatusColor(mkpInfo.status, mkpInfo.returnStatus,
            mkpInfo.repaymentStatus);
    bindStatus(statusTextRes, colorRes);
    // Delivery dates are shown only while the mapper reports delivery as pending; otherwise the
    // whole dates view is hidden.
    if (OrderStatusMapper.isPendingDelivery(mkpInfo.status, mkpInfo.repaymentStatus)) {
      bindDeliveryDates(mkpInfo.estimatedDeliveryDateMin, mkpInfo.estimatedDeliveryDateMax);
    } else {
      deliveryDatesView.setVisibility(View.GONE);
    }
  }

  public final void bindUnavailable() {
    deliveryDatesView.setVisibility(View.GONE);
    statusLabel.setVisibility(View.GONE);
    bindStatus(R.string.mobile_marketplace_orders_list_access_order_text, R.color.dark_gray);
  }
}
