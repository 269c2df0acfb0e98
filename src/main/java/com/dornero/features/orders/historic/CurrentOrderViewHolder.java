/*
 * Binds a recent, in-progress order to a list row: a banner image with an operation title behind
 * it, a progress bar, optional date-range, operation-name, validity and countdown lines, and a
 * status. bind handles the operation first, then the progress, then bindComplementaryInfo, which
 * drives the four optional lines and the status together. Each optional view is either shown with
 * fresh text or set GONE on every bind, so recycled rows carry nothing over. The DateFormat passed
 * to the constructor formats every displayed date.
 */
package com.dornero.features.orders.historic;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornero.features.orders.R;
import com.dornero.vpcore.imageloader.ImageLoader;
import com.dornero.vpcore.imageloader.ImageLoader2;
import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.manager.FontProvider;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.ws.result.orders.OrdersHistoryResult;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

public class CurrentOrderViewHolder extends BaseOrderViewHolder {

  public final VPImageView banner;
  public final TextView statusText;
  public final TextView dateText;
  public final TextView operationNameText;
  public final TextView validityText;
  public final TextView countdownText;
  public final ProgressBar progressBar;
  public final TextView operationTitle;
  /**
   * Set once by the constructor; buildDateRangeText and bindValidity format every displayed date
   * with it.
   */
  public DateFormat dateFormat;

  public CurrentOrderViewHolder(View itemView, DateFormat dateFormat) {
    super(itemView);
    banner = itemView.findViewById(R.id.current_order_image);
    statusText = itemView.findViewById(R.id.current_order_statut);
    dateText = itemView.findViewById(R.id.current_order_date);
    operationNameText = itemView.findViewById(R.id.current_order_operation_name);
    validityText = itemView.findViewById(R.id.current_order_operation_validity);
    countdownText = itemView.findViewById(R.id.current_order_sablier);
    progressBar = itemView.findViewById(R.id.current_order_progress);
    operationTitle = itemView.findViewById(R.id.current_order_op_name_txt);
    this.dateFormat = dateFormat;
  }

  public static void onOperationClicked(OrdersListAdapter.OrdersListListener listener,
      final OrdersListAdapter.OrderItem orderItem, View view) {
    // Static and stateless: with no listener a tap does nothing, and otherwise the listener
    // receives the item's recent order.
    if (listener != null) {
      listener.onOrderClick(orderItem.recent);
    }
  }

  @Nullable
  private DorneroImageRequestBuilder applyBanner(
      @NonNull final DorneroImageRequestBuilder dorneroImageRequestBuilder) {

    // The order placeholder drawable covers the banner while it loads or when the URL is null; the
    // attached listener then shows or hides the title text.
    dorneroImageRequestBuilder.setPlaceholderResId(R.drawable.placeholder_order)
        .setListener(createImageRequestListener());
    return dorneroImageRequestBuilder;
  }

  @Override
  public void bind(@NonNull OrdersListAdapter.OrderItem orderItem,
      @Nullable OrdersListAdapter.OrdersListListener listener) {
    // With no operation the title is cleared and the banner loads no image, so a recycled row
    // keeps nothing of its old order.
    if (orderItem.recent.operation != null) {
      bindOperation(orderItem.recent);
    } else {
      // Clears the title and loads a null URL so the banner falls back to the placeholder instead
      // of keeping the previous row's image.
      operationTitle.setText(null);
      ImageLoader2.load(banner, null, this::applyBanner);
    }
    // Progress and complementary info are bound whether or not the order has an operation.
    bindProgress(orderItem.recent);
    bindComplementaryInfo(orderItem.recent);

    itemView.setOnClickListener(view -> onOperationClicked(listener, orderItem, view));
  }

  public final void bindProgress(OrdersHistoryResult.OrderRecent orderRecent) {
    // frise is nullable: null hides the bar, and any other value becomes its progress. For
    // example, frise 40 shows the bar at 40 of its maximum.
    if (orderRecent.frise != null) {
      progressBar.setVisibility(View.VISIBLE);
      progressBar.setProgress(orderRecent.frise);
    }else progressBar.setVisibility(View.GONE);
  }

  /**
   * Returns four offsets: the start and end of the first startDateString match, then the start and
   * end of the first endDateString match. Example: message "From 01/02 to 05/02", start "01/02"
   * and end "05/02" give [5, 10, 14, 19].
   */
  public final List<Integer> findSpanIndices(String dateRangeMessage, String startDateString,
      String endDateString) {
    int startDateIndex = dateRangeMessage.indexOf(startDateString);
    int endDateIndex = dateRangeMessage.indexOf(endDateString);
    List<Integer> indices = new ArrayList<>(4);
    indices.add(startDateIndex);
    indices.add(startDateIndex + startDateString.length());
    indices.add(endDateIndex);
    indices.add(endDateIndex + endDateString.length());
    return indices;
  }

