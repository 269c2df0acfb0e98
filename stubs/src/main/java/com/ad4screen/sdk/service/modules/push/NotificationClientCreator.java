// Stand-in for the Accengage A4S SDK (com.ad4screen.sdk, not served by any registry):
// the app's hooks into the notifications the SDK builds from a push; a null answer keeps the
// SDK's own choice.
package com.ad4screen.sdk.service.modules.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

public interface NotificationClientCreator {

    NotificationCompat.Builder getNotificationBuilder(Context context, NotificationCompat.Builder notificationBuilder, Bundle bundle);

    Intent getMainIntent(Context context, Bundle bundle);

    Notification getNotification(Context context, Notification notification, Bundle bundle);

    Bitmap getLargeIcon(Context context, Bundle bundle);

    String getLargeIconUrl(Context context, Bundle bundle);

    TaskStackBuilder getTaskStackBuilder(Context context, Bundle bundle);

    TaskStackBuilder getTaskStackBuilderForButton(Context context, int position, Bundle bundle);

    Intent getIntentForButton(Context context, int position, Bundle bundle);
}
