/*
 * Maps order data to status text and colours taken from string and colour resources.
 * getStatusLabel and getStatusColor take marketplace info: single-product orders go through
 * OrderStatusMapper, and others get a fixed access-order message in dark gray. setStatus writes
 * both text and colour straight into a TextView from an int status code; the service message
 * affects only the colour.
 */
package com.dornero.features.orders.historic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.features.orders.OrderStatusMapper;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrdersHistoryResult;

public class OrderStatusHelper {
  @NonNull
  @SuppressLint("ResourceType")
  public static String getStatusLabel(final OrdersHistoryResult.MkpInfo mkpInfo,
      final Context context) {
    int resourceId = mkpInfo.isMonoProduct ? OrderStatusMapper.getOrderStatusTitle(mkpInfo.status,
        mkpInfo.returnStatus, mkpInfo.repaymentStatus) : R.string.mobile_marketplace_orders_list_access_order_text;
    // Example: a mapper result of 0 gives "" without any lookup, while a multi-product order
    // always gets the access-order message.
    return resourceId > 0 ? ResourceStrings.getStringById(resourceId, context) : "";
  }

  @ColorInt
  public static int getStatusColor(final OrdersHistoryResult.MkpInfo mkpInfo,
      final Context context) {
    // Multi-product orders always get dark gray; single-product ones get the mapper's colour for
    // the same three fields used by the label.
    int resourceId = mkpInfo.isMonoProduct ? OrderStatusMapper.getOrderStatusColor(mkpInfo.status,
        mkpInfo.returnStatus, mkpInfo.repaymentStatus) : R.color.dark_gray;

    return ContextCompat.getColor(context, resourceId);
  }

  public static void setStatus(TextView statusText, int status, String srmMessage,
      Context context) {
    // Codes 1 and 2 turn yellow when srmMessage is non-empty and green otherwise; codes 3 to 9
    // ignore srmMessage. Example: status 2 with a non-empty message gives the preparation text in
    // yellow.
    switch (status) {
      case 2:
        statusText.setTextColor(TextUtils.isEmpty(srmMessage) ? AndroidUtils.getColor(context,
            R.color.green) : AndroidUtils.getColor(context, R.color.yellow));
        statusText.setText(ResourceStrings.getStringById(
            R.string.mobile_menu_orders_list_status_preparation_text, context));
        break;
      case 1:
        statusText.setTextColor(android.text.TextUtils.isEmpty(srmMessage) ? AndroidUtils.getColor(
            context, R.color.green) : AndroidUtils.getColor(context, R.color.yellow));
        statusText.setText(ResourceStrings.getStringById(
            R.string.mobile_menu_orders_list_status_productwait_text, context));
        break;
      case 4:
        // Partial expedition (4), partial delivery (7) and return (6) are always yellow; full
        // expedition (3) and delivery (9) are always green.
        statusText.setTextColor(AndroidUtils.getColor(context, R.color.yellow));
        statusText.setText(ResourceStrings.getStringById(
            R.string.mobile_menu_orders_list_status_part_expedition_text, context));
        break;
      case 3:
        statusText.setTextColor(AndroidUtils.getColor(context, R.color.green));
        statusText.setText(ResourceStrings.getStringById(
            R.string.mobile_menu_orders_list_status_expedition_text, context));
        break;
      case 7:
        statusText.setTextColor(AndroidUtils.getColor(context, R.color.yellow));
        statusText.setText(ResourceStrings.getStringById(
            R.string.mobile_menu_orders_list_status_part_delivered_text, context));
        break;
      case 9:
        statusText.setTextColor(AndroidUtils.getColor(context, R.color.green));
        statusText.setText(
            ResourceStrings.getStringById(R.string.mobile_menu_orders_list_status_delivered_text,
                context));
        break;
      case 8:
        // Not delivered (8) and cancelled (5) both use the form error colour.
        statusText.setTextColor(AndroidUtils.getColor(context, R.color.form_error_text));
        statusText.setText(ResourceStrings.getStringById(
            R.string.mobile_menu_orders_list_status_notdelivered_text, context));
        break;
      case 6:
        statusText.setTextColor(AndroidUtils.getColor(context, R.color.yellow));
        statusText.setText(
            ResourceStrings.getStringById(R.string.mobile_menu_orders_list_status_return_text,
                context));
        break;
      case 5:
        statusText.setTextColor(AndroidUtils.getColor(context, R.color.form_error_text));
        statusText.setText(
            ResourceStrings.getStringById(R.string.mobile_menu_orders_list_status_cancel_text,
                context));
        break;
      default:
        // Any code not listed above, including 0 and negative values, shows the confirmed text in
        // green.
        statusText.setTextColor(AndroidUtils.getColor(context, R.color.green));
        statusText.setText(
            ResourceStrings.getStringById(R.string.mobile_menu_orders_list_status_confirm_text,
                context));
        break;
    }
  }
}
