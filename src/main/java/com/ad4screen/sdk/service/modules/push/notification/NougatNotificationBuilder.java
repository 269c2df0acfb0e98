/*
 * Fills a header-style layout: the small icon tinted in the icon slot, the app name, optional
 * header and first-line text, and the large icon on the right. Button text and icon take the small
 * icon color. When decoration is enabled, both custom views are wrapped in
 * DecoratedCustomViewStyle. The parent icon blocks check for their own class name, so for this
 * class R.id.icon is set only here. The header code has no name check, so subclasses inherit it.
 */
package com.ad4screen.sdk.service.modules.push.notification;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.R;
import com.ad4screen.sdk.service.modules.push.NotificationButton;
import com.ad4screen.sdk.systems.DeviceInfo;

@TargetApi(Build.VERSION_CODES.N)
public class NougatNotificationBuilder extends LollipopNotificationBuilder {

    public NougatNotificationBuilder(Context context, PushMessage message) {
        super(context, message);
    }

    @Override
    public void bindButton(RemoteViews view, PendingIntent pendingIntent, NotificationButton button){
        // The Lollipop multiply filter is skipped here because the class name does not match. The
        // color filter below is the only one applied.
        super.bindButton(view, pendingIntent, button);

        if(NotificationBuilder.hasSimpleName(this, NougatNotificationBuilder.class.getSimpleName())) {

            //Set color for button main color
            view.setTextColor(R.id.action0, message.getSmallIconColor());

            //Set color for button icon
            setTextViewColorFilter(view, R.id.action0, 0, message.getSmallIconColor(), PorterDuff.Mode.SRC_ATOP);
        }
    }

    @Override
    public void applyCommonViewFields(RemoteViews remoteViews){
        // The time and info views set by the Jelly Bean parent are kept. Only the icon handling
        // differs.
        super.applyCommonViewFields(remoteViews);

        // This layout always shows the small icon in the icon slot. The large icon goes to
        // right_icon further down.
        remoteViews.setImageViewResource(R.id.icon, message.getSmallIconResource());
        // Remove color filter from the icon background
        applyDrawableParameters(remoteViews, R.id.icon, true, -1, -1, PorterDuff.Mode.SRC_ATOP, -1);
        // Tint the icon with the small icon color
        applyDrawableParameters(remoteViews, R.id.icon, false, -1, message.getSmallIconColor(), PorterDuff.Mode.SRC_ATOP, -1);

        //Set application name from message if exists or use the application name
        if (!TextUtils.isEmpty(message.getAppName())) {
            remoteViews.setTextViewText(R.id.app_name_text, message.getAppName());
        } else {
            // Used when the message app name is null or empty.
            String applicationName = DeviceInfo.getInstance(context).getApplicationName();
            remoteViews.setTextViewText(R.id.app_name_text, applicationName);
        }

        //Set header text if defined
        if(!TextUtils.isEmpty(message.getHeaderText())) {
            remoteViews.setViewVisibility(R.id.header_text, View.VISIBLE);
            //noinspection deprecation
            remoteViews.setTextViewText(R.id.header_text, Html.fromHtml(message.getHeaderText()));
        }

        //Set first text line if defined
        if (!TextUtils.isEmpty(message.getInfoText())) {
            //noinspection deprecation
            remoteViews.setTextViewText(R.id.text_line_1, Html.fromHtml(message.getInfoText()));
        }

        //Show the large icon on the right
        if (largeIcon != null) {
            // The large icon is shown only on the right. Without one, right_icon keeps its layout
            // visibility.
            remoteViews.setImageViewBitmap(R.id.right_icon, largeIcon);
            remoteViews.setViewVisibility(R.id.right_icon, View.VISIBLE);
        } else {
            Log.internal("NotificationBuilderN|Large icon is not set");
        }
    }

    @Override
    public void buildCollapsedView() {
        super.buildCollapsedView();

        // Use notification decoration only if enabled
        if (message.isDecorationEnabled()) {
            Log.internal("NotificationBuilderN|apply decoration for collapsed template: " + collapsedTemplate);
            // setStyle holds a single style, so this replaces any style already set on
            // notificationBuilder.
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
    }

    @Override
    public void buildExpandedView(){
        super.buildExpandedView();

        // Use notification decoration only if enabled
        if (message.isDecorationEnabled()) {
            Log.internal("NotificationBuilderN|apply decoration for expanded template: " + expandedTemplate);
            // The same replacement applies to the expanded view, after the parent has added the
            // big pictures and buttons.
            notificationBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
        }
    }
}
