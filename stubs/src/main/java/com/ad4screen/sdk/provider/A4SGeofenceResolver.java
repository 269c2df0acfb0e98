// Stand-in for the Accengage SDK's geofence database (not served): the geofences by id, kept in memory for the process's life.
package com.ad4screen.sdk.provider;

import android.content.Context;

import com.ad4screen.sdk.plugins.model.Geofence;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class A4SGeofenceResolver {

    private static final Map<String, Geofence> GEOFENCES = new ConcurrentHashMap<>();

    public A4SGeofenceResolver(Context context) {
    }

    public List<Geofence> getAllGeofences(boolean notifiedOnly, boolean detectedOnly) {
        return new ArrayList<>(GEOFENCES.values());
    }

    public Geofence getGeofenceByClientId(String id) {
        return GEOFENCES.get(id);
    }

    public void updateGeofences(List<Geofence> geofences) {
        for (Geofence geofence : geofences) {
            GEOFENCES.put(geofence.getId(), geofence);
        }
    }
}
