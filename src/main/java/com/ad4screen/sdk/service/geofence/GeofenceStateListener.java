/*
 * Callbacks receiving a changed geofence state, plus a separate reset notification.
 */
package com.ad4screen.sdk.service.geofence;

public interface GeofenceStateListener {

    public void onStateChanged(final GeofenceState pState);
    public void onReset();
}