  public final CharSequence buildDateRangeText(
      @NonNull final OrdersHistoryResult.OrderComplementaryInfo complementaryInfo) {
    final String startDate = DateUtils2.formatDate(complementaryInfo.startDate, this.dateFormat);
    final String endDate = DateUtils2.formatDate(complementaryInfo.endDate, this.dateFormat);
    // The template is looked up by the resource name derived from msgDate and is filled with the
    // start date, then the end date.
    final String message =
        String.format(ResourceStrings.getStringByName(context,
            ResourceStrings.toResourceKey(complementaryInfo.msgDate)), startDate, endDate);
    CharSequence dateText = null;
    // Bold ranges are applied only when both formatted dates are non-empty; otherwise the method
    // returns null.
    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
      dateText = TextSpanUtils.applyTypefaceToBoldRanges(message,
          findSpanIndices(message, startDate, endDate),
          FontProvider.getHkGroteskBoldFont(itemView.getContext()));
    }
    return dateText;
  }

  public final ImageLoader.ImageRequest.OnImageRequest createImageRequestListener() {
    return new ImageLoader.ImageRequest.OnImageRequest() {
      // The title is the fallback for the banner: it is shown when the image fails and hidden once
      // the image loads.
      @Override public void onError(Throwable throwable) {
        operationTitle.setVisibility(View.VISIBLE);
      }

      @Override public void onSuccess(Drawable drawable) {
        operationTitle.setVisibility(View.GONE);
      }
    };
  }

  public final void bindComplementaryInfo(@NonNull OrdersHistoryResult.OrderRecent orderRecent) {
    // With complementary info, the status colour can depend on srmMessage; without it, all four
    // optional lines are hidden and the status gets no message.
    if (orderRecent.complementaryInfo != null) {
      bindDates(orderRecent.complementaryInfo);
      bindOperationName(orderRecent.complementaryInfo);
      bindValidity(orderRecent.complementaryInfo);
      bindCountdown(orderRecent.complementaryInfo);
      OrderStatusHelper.setStatus(statusText, orderRecent.status,
          orderRecent.complementaryInfo.srmMessage, context);
    } else {
      dateText.setVisibility(View.GONE);
      operationNameText.setVisibility(View.GONE);
      validityText.setVisibility(View.GONE);
      countdownText.setVisibility(View.GONE);
      OrderStatusHelper.setStatus(statusText, orderRecent.status, null, context);
    }
  }

  public final void bindOperation(@NonNull OrdersHistoryResult.OrderRecent order) {
    // Reads order.operation directly; bind calls this only after checking that operation is
    // non-null.
    this.operationTitle.setText(order.operation.name);
    ImageLoader2.load(banner, order.operation.banner, this::applyBanner);
  }

  public final void bindOperationName(
      @NonNull OrdersHistoryResult.OrderComplementaryInfo complementaryInfo) {
    if (!TextUtils.isEmpty(complementaryInfo.operationName)) {
      operationNameText.setVisibility(View.VISIBLE);
      operationNameText.setText(complementaryInfo.operationName);
    } else {
      operationNameText.setVisibility(View.GONE);
    }
  }

  public final void bindDates(@NonNull OrdersHistoryResult.OrderComplementaryInfo complementaryInfo) {
    // a date at this sentinel timestamp counts as missing
    final boolean isPastDateStart =
        complementaryInfo.startDate != null && complementaryInfo.startDate.getTime() == -62135769600000L;
    final boolean isPastDateEnd =
        complementaryInfo.endDate != null && complementaryInfo.endDate.getTime() == -62135769600000L;

    // A null date and a sentinel date are treated the same way: if either bound is missing, the
    // whole date line is hidden.
    if (complementaryInfo.startDate == null
        || complementaryInfo.endDate == null
        || isPastDateStart
        || isPastDateEnd) {
      dateText.setVisibility(View.GONE);
    } else {
      dateText.setVisibility(View.VISIBLE);

      dateText.setText(buildDateRangeText(complementaryInfo));
    }
  }

  public final void bindCountdown(@NonNull OrdersHistoryResult.OrderComplementaryInfo complementaryInfo) {
    // Only positive day counts are shown. Otherwise the view is hidden.
    if (complementaryInfo.dayLeft != null && complementaryInfo.dayLeft > 0) {
      // Example: dayLeft 3 fills the expiration template's placeholder with 3, and the line is
      // then made visible.
      countdownText.setText(String.format(
          ResourceStrings.getStringById(R.string.mobile_menu_orders_list_expiration_timing_text,
              context), complementaryInfo.dayLeft));
      countdownText.setVisibility(View.VISIBLE);
    } else {
      countdownText.setVisibility(View.GONE);
    }
  }

  public final void bindValidity(@NonNull OrdersHistoryResult.OrderComplementaryInfo complementaryInfo) {
    if (complementaryInfo.validityDate != null) {
      validityText.setVisibility(View.VISIBLE);
      // The template comes from the resource name derived from msgValidity and receives the
      // validity date formatted with dateFormat.
      validityText.setText(String.format(
          ResourceStrings.getStringByName(context,
              ResourceStrings.toResourceKey(complementaryInfo.msgValidity)),
          DateUtils2.formatDate(complementaryInfo.validityDate, this.dateFormat)));
    } else {
      validityText.setVisibility(View.GONE);
    }
  }
}
