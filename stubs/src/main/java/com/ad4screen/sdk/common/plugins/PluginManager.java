// Stand-in for the Accengage SDK's plugin manager (not served): no geofence plugin ships with the stand-in, so none is found.
package com.ad4screen.sdk.common.plugins;

import com.ad4screen.sdk.plugins.GeofencePlugin;

public final class PluginManager {

    private PluginManager() {
    }

    public static GeofencePlugin getGeofencePlugin() {
        return null;
    }
}
