// Stand-in for the Accengage SDK's plugin loader (not served): no push plugin ships with the stand-in, so none is found.
package com.ad4screen.sdk.common.plugins;

import com.ad4screen.sdk.plugins.ADMPlugin;
import com.ad4screen.sdk.plugins.FCMPlugin;
import com.ad4screen.sdk.plugins.GCMPlugin;

public final class PluginLoader {

    private PluginLoader() {
    }

    public static GCMPlugin getGcmPlugin() {
        return null;
    }

    public static FCMPlugin getFcmPlugin() {
        return null;
    }

    public static ADMPlugin getAdmPlugin() {
        return null;
    }
}
