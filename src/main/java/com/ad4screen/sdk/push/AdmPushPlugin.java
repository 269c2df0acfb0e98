/*
 * Wraps the ADM plugin that PluginLoader supplies, and exposes it through the overrides of
 * AirshipUserMapper.Error. The constructor loads the plugin and discards it again if it reports
 * the platform as unsupported, so admPlugin is non-null only when it was both found and supported.
 * Each override checks admPlugin for null and, if so, logs a warning and returns a fallback (0,
 * false or null); otherwise it forwards the call, passing the stored context.
 */
package com.ad4screen.sdk.push;

import android.content.Context;
import android.os.RemoteException;

import com.ad4screen.sdk.AirshipUserMapper;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.plugins.PluginLoader;
import com.ad4screen.sdk.plugins.ADMPlugin;

/**
 * Manager implementation for ADM.
 * Manages the communication with the Amazon Device Messaging classes
 */
public class AdmPushPlugin extends AirshipUserMapper.Error
{
    /**
     * Kept from construction and handed to the plugin's isSupported, register and unregister
     * calls.
     */
    public Context context;

    /**
     * Every override branches on this field, not on available, so clearing it is what disables the
     * wrapper.
     */
    public ADMPlugin admPlugin;

    public boolean available;

    public AdmPushPlugin(Context context)
    {
        this.context = context;
        admPlugin = PluginLoader.getAdmPlugin();
        // Records only whether the loader found a plugin; the support check below can still turn
        // it off.
        available = admPlugin != null;
        if (!available)
        {
            Log.warn("AdmPushPlugin: ADM plugin is not detected!");
        }
        else
        {
            Log.info("AdmPushPlugin: ADM plugin is loaded");
            // On an unsupported platform both fields are reset, so later calls take the
            // not-detected branch.
            if (!admPlugin.isSupported(context))
            {
                Log.warn("AdmPushPlugin: ADM plugin is not supported on this platform");
                available = false;
                admPlugin = null;
                Log.warn("AdmPushPlugin: ADM plugin is unloaded");
            }
        }
    }

    /**
     * Is ADM plugin available
     * @return true if available, false otherwise
     */
    public boolean isAvailable()
    {
        return available;
    }

    // Push plugin implementation

    @Override
    public int getPluginVersion() throws RemoteException {
        if (admPlugin == null)
        {
            Log.warn("getPluginVersion: ADM plugin is not detected!");
            // 0 is the fallback version when no usable plugin is held.
            return 0;
        }
        else
        {
            return admPlugin.getPluginVersion();
        }
    }

    @Override
    public boolean unregister(String senderId) throws RemoteException {
        if (admPlugin == null)
        {
            Log.warn("unregister: ADM plugin is not detected!");
            return false;
        }
        else
        {
            // The ADM plugin is unregistered by context alone, so senderId plays no part here, and
            // true is returned without any result from the plugin.
            admPlugin.unregister(context);
            return true;
        }
    }

    @Override
    public String register(String senderId) throws RemoteException {
        if (admPlugin == null)
        {
            Log.warn("register: ADM plugin is not detected!");
            return null;
        }
        else
        {
            // Yields null when no plugin is held, otherwise whatever the plugin's register
            // returns.
            return admPlugin.register(context, senderId);
        }
    }

    @Override
    public String getName() {
        return "ADM";
    }

}
