/*
 * Binds one archived order to a list row: a logo image or a text fallback, the order date, a
 * status label and the formatted total, and sends row taps to a detail screen. bind runs
 * bindHeader, then the date, bindStatus and the amount, in that order. It then installs a click
 * handler whose openDetail builds detail parameters from the getter helpers. The logoLoaded field
 * links bindHeader and the image listener: bindHeader clears it on every bind and sets it only
 * when it starts an image load, and the listener's callbacks act only while it is true.
 */
package com.dornero.features.orders.historic;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornero.features.orders.R;
import com.dornero.features.orders.detail.OrderDetailParams;
import com.dornero.features.orders.detail.pastorders.PastOrderType;
import com.dornero.vpcore.imageloader.ImageLoader;
import com.dornero.vpcore.imageloader.ImageLoader2;
import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.app.Constants;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.ws.result.orders.OrdersHistoryResult;

public class ArchivedOrderViewHolder extends BaseOrderViewHolder {
  public final VPImageView logoImage;
  public final TextView dateText;
  public final TextView statusText;
  public final TextView amountText;
  public final TextView placeholderName;

  /**
   * Set only by bindHeader, just before it starts a logo load, and cleared at the start of every
   * bindHeader; the image callbacks read it to decide whether to swap the logo and text views.
   */
  public boolean logoLoaded = false;

  public ArchivedOrderViewHolder(View itemView) {
    super(itemView);

    logoImage = itemView.findViewById(R.id.archived_order_image);
    dateText = itemView.findViewById(R.id.archived_order_date);
    statusText = itemView.findViewById(R.id.archived_order_status);
    amountText = itemView.findViewById(R.id.archived_order_amount);
    placeholderName = itemView.findViewById(R.id.name_placeholder);
  }

  private void onArchiveClicked(OrdersListAdapter.OrdersListListener listener,
      @NonNull final OrdersHistoryResult.OrderArchive orderArchive, View view) {
    // openDetail calls the listener without its own null check, so this guard keeps a row that has
    // no listener from calling into a null one on tap.
    if (listener != null) {
      openDetail(orderArchive, listener);
    }
  }

  @Override
  public void bind(@NonNull OrdersListAdapter.OrderItem orderItem,
      @Nullable OrdersListAdapter.OrdersListListener listener) {
    final OrdersHistoryResult.OrderArchive orderArchive = orderItem.archive;
    // The header is bound first, so the logo and text placeholder views are reset before the date,
    // status and amount are written.
    bindHeader(orderArchive);
    // With no orderDate the text is cleared on a recycled row.
    if (orderArchive.orderDate != null) {
      dateText.setText(DateUtils2.formatWithPattern(orderArchive.orderDate, "dd/MM/yyyy"));
    } else {
      dateText.setText("");
    }
    bindStatus(orderArchive);

    // The total is formatted as currency through the row's Context, which BaseOrderViewHolder
    // captured at construction.
    amountText.setText(PriceFormatUtils.formatCurrency(orderArchive.totalAmount, context));

    // Each bind installs a new listener that captures this bind's archive and listener, so a
    // recycled row opens the order it currently shows.
    itemView.setOnClickListener(view -> onArchiveClicked(listener, orderArchive, view));
  }

  public void openDetail(final OrdersHistoryResult.OrderArchive orderArchive,
      final OrdersListAdapter.OrdersListListener listener) {
    // The date is formatted again from the archive with the same pattern as the row; a null result
    // is turned into "" when the params are built.
    String formattedDate = DateUtils2.formatWithPattern(orderArchive.orderDate, "dd/MM/yyyy");

    // Every argument except status goes through a getter that substitutes a default: "" for a
    // missing URL, name or code, -1 for a missing operation id and Constants.INVALID_ID for an
    // orderId of 0.
    final OrderDetailParams params =
        new OrderDetailParams(getUrlOrder(orderArchive), getOrderId(orderArchive),
            canBeReturned(orderArchive), isEligibleToRegain(orderArchive),
            getOperationName(orderArchive), getOperationCode(orderArchive),
            getOperationId(orderArchive), orderArchive.status,
            formattedDate == null ? "" : formattedDate);

    // The flags are tested in order, so an archive with both past-order flags set takes the first
    // branch; one with neither flag set is reported as a current order.
    if (orderArchive.isPrivaliaPastOrder) {
      listener.onPastOrderClick(params, PastOrderType.PRIVALIA);
    } else if (orderArchive.isVexPastOrder) {
      listener.onPastOrderClick(params, PastOrderType.VEX);
    } else {
      listener.onCurrentOrderClick(params);
    }
  }

