// Stand-in for the Accengage SDK's in-app helper (not served): the distance from a location to a geofence's centre.
package com.ad4screen.sdk.service.modules.inapp;

import android.location.Location;

import com.ad4screen.sdk.common.CommonUtils;
import com.ad4screen.sdk.plugins.model.Geofence;

public final class DialogHelper {

    private DialogHelper() {
    }

    public static double computeDistance(Location location, Geofence geofence) {
        return CommonUtils.computeDistance(location.getLatitude(), location.getLongitude(), geofence.getLatitude(), geofence.getLongitude());
    }

    public static double distance(Location location, Geofence geofence) {
        return computeDistance(location, geofence);
    }
}
