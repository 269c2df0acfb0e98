// Stand-in for the Accengage SDK's push message (not served): a push's payload, its title and text
// (the keys the A4S stand-in shows) and its id; the SDK's other display options are left unset.
package com.ad4screen.sdk.service.modules.push.notification;

import android.os.Bundle;

import com.ad4screen.sdk.service.modules.push.NotificationButton;

import java.util.ArrayList;
import java.util.List;

public class PushMessage {

    private final Bundle payload;
    private final List<NotificationButton> buttons = new ArrayList<>();

    public PushMessage(Bundle payload) {
        this.payload = payload;
    }

    private String text(String key) {
        return payload.getString(key);
    }

    public Bundle getPayload() {
        return payload;
    }

    public List<NotificationButton> getButtons() {
        return buttons;
    }

    public String getTitle() {
        return text("a4stitle");
    }

    public String getText() {
        return text("a4scontent");
    }

    public String getSound() {
        return null;
    }

    public String getInfoText() {
        return null;
    }

    public String getBigText() {
        return null;
    }

    public String getBigPictureUrl() {
        return null;
    }

    public String getBigPictureRightUrl() {
        return null;
    }

    public String getLargeIconUrl() {
        return null;
    }

    public String getSubText() {
        return null;
    }

    public String getHeaderText() {
        return null;
    }

    public String getExpandedText() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getCount() {
        return null;
    }

    public String getGroup() {
        return null;
    }

    public String getCategory() {
        return null;
    }

    public String getChannelId() {
        return null;
    }

    public String getCollapsedTemplate() {
        return null;
    }

    public String getExpandedTemplate() {
        return null;
    }

    public boolean isDecorationEnabled() {
        return false;
    }

    public boolean isExpandedStyleEnabled() {
        return false;
    }

    public boolean getGroupSummary() {
        return false;
    }

    public int getNotificationId() {
        String id = text("a4sid");
        return id == null ? 0 : id.hashCode();
    }

    public int getPriority() {
        return 0;
    }

    public int getVisibility() {
        return 0;
    }

    public int getSmallIcon() {
        return 0;
    }

    public int getSmallIconResource() {
        return 0;
    }

    public int getSmallIconColor() {
        return 0;
    }

    public String getInboxLine1() {
        return null;
    }

    public String getInboxLine2() {
        return null;
    }

    public String getInboxLine3() {
        return null;
    }

    public String getInboxLine4() {
        return null;
    }

    public String getInboxLine5() {
        return null;
    }
}
