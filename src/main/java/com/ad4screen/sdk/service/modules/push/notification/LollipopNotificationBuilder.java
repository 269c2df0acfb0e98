/*
 * Restyles the Jelly Bean notification views: button icons get a color filter, and the main and
 * right icons sit on circle backgrounds tinted with the message's small icon color. Each override
 * calls super first, so the parent's bindings exist before they are adjusted. The class-specific
 * parts run only when hasSimpleName matches LollipopNotificationBuilder, so subclasses skip them.
 * Styling through RemoteViews methods reached by reflection returns false instead of throwing when
 * it fails.
 */
package com.ad4screen.sdk.service.modules.push.notification;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.R;
import com.ad4screen.sdk.service.modules.push.NotificationButton;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LollipopNotificationBuilder extends JellyBeanNotificationBuilder {

    public LollipopNotificationBuilder(Context context, PushMessage message) {
        super(context, message);
    }

    @Override
    public void bindButton(RemoteViews view, PendingIntent pendingIntent, NotificationButton button){
        // The parent puts the button icon on action0 as its start compound drawable, and the
        // filter below acts on that drawable, so this call must run first.
        super.bindButton(view, pendingIntent, button);

        // Only applied when this builder is exactly this class
        if(NotificationBuilder.hasSimpleName(this, LollipopNotificationBuilder.class.getSimpleName())) {
            //Set color for button icon
            int secondaryTextColor = context.getResources().getColor(R.color.com_ad4screen_sdk_secondary_text_material_light);
            // Index 0 is the start drawable, the slot bindButton filled with the icon. MULTIPLY
            // blends the icon with the secondary text color.
            setTextViewColorFilter(view, R.id.action0, 0, secondaryTextColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Looks up the RemoteViews method by name, with parameter types int, int, int and Mode, then
     * invokes it. It returns true on success and false after logging when one of the caught
     * reflection exceptions occurs.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean setTextViewColorFilter(RemoteViews remoteViews, int viewId, int index, int colorFilter, PorterDuff.Mode mode){
        try{
            Method setColorFilterMethod = Class.forName("android.widget.RemoteViews").getMethod("setTextViewCompoundDrawablesRelativeColorFilter", new Class[]{int.class, int.class, int.class, PorterDuff.Mode.class});
            setColorFilterMethod.invoke(remoteViews, viewId, index, colorFilter, mode);
            return true;
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            Log.internal("Impossible to define custom push template icon", e);
        }

        return false;
    }

    @Override
    public void applyCommonViewFields(RemoteViews remoteViews) {
        super.applyCommonViewFields(remoteViews);
        // Only applied when this builder is exactly this class
        if(NotificationBuilder.hasSimpleName(this, LollipopNotificationBuilder.class.getSimpleName())) {
            // With a large icon, the bitmap fills the icon slot with no padding or background,
            // which clears what the else branch sets. The resource in priority moves to right_icon
            // on a tinted circle.
            if (largeIcon != null) {
                //Set large icon
                remoteViews.setImageViewBitmap(R.id.icon, largeIcon);
                remoteViews.setViewPadding(R.id.icon, 0, 0, 0, 0);
                // Background resource 0 removes any background from the icon view.
                remoteViews.setInt(R.id.icon, "setBackgroundResource", 0);

                remoteViews.setViewVisibility(R.id.right_icon, View.VISIBLE);
                remoteViews.setImageViewResource(R.id.right_icon, priority);

                // Remove color to right_icon
                applyDrawableParameters(remoteViews, R.id.right_icon, false, -1, -1, PorterDuff.Mode.SRC_ATOP, -1);

                // Add circle background
                remoteViews.setInt(R.id.right_icon, "setBackgroundResource", R.drawable.com_ad4screen_sdk_notification_icon_legacy_bg);

                // Apply to circle background the color of the icon
                applyDrawableParameters(remoteViews, R.id.right_icon, true, -1, message.getSmallIconColor(), PorterDuff.Mode.SRC_ATOP, -1);
            } else {
                // Without a large icon, the priority resource takes the icon slot itself and sits
                // on the tinted circle.
                Log.internal("NotificationBuilderL|Large icon is not set, use default one");
                remoteViews.setImageViewResource(R.id.icon, priority);
                // Add circle background
                remoteViews.setInt(R.id.icon, "setBackgroundResource", R.drawable.com_ad4screen_sdk_notification_icon_legacy_bg);
                applyDrawableParameters(remoteViews, R.id.icon, true, -1, message.getSmallIconColor(), PorterDuff.Mode.SRC_ATOP, -1);
                // Add a padding to center the icon in the circle
                int paddingIconInCircle = context.getResources().getDimensionPixelSize(R.dimen.com_ad4screen_sdk_notification_large_icon_circle_padding);
                // Equal padding on all four sides keeps the icon centered inside the circle.
                remoteViews.setViewPadding(R.id.icon, paddingIconInCircle, paddingIconInCircle, paddingIconInCircle, paddingIconInCircle);
            }
        }
    }

}
