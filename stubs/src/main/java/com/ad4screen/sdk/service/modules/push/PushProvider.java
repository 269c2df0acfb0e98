// Stand-in for the Accengage SDK's push provider (not served): the provider's context, its push
// plugin, sender id and stored registration (kept in the device's shared preferences); the field
// names are those the first commit's FCM provider reads. No alarm is scheduled by the stand-in, so
// a local notification has nothing to show.
package com.ad4screen.sdk.service.modules.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.AirshipUserMapper;
import com.ad4screen.sdk.Log;

public abstract class PushProvider {

    /** The stored registration of a push service. */
    public static final class Registration {

        private final SharedPreferences preferences;

        Registration(Context context, String name) {
            preferences = context.getSharedPreferences("com.ad4screen.sdk.push." + name, Context.MODE_PRIVATE);
        }

        public String getLastSenderId() {
            return preferences.getString("senderId", null);
        }

        public void setLastSenderId(String senderId) {
            preferences.edit().putString("senderId", senderId).apply();
        }

        public int getLastAppVersion() {
            return preferences.getInt("appVersion", 0);
        }

        public void setLastAppVersion(int appVersion) {
            preferences.edit().putInt("appVersion", appVersion).apply();
        }

        public String getFcmToken() {
            return preferences.getString("token", null);
        }

        public void setFcmToken(String token) {
            preferences.edit().putString("token", token).apply();
        }

        void clear() {
            preferences.edit().clear().apply();
        }
    }

    private final A4SService.ServiceDelegate delegate;

    /** Whether the provider registers with its push service itself (no plugin is found here). */
    protected boolean registrationRequired;
    /** The sender id. */
    protected String senderId = "";
    protected final Registration registration;
    /** The push plugin. */
    protected AirshipUserMapper.Error pushPlugin;

    protected PushProvider(A4SService.ServiceDelegate delegate, String name) {
        this.delegate = delegate;
        registration = new Registration(delegate.getContext(), name);
    }

    public Context getAppContext() {
        return delegate.getContext();
    }

    public boolean isEnabled() {
        return A4S.isTrackingEnabled(getAppContext());
    }

    public void clearRegistration() {
        registration.clear();
    }

    public void updateRegistration(Bundle extras) {
        onRegistrationIdReceived(extras.getString("registration_id"));
    }

    public void handleLocalNotification(String alarmId) {
        Log.debug("PushProvider|no alarm " + alarmId + " is scheduled");
    }

    public void startSession() {
    }

    public void register(Context context) {
    }

    public void unregister(Context context) {
    }

    public String getPushToken() {
        return null;
    }

    public void setPushToken(String token) {
    }

    public void onTokenChanged(String token) {
    }

    public void onTokenError(String error) {
    }

    public void refreshPushToken() {
    }

    public void onRegistrationIdReceived(String registrationId) {
    }
}
