package com.ad4screen.sdk.service.geofence;

import com.ad4screen.sdk.plugins.model.Geofence;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the geofences by key, the last sync time and the monitoring and refreshed flags.
 */
public class GeofenceState {

    public Map<String, Geofence> geofences = new HashMap<String, Geofence>();

    public Date lastSync = null;

    public boolean monitoring = false;

    public boolean refreshed = false;

    /**
     * Class Constructor
     */
    public GeofenceState() {
        super();
    }

    /**
     * @return the geofences
     */
    public Map<String, com.ad4screen.sdk.plugins.model.Geofence> getGeofences() {
        // Returns the live map rather than a copy, so changes to it affect this state.
        return this.geofences;
    }

    /**
     * @param pLastSync the lastSync to set
     */
    public void setLastSync(final Date pLastSync) {
        // Copies the Date so later changes to the caller's object leave this state unchanged.
        // pLastSync must not be null.
        this.lastSync = new Date(pLastSync.getTime());
    }

    /**
     * @param pRefreshed the refreshed to set
     */
    public void setRefreshed(final boolean pRefreshed) {
        this.refreshed = pRefreshed;
    }

    /**
     * @return the lastSync
     */
    public Date getLastSync() {
        // Returns a copy. lastSync starts as null and must be set before this is called.
        return new Date(this.lastSync.getTime());
    }

    /**
     * @param pMonitoring the monitoring to set
     */
    public void setMonitoring(final boolean pMonitoring) {
        this.monitoring = pMonitoring;
    }

    /**
     * @return the refreshed
     */
    public boolean isRefreshed() {
        return this.refreshed;
    }

    /**
     * @return the monitoring
     */
    public boolean isMonitoring() {
        return this.monitoring;
    }

}
