// Stand-in for the Accengage SDK's client creator provider (not served): the notification creator the app set on A4S.
package com.ad4screen.sdk.service.modules.push;

import android.content.Context;

import com.ad4screen.sdk.A4S;

public final class ClientCreatorProvider {

    private ClientCreatorProvider() {
    }

    public static NotificationClientCreator loadClientCreator(Context context) {
        return A4S.get(context).createNotificationClientCreator();
    }
}
