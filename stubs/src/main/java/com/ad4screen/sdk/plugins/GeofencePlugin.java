// Stand-in for the Accengage SDK's geofence plugin (not served).
package com.ad4screen.sdk.plugins;

import android.content.Context;

import com.ad4screen.sdk.plugins.model.Geofence;

public interface GeofencePlugin {
    void add(Context context, Geofence[] geofences);

    void remove(Context context, String[] ids);
}
