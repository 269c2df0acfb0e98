/*
 * Obtains a push token from the FCM plugin, stores it in the shared registration record together
 * with the last sender id and app version, and reports each token through a PushTokenUpdateTask.
 * startSession clears the stored registration when the sender id changed, then calls register.
 * register reuses a stored token only when it passes isTokenValid and the app version is
 * unchanged; otherwise it calls registerWithFcm. registerWithFcm hands the returned id to
 * updateRegistration in a Bundle under "registration_id". The methods that call the plugin are
 * synchronized on the provider instance.
 */
package com.ad4screen.sdk.service.modules.push.fcm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.RemoteException;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.service.modules.push.PushProvider;
import com.ad4screen.sdk.service.modules.push.PushTokenUpdateTask;

/**
 * Push provider backed by Firebase Cloud Messaging.
 */
public class FcmPushProvider extends PushProvider {

    // ============================================
    // Constructor

    /**
     * Constructor
     *
     * @param provider service delegate passed to the base provider
     */
    public FcmPushProvider(final A4SService.ServiceDelegate provider) {
        super(provider, "FCM");
        final Context context = getAppContext();
        // When registration is required and no sender id is configured, the id is read from the
        // "gcm_defaultSenderId" string resource, looked up by name. getIdentifier yields 0 if that
        // resource is absent, and getString then throws Resources.NotFoundException out of the
        // constructor.
        if (registrationRequired && senderId.isEmpty()) {
            final int senderIdRes = context.getResources().getIdentifier("gcm_defaultSenderId", "string",
                    context.getPackageName());
            senderId = context.getResources().getString(senderIdRes);
        }
        new StringBuilder().append("FCMPushProvider senderId=").append(senderId);
    }

    // ============================================
    // PushProvider specific methods

    @Override
    public void startSession() {
        Log.debug("FCMPushProvider|startSession");

        // On a first session lastSenderId is null, so nothing is cleared. If the last id was "111"
        // and the current one is "222", the registration is cleared and "222" is recorded. An
        // empty senderId records nothing.
        final String lastSenderId = registration.getLastSenderId();
        if (!senderId.isEmpty()) {
            // If the senderId has been updated, we need to clear the push registration id
            if (lastSenderId != null && !senderId.equals(lastSenderId)) {
                Log.debug("GCMPushProvider|SenderID is different from previous session, we will " +
                        "register again to GCM");
                clearRegistration();
            }
            // Update the last used senderId
            registration.setLastSenderId(senderId);
        }

        if (registrationRequired) {
            Log.debug("FCMPushProvider|startSession|register");
            register(getAppContext());
        } else {
            Log.debug("FCMPushProvider|startSession|register is skipped, not required");
        }
    }

    @Override
    public synchronized void register(Context context) {
        Log.debug("FCMPushProvider|register");
        if (!registrationRequired) {
            Log.debug("FCMPushProvider|register is skipped, registration is not required");
            return;
        }

        if (!isEnabled()) {
            Log.debug("FCMPushProvider|Notifications were explicitely disabled, skipping " +
                    "FCM registration.");
            return;
        }

        // versionCode is compared with the stored version. If the package lookup fails, 0 is used
        // and is compared and stored like any other version.
        int appVersion;
        try {
            appVersion = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.internal("FCMPushProvider|Unable to retrieve current app version");
            appVersion = 0;
        }

        // Check if device was already registered to FCM
        final String registrationId = getPushToken();
        // A valid token is reused only while versionCode matches the stored version. After an app
        // update, a new registration is requested even if the old token still passes the check. A
        // reused token is reported with isNew false.
        if (isTokenValid(registrationId) && appVersion == registration.getLastAppVersion()) {
            Log.debug("FCMPushProvider|Device was already registered");
            sendTokenUpdate(context, registrationId, false);
            return;
        }

        // Register to FCM service
        if (senderId == null) {
            Log.debug("FCMPushProvider|No custom senderID provided, proceeding with automatic FCM " +
                    "registration");
            return;
        }
        Log.debug("FCMPushProvider|Registering application '" + context.getPackageName() +
                "' with FCM with senderID : '" + senderId + "'...");

        // The version is stored before the plugin call, whatever its outcome.
        registration.setLastAppVersion(appVersion);

        // An IllegalStateException is logged and swallowed, so register returns normally.
        try {
            registerWithFcm();
        } catch (IllegalStateException e) {
            Log.warn("IllegalStateException caught when registering to FCM");
        }
    }

