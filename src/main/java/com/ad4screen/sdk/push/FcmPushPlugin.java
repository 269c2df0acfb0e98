/*
 * Wraps the FCM plugin from PluginLoader and, when one is found, checks the configuration before
 * initializing Firebase. The sender id comes from DeviceInfo and the application id from a string
 * resource. Initialization runs only when both are non-empty, the application id has exactly four
 * colon-separated parts, and its second part equals the sender id. Any failed check just returns
 * from the constructor, leaving available true and fcmPlugin set, so register and unregister still
 * forward to the plugin. The overrides follow a null-check-then-forward pattern.
 */
package com.ad4screen.sdk.push;

import android.content.Context;
import android.os.RemoteException;

import com.ad4screen.sdk.AirshipUserMapper;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.R;
import com.ad4screen.sdk.common.plugins.PluginLoader;
import com.ad4screen.sdk.plugins.FCMPlugin;
import com.ad4screen.sdk.systems.DeviceInfo;

/**
 * Manager implementation for Firebase Cloud Messaging.
 * Manages the communication with the Firebase Cloud Messaging (FCM)
 */
public class FcmPushPlugin extends AirshipUserMapper.Error
{
    public Context context;

    public FCMPlugin fcmPlugin;

    public boolean available;

    public FcmPushPlugin(Context context)
    {
        this.context = context;
        fcmPlugin = PluginLoader.getFcmPlugin();
        // Set from the loader result only; later configuration failures do not change it.
        available = fcmPlugin != null;
        if (!available)
        {
            Log.warn("FcmPushPlugin: FCM plugin is not detected!");
        }
        else
        {
            Log.info("FcmPushPlugin: FCM plugin is loaded");
            // Check for senderId and AppId
            // Get sender id
            String senderId = DeviceInfo.getInstance(this.context).getSenderId();

            // Get application id
            String applicationId = context.getResources().getString(R.string.acc_firebase_app_id);
            // Empty values end the constructor without logging and without Firebase
            // initialization.
            if(senderId.isEmpty() || applicationId.isEmpty()) {
                return;
            }

            // For example, "1:12345:android:abc" splits into four parts whose second is "12345";
            // String.split drops trailing empty parts, so "1:12345:android:" gives three and fails
            // the length check.
            String[] splitId = applicationId.split(":");

            if(splitId.length != 4){
                Log.error("FcmPushPlugin|wrong format of firebase application id");
                return;
            }

            // The sender id must match the second colon-separated part exactly.
            if(!(senderId.equals(splitId[1]))){
                Log.error("FcmPushPlugin|firebase application id '" + applicationId + "' doesn't contain a correct sender id " + "'" +senderId + "'");
                return;
            }

            // Firebase initialization
            fcmPlugin.initFirebase(this.context, applicationId, senderId);

        }
        
    }

    /**
     * Is FCM plugin available
     * @return true if available, false otherwise
     */
    public boolean isAvailable()
    {
        return available;
    }

    // Push plugin implementation

    @Override
    public int getPluginVersion() throws RemoteException {
        if (fcmPlugin == null)
        {
            Log.warn("getPluginVersion: FCM plugin is not detected!");
            // 0 is the fallback version when no plugin was loaded.
            return 0;
        }
        else
        {
            return fcmPlugin.getPluginVersion();
        }
    }

    @Override
    public boolean unregister(String senderId) throws RemoteException {
        if (fcmPlugin == null)
        {
            Log.warn("unregister: FCM plugin is not detected!");
            return false;
        }
        else
        {
            // Unlike the ADM wrapper, the plugin receives senderId rather than the context; true
            // is returned whatever the plugin does.
            fcmPlugin.unregister(senderId);
            return true;
        }
    }

    @Override
    public String register(String senderId) throws RemoteException {
        if (fcmPlugin == null)
        {
            Log.warn("register: FCM plugin is not detected!");
            return null;
        }
        else
        {
            // Null is returned above when no plugin was loaded; otherwise the plugin's register
            // result is passed through.
            return fcmPlugin.register(context, senderId);
        }
    }

    @Override
    public String getName() {
        return "FCM";
    }
}
