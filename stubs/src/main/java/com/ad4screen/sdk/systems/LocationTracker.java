// Stand-in for the Accengage SDK's location tracker (not served): the last location it was given.
package com.ad4screen.sdk.systems;

import android.content.Context;
import android.location.Location;

public final class LocationTracker {

    private static final LocationTracker INSTANCE = new LocationTracker();

    private Location lastLocation;

    public static LocationTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void updateLocation(Location location) {
        lastLocation = location;
    }
}