  public final boolean canBeReturned(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    return orderArchive.canBeReturned;
  }

  private DorneroImageRequestBuilder applyPlaceholder(DorneroImageRequestBuilder builder) {

    // Resource id 0 gives no placeholder drawable, so the text placeholder that bindHeader made
    // visible stays in front until the listener reacts to the load result.
    builder.setPlaceholderResId(0).setListener(createImageRequestListener());
    return builder;
  }

  public final ImageLoader.ImageRequest.OnImageRequest createImageRequestListener() {
    return new ImageLoader.ImageRequest.OnImageRequest() {
      @Override public void onError(Throwable throwable) {
        // Both callbacks act only while logoLoaded is true: a failed load keeps the text
        // placeholder in front, and a successful one shows the logo and hides the text.
        if (logoLoaded) {
          logoImage.setVisibility(View.INVISIBLE);
          placeholderName.setVisibility(View.VISIBLE);
        }
      }

      @Override public void onSuccess(Drawable drawable) {
        if (logoLoaded) {
          logoImage.setVisibility(View.VISIBLE);
          placeholderName.setVisibility(View.INVISIBLE);
        }
      }
    };
  }

  public String getLogoUrl(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    // Returns null when there is no operation.
    return orderArchive.operation != null ? orderArchive.operation.logo : null;
  }

  @NonNull
  public final String getOperationCode(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    return (orderArchive.operation != null && orderArchive.operation.code != null) ?
        orderArchive.operation.code :
        "";
  }

  public final int getOperationId(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    // -1 stands for a missing operation, because id is an int and cannot be null.
    return (orderArchive.operation != null) ? orderArchive.operation.id : -1;
  }

  @NonNull
  public final String getOperationName(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    return (orderArchive.operation != null && orderArchive.operation.name != null) ?
        orderArchive.operation.name :
        "";
  }

  public final Long getOrderId(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    // An orderId of 0 counts as missing. Example: orderId 0 returns Constants.INVALID_ID, and
    // orderId 42 returns 42 boxed as a Long.
    return (orderArchive.orderId != 0) ? orderArchive.orderId : Constants.INVALID_ID;
  }

  public String getOperationTitle(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    // Unlike getOperationName, this returns null rather than "" for a missing operation;
    // bindHeader passes the result straight to setText.
    return orderArchive.operation != null ? orderArchive.operation.name : null;
  }

  @NonNull
  public final String getUrlOrder(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    return (orderArchive.urlOrder != null) ? orderArchive.urlOrder : "";
  }

  public final void bindHeader(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    // Every bind starts from the text state with logoLoaded false, so a recycled row with no logo
    // to load never shows the previous order's logo.
    logoImage.setVisibility(View.INVISIBLE);
    placeholderName.setVisibility(View.VISIBLE);

    this.logoLoaded = false;

    // Text fallback order: logo, then Privalia brands, then VEX brands, then the operation name.
    // With none of these the text is cleared.
    String logo = getLogoUrl(orderArchive);
    // TextUtils.isEmpty treats null and "" alike, so an empty logo string falls through to the
    // text fallbacks. logoLoaded is set before the load starts so that the callbacks see it.
    if (!TextUtils.isEmpty(logo)) {
      this.logoLoaded = true;
      ImageLoader2.load(logoImage, logo, this::applyPlaceholder);
    } else if (orderArchive.privaliaPastOrderInfos != null
        && orderArchive.privaliaPastOrderInfos.brands != null) {
      placeholderName.setText(orderArchive.privaliaPastOrderInfos.brands);
    } else if (orderArchive.vexPastOrderInfos != null
        && orderArchive.vexPastOrderInfos.brands != null) {
      placeholderName.setText(orderArchive.vexPastOrderInfos.brands);
    } else {
      placeholderName.setText(getOperationTitle(orderArchive));
    }
  }

  public void bindStatus(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    // The extra message is passed as null, so statuses 1 and 2 always take their no-message colour
    // in OrderStatusHelper.setStatus.
    OrderStatusHelper.setStatus(statusText, orderArchive.status, null, context);
  }

  public final boolean isEligibleToRegain(@NonNull OrdersHistoryResult.OrderArchive orderArchive) {
    return orderArchive.eligibleToRegain;
  }
}
