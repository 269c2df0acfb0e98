// Stand-in for the Accengage SDK's push provider (not served): shows the local notification an alarm stands for.
package com.ad4screen.sdk.service.modules.push;

public abstract class PushProvider {

    public abstract void handleLocalNotification(String alarmId);
}
