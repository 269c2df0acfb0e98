// Stand-in for the Accengage SDK's notification button (not served): its id, label and icon.
package com.ad4screen.sdk.service.modules.push;

import android.content.Context;
import android.os.Bundle;

import com.ad4screen.sdk.service.modules.push.notification.PushMessage;

public class NotificationButton {

    private final String id;
    private final String label;
    private final String iconName;

    public NotificationButton(String id, String label, String iconName) {
        this.id = id;
        this.label = label;
        this.iconName = iconName;
    }

    public String getTitle() {
        return label;
    }

    public String getLabel() {
        return label;
    }

    public String getTemplate() {
        return null;
    }

    public String getCategory() {
        return id;
    }

    /** The icon named by the button among the app's drawables, or 0. */
    public int getIcon(Context context) {
        return iconName == null ? 0 : context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
    }

    public int getIconResource(Context context) {
        return getIcon(context);
    }

    /** The push's payload with this button's id added. */
    public Bundle getPayload(PushMessage message) {
        Bundle payload = new Bundle(message.getPayload());
        payload.putString("a4sbuttonid", id);
        return payload;
    }
}
