/*
 * Keeps the geofence plugin's monitored set to the stored geofences nearest the user, plus one
 * "LIMIT" region centred on the user, and records per-geofence detection and notification data.
 * selectNearestGeofences reads every geofence from the resolver, removes them all from the plugin,
 * optionally re-sorts them by distance, then adds up to maxGeofences of them plus a LIMIT region
 * built by createLimitGeofence. handleGeofences stores transition metrics for each reported id.
 * When the device exits LIMIT, it calls refreshNearestGeofences to rebuild the set around the new
 * position. maxGeofences is the only mutable state shared between these calls.
 */
package com.ad4screen.sdk.service.geofence2;

import android.location.Location;
import android.os.Bundle;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.CommonUtils;
import com.ad4screen.sdk.common.TimeProvider;
import com.ad4screen.sdk.common.plugins.PluginManager;
import com.ad4screen.sdk.plugins.GeofencePlugin;
import com.ad4screen.sdk.plugins.model.Geofence;
import com.ad4screen.sdk.provider.A4SGeofenceResolver;
import com.ad4screen.sdk.service.modules.inapp.DialogHelper;
import com.ad4screen.sdk.systems.LocationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class GeofenceManager {

    public A4SService.ContextHolder service;
    /**
     * Cap on stored geofences handed to the plugin, not counting LIMIT; the constructor sets 99
     * and the setter clamps values into 0..99.
     */
    public int maxGeofences;

    public GeofenceManager(A4SService.ContextHolder service) {
        this.service = service;
        maxGeofences = 99;
    }

    public int getMaxGeofences() {
        return maxGeofences;
    }

    /**
     * Centres LIMIT on the current location. When a reference geofence is given, the radius is
     * three quarters of the distance to its centre, so that centre lies outside LIMIT.
     */
    public final Geofence createLimitGeofence(Location currentLocation, Geofence oldLimitGeofence) {
        Geofence limitGeofence = new Geofence("LIMIT");
        limitGeofence.setLongitude(currentLocation.getLongitude());
        limitGeofence.setLatitude(currentLocation.getLatitude());
        if (oldLimitGeofence != null) {
            // Example: a reference 2000 units away (as returned by computeDistance) gives a radius
            // of 1500.
            limitGeofence.setRadius(CommonUtils.computeDistance(currentLocation.getLatitude(), currentLocation.getLongitude(), oldLimitGeofence.getLatitude(), oldLimitGeofence.getLongitude()) * .75f);
        } else {
            // default radius when there is no reference geofence
            limitGeofence.setRadius(112500f);
        }
        return limitGeofence;
    }

    public void setMaxGeofences(int maxGeofences) {
        // Clamps rather than rejects: -3 becomes 0, 150 becomes 99, and 0..99 is kept as is.
        if (maxGeofences <0) {
    // If we set 0, the plugin is disable
            maxGeofences=0;
            Log.warn("GeofenceManager|The minimun geofence region monitored is 0 (geofence plugin is turned off)");
        }
        if (maxGeofences >= 100) {
            maxGeofences=99;
            Log.warn("GeofenceManager|The maximum geofence region monitored is 99");
        }
        this.maxGeofences = maxGeofences;
    }

    public void refreshNearestGeofences(boolean force, boolean recalculate) {
        // Builds a new resolver on the service context for each refresh.
        selectNearestGeofences(force, recalculate, new A4SGeofenceResolver(service.getContext()));
    }

    /**
     * Distances are recomputed and the list sorted unless force is false and recalculate is true;
     * in that one case the resolver's order is used as is.
     */
    public void selectNearestGeofences(boolean force, boolean recalculate, A4SGeofenceResolver resolver) {
        GeofencePlugin geofencePlugin = PluginManager.getGeofencePlugin();
        // If GeofencePlugin is not found we cannot do anything
        if (geofencePlugin == null) {
            Log.warn("Tracker|onGeofencingConfigurationLoaded|GeofencePlugin is not found");
            return;
        }

        // Get the best user position
        Location userLatLng = LocationProvider.getInstance(service.getContext()).getLocation();

        if (userLatLng == null) {
            Log.warn("GeofenceManager|No location, impossible to calculate nearest geofences");
            return;
        }
        // A null list aborts. An empty list still goes on and registers only LIMIT with the
        // default radius.
        List<Geofence> geofences = resolver.getAllGeofences(false, false);
        if (geofences == null) {
            return;
        }

        // Remove all geofences managed by the plugin to recalculate the nearest geofences..
        String[] geofenceIds = new String[geofences.size()];
        Log.debug("Tracker|onGeofencingConfigurationLoaded| All geofences will be removed from the plugin");
        for (int i = 0; i < geofences.size(); i++) {
            geofenceIds[i] = geofences.get(i).getId();
        }
        // Everything is removed before the add so that geofences now beyond the cap stop being
        // monitored.
        geofencePlugin.remove(service.getContext(), geofenceIds);

        // recalculate distance for geofence
        if (force || !recalculate) {
            for (Geofence geofence : geofences) {
                geofence.setDistance(CommonUtils.computeDistance(userLatLng.getLatitude(), userLatLng.getLongitude(), geofence.getLatitude(), geofence.getLongitude()));
            }
            // sort them by distance
            Collections.sort(geofences);
        }

        // Example: 250 stored with a cap of 99 registers 99 plus LIMIT, 100 entries in all; 5
        // stored registers 5 plus LIMIT.
        int nbToRegister = (geofences.size() > this.maxGeofences) ? this.maxGeofences : geofences.size();
        // one extra slot for the limit geofence
        Geofence[] geofencesToRegister = new Geofence[nbToRegister + 1];
        Log.debug("Tracker|onGeofencingConfigurationLoaded| " + (nbToRegister + 1) + " geofences will be added to the plugin");
        for (int i = 0; i < nbToRegister; i++) {
            geofencesToRegister[i] = geofences.get(i);
        }
        // Add limit geofence...
        if (nbToRegister + 1 > 0) {
            // The reference is the last geofence registered, which is the farthest of them when
            // the list was just sorted. With nbToRegister at zero there is no reference, and the
            // 112500 default applies.
            geofencesToRegister[nbToRegister] = createLimitGeofence(userLatLng, nbToRegister > 0 ? geofencesToRegister[nbToRegister - 1] : null);
        }
        geofencePlugin.add(service.getContext(), geofencesToRegister);
    }

    /**
     * Expects "ids" (String array) and "transition" (int) in extras; a missing id array makes the
     * call a no-op.
     */
    public void handleGeofences(Bundle extras, Location location) {
        // get geofences touched on enter or on exit
        String[] ids = extras.getStringArray("ids");
        int transition = extras.getInt("transition");

        if (ids != null) {

            // One timestamp is shared by every geofence in this event.
            Date detectedTime = TimeProvider.getInstance().getCurrentDate();

            List<Geofence> geofenceList = new ArrayList<Geofence>(ids.length);
            A4SGeofenceResolver geofenceResolver = new A4SGeofenceResolver(service.getContext());

            List<String> geofenceIdList = Arrays.asList(ids);

            for (String id : geofenceIdList) {
                // LIMIT has no stored record and is skipped here. It is still checked after the
                // loop to decide on a refresh.
                if (id.equals("LIMIT")) {
                    continue;
                }
                Log.debug("GeofenceManager|handleGeofences id=" + id);
                Geofence geofence = geofenceResolver.getGeofenceByClientId(id);

                if (geofence != null) {
                    // This distance is measured from the reported location and overwrites the
                    // distance set during selection.
                    double distance = DialogHelper.computeDistance(location, geofence);
                    Log.debug("GeofenceManager|handleGeofences geofence(" + id + ") distance: " + String.format("%.02f", distance) + ", lat: " + location.getLatitude() + ", long: " + location.getLongitude());

                    // Store metrics data
                    geofence.setDetectedCount(geofence.getDetectedCount() + 1);
                    geofence.setDeviceLatitude(location.getLatitude());
                    geofence.setDeviceLongitude(location.getLongitude());
                    geofence.setDistance(distance);
                    geofence.setDetectedTime(detectedTime);
                    // Other transition values still bump the count and location but leave the last
                    // transition unchanged.
                    if ((transition == Geofence.GEOFENCE_TRANSITION_ENTER)) {
                        geofence.setLastTransition("enter");
                    } else if ((transition == Geofence.GEOFENCE_TRANSITION_EXIT)) {
                        geofence.setLastTransition("exit");
                    }
                    geofenceList.add(geofence);
                } else {
                    Log.info("GeofenceManager|handleGeofences geofence(" + id + ") is not yet in DB, ignore it");
                }
            }

            // Store metrics data after processing all In/Out geofences
            geofenceResolver.updateGeofences(geofenceList);
            Log.debug("GeofenceManager|handleGeofences updated geofences: " + geofenceList.size());

            // if exit the Limit Geofence, recalculate nearest geofences
            if ((transition == Geofence.GEOFENCE_TRANSITION_EXIT) && geofenceIdList.contains("LIMIT")) {
                Log.info("GeofenceManager|LIMIT geofence has been reached, recalculate nearest geofences");
                refreshNearestGeofences(true, false);
            }
        }
    }

    /**
     * Reads the same "ids" extra as handleGeofences but ignores the transition. All found
     * geofences are written back in one updateGeofences call.
     */
    public void updateNotificationTimeOfGeofences(Bundle extras) {
        // get geofences touched on enter or on exit
        String[] ids = extras.getStringArray("ids");

        if (ids != null) {

            // A single notified time is applied to every id in the batch.
            Date notifiedTime = TimeProvider.getInstance().getCurrentDate();

            List<Geofence> geofenceList = new ArrayList<Geofence>(ids.length);
            A4SGeofenceResolver geofenceResolver = new A4SGeofenceResolver(service.getContext());

            for (String id : Arrays.asList(ids)) {
                if (id.equals("LIMIT")) {
                    continue;
                }
                Log.debug("GeofenceManager|updateNotificationTimeOfGeofences id=" + id);
                Geofence geofence = geofenceResolver.getGeofenceByClientId(id);

                if (geofence != null) {

                    // Store notified time
                    geofence.setNotifiedTime(notifiedTime);
                    geofenceList.add(geofence);
                } else {
                    // Unknown ids are logged and skipped, so the batch update holds only geofences
                    // found in the resolver.
                    Log.warn("GeofenceManager|updateNotificationTimeOfGeofences geofence(" + id + ") is not in DB, fix me");
                }
            }

            // Update data for all updated geofences
            geofenceResolver.updateGeofences(geofenceList);
            Log.debug("GeofenceManager|updateNotificationTimeOfGeofences updated geofences: " + geofenceList.size());
        }
    }

}
