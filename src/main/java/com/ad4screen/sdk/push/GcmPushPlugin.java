/*
 * Wraps the GCM plugin from PluginLoader without any platform or configuration check, so available
 * simply records whether the loader returned a plugin. Each override of AirshipUserMapper.Error
 * checks gcmPlugin for null, logs a warning and returns a fallback (0, false or null) in that
 * case, and otherwise forwards to the plugin with the stored context. getName returns a fixed
 * label.
 */
package com.ad4screen.sdk.push;

import android.content.Context;
import android.os.RemoteException;

import com.ad4screen.sdk.AirshipUserMapper;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.plugins.PluginLoader;
import com.ad4screen.sdk.plugins.GCMPlugin;

/**
 * Manager implementation for GCM.
 * Manages the communication with the Google Cloud Messaging (GCM)
 */
public class GcmPushPlugin extends AirshipUserMapper.Error
{
    public Context context;

    public GCMPlugin gcmPlugin;

    public boolean available;

    public GcmPushPlugin(Context context)
    {
        this.context = context;
        gcmPlugin = PluginLoader.getGcmPlugin();
        // No further check follows, so this stays true whenever a plugin was loaded.
        available = gcmPlugin != null;
        if (!available)
        {
            Log.warn("GcmPushPlugin: GCM plugin is not detected!");
        }
        else
        {
            Log.info("GcmPushPlugin: GCM plugin is loaded");
        }
        
    }

    /**
     * Is GCM plugin available
     * @return true if available, false otherwise
     */
    public boolean isAvailable()
    {
        return available;
    }

    // Push plugin implementation

    @Override
    public int getPluginVersion() throws RemoteException {
        if (gcmPlugin == null)
        {
            Log.warn("getPluginVersion: GCM plugin is not detected!");
            // 0 is the fallback version when no plugin was loaded.
            return 0;
        }
        else
        {
            return gcmPlugin.getPluginVersion();
        }
    }

    @Override
    public boolean unregister(String senderId) throws RemoteException {
        if (gcmPlugin == null)
        {
            Log.warn("unregister: FCM plugin is not detected!");
            return false;
        }
        else
        {
            // Unlike the ADM and FCM wrappers, this passes the plugin's own boolean result back to
            // the caller.
            return gcmPlugin.unregister(context, senderId);
        }
    }

    @Override
    public String register(String senderId) throws RemoteException {
        if (gcmPlugin == null)
        {
            Log.warn("register: FCM plugin is not detected!");
            // Null signals that no plugin was available to register with.
            return null;
        }
        else
        {
            // Both the stored context and the caller's senderId go to the plugin.
            return gcmPlugin.register(context, senderId);
        }
    }

    @Override
    public String getName() throws RemoteException {
        return "GCM";
    }
}
