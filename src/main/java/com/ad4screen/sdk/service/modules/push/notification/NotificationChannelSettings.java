/*
 * Holds the settings of one notification channel as plain fields and turns them into an Android
 * NotificationChannel. Callers fill the fields through setters and then call
 * createNotificationChannel, which copies each one onto a new channel.
 */
package com.ad4screen.sdk.service.modules.push.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

public class NotificationChannelSettings {

    /**
     * Id, name and importance go to the NotificationChannel constructor, and the other fields are
     * applied to the channel after it is created.
     */
    public String channelId;
    public String name;
    public String description;
    public int importance;
    public Uri sound;
    public boolean lightsEnabled;
    public boolean vibrationEnabled;
    /**
     * An unset value is 0, the same value as Notification.VISIBILITY_PRIVATE.
     */
    public int lockscreenVisibility;
    public int lightColor;
    public boolean bypassDnd;
    public boolean showBadge;

    public String getDescription() {
        return description;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setSound(Uri sound) {
        this.sound = sound;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setBypassDnd(boolean bypassDnd) {
        this.bypassDnd = bypassDnd;
    }

    public int getImportance() {
        return importance;
    }

    public void setLockscreenVisibility(int lockscreenVisibility) {
        this.lockscreenVisibility = lockscreenVisibility;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLightsEnabled(boolean lightsEnabled) {
        this.lightsEnabled = lightsEnabled;
    }

    public int getLightColor() {
        return lightColor;
    }

    public void setVibrationEnabled(boolean vibrationEnabled) {
        this.vibrationEnabled = vibrationEnabled;
    }

    public int getLockscreenVisibility() {
        return lockscreenVisibility;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds a new channel from the current field values on every call, with unset fields passed
     * as null, 0 or false. TargetApi only silences lint, so callers must run this on API 26 or
     * later, where NotificationChannel exists. The sound is registered with sonification content
     * type and notification usage.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public NotificationChannel createNotificationChannel() {
        NotificationChannel channelDefault = new NotificationChannel(getChannelId(), getName(), getImportance());
        channelDefault.enableLights(isLightsEnabled());
        channelDefault.enableVibration(isVibrationEnabled());
        channelDefault.setLockscreenVisibility(getLockscreenVisibility());
        channelDefault.setSound(getSound(), new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
        channelDefault.setDescription(getDescription());
        channelDefault.setLightColor(getLightColor());
        channelDefault.setBypassDnd(isBypassDnd());
        channelDefault.setShowBadge(isShowBadge());
        return channelDefault;
    }

    public Uri getSound() {
        return sound;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public boolean isBypassDnd() {
        return bypassDnd;
    }

    public boolean isLightsEnabled() {
        return lightsEnabled;
    }

    public boolean isVibrationEnabled() {
        return vibrationEnabled;
    }

}