    @Override
    public String getPushToken() {
        return registration.getFcmToken();
    }

    @Override
    public void setPushToken(String token) {
        registration.setFcmToken(token);
    }

    /**
     * Token changes reported to this callback are ignored by this provider.
     */
    @Override
    public void onTokenChanged(final String token) {
    }

    /**
     * Token errors reported to this callback are ignored as well.
     */
    @Override
    public void onTokenError(final String error) {
    }

    @Override
    public synchronized void unregister(Context context) {
        Log.debug("FCMPushProvider|unregister");
        if (!registrationRequired) {
            Log.debug("FCMPushProvider|unregister is skipped, registration is not required");
            return;
        }

        // Stored registration is cleared only after the plugin accepts the unregister call. A
        // RemoteException returns early and leaves it intact.
        if (pushPlugin != null) {
            try {
                pushPlugin.unregister(senderId);
            } catch (RemoteException e) {
                Log.error("FCMPushProvider|unregister is called with exception: " + e.toString());
                return;
            }
            clearRegistration();
        } else {
            Log.error("FCMPushProvider|unregister: there is no FCM plugin");
        }
    }

    /**
     * Refresh the push token by requesting a registration id from the FCM plugin
     */
    @Override
    public synchronized void refreshPushToken() {
        if (!registrationRequired) {
            Log.debug("FCMPushProvider|refreshPushToken is skipped, registration is not required");
            return;
        }
        // Unlike register, this skips the enabled check, the stored-token check and the version
        // update, and always asks the plugin for an id.
        try {
            registerWithFcm();
        } catch (IllegalStateException e) {
            Log.warn("IllegalStateException caught when registering to FCM");
        }
    }

    @Override
    public void onRegistrationIdReceived(String registrationId) {
        Log.debug("FCMPushProvider|FCM registration ID found : " + registrationId);
        // The token is stored before it is reported, and it is always flagged as new.
        setPushToken(registrationId);
        sendTokenUpdate(getAppContext(), registrationId, true);
    }

    // ============================================
    // Helper methods

    public final void sendTokenUpdate(final Context context, final String registrationId, boolean isNew) {
        final PushTokenUpdateTask updateTask =
                new PushTokenUpdateTask(context, registrationId, PushTokenUpdateTask.PushType.FCM, isNew);
        // run() is called directly, so the update executes on the caller's thread before this
        // method returns.
        updateTask.run();
    }

    /**
     * Register to FCM.
     *
     * @return <code>true</code> if we have requested FCM registration id successfully.
     */
    public final synchronized boolean registerWithFcm() {
        // Returns true only when a plugin is present, no RemoteException occurs and the plugin
        // returns a non-null id.
        if (pushPlugin != null) {
            final String registrationId;
            try {
                registrationId = pushPlugin.register(senderId);
            } catch (RemoteException e) {
                Log.error("FCMPushProvider|register is called with exception: " + e.toString());
                return false;
            }
            if (registrationId != null) {
                final Bundle extras = new Bundle();
                extras.putString("registration_id", registrationId);
                updateRegistration(extras);
                return true;
            }
            Log.internal("FCMPushProvider|No registration id was returned from FCM Plugin");
            return false;

        }
        Log.error("FCMPushProvider|FCM Plugin encountered an error while registering !");
        return false;
    }

    /**
     * Verify if the registration ID is valid
     *
     * @param registrationId registrationID to verify
     * @return true if registration ID is valid, false otherwise
     */
    public final boolean isTokenValid(final String registrationId) {
        if (registrationId == null) {
            return false;
        }

        // A token counts as valid only if it has no '.' and at least 100 characters. A
        // 152-character string without dots passes. A 99-character string fails, and so does any
        // string containing '.', whatever its length. An empty string therefore fails.
        if (!registrationId.contains(".") && registrationId.length() >= 100) {
            return true;
        }

        Log.debug("FCMPushProvider|Registration Id found but invalid.");

        return false;
    }
}
