/*
 * Processes a geofence trigger delivered as intent work. onHandleWork reads the
 * geofenceMessageExtras bundle and rebuilds the device Location from the JSON string in the
 * payload's triggeringLocation entry. It then feeds that location to the LocationTracker, updates
 * the stored geofences through handleGeofences, saves it as the triggering location, and passes
 * the extras to the geofence handler, in that order. handleGeofences relies on the a4sContext
 * field that onHandleWork sets first.
 */
package com.ad4screen.sdk.jobs;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.common.DateProvider;
import com.ad4screen.sdk.plugins.model.Geofence;
import com.ad4screen.sdk.provider.A4SGeofenceResolver;
import com.ad4screen.sdk.service.modules.inapp.DialogHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GeofenceMessageJobIntentService extends JobIntentService
{
    public static final String TAG = GeofenceMessageJobIntentService.class.getSimpleName();

    /**
     * Assigned at the start of every onHandleWork call and read by handleGeofences, which reaches
     * the context only through this field.
     */
    public A4SService.A4SContext a4sContext;

    /**
     * Start the {@link androidx.core.app.JobIntentService}
     *
     * @param context the {@link Context} in which the {@link GeofenceMessageJobIntentService} is schedule
     * @param work    the {@link Intent} which will be handled
     */
    public static void enqueue(Context context, Intent work)
    {
        // 2907 is this service's fixed job id; JobIntentService requires every enqueue for one
        // service class to use the same id.
        JobIntentService.enqueueWork(context, GeofenceMessageJobIntentService.class, 2907, work);
    }

    @Override public void onCreate()
    {
        super.onCreate();
        Log.debug(TAG + "|onCreate JobIntent");
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        Log.debug(TAG + "|onDestroy JobIntent");
    }

    @Override public void onHandleWork(Intent intent)
    {
        a4sContext = A4SService.getA4SContext();
        if (a4sContext == null)
        {
            Log.error(TAG + "|A4SContext is null. Cancelling job");
            return;
        }

        // The geofence ids and transition sit directly in extras, while the payload bundle below
        // holds triggeringLocation.
        Bundle extras = intent.getBundleExtra("geofenceMessageExtras");
        Bundle geofenceBundle = extras.getBundle("com.ad4screen.sdk.extra.GEOFENCE_PAYLOAD");
        if (geofenceBundle == null)
        {
            Log.warn(TAG + "|Geofence bundle is null. Cannot process geofence message");
            Log.debug(TAG + "|finishing");
            return;
        }

        // Without a triggeringLocation entry nothing is processed: there is no location update, no
        // geofence update and no handler call.
        if (geofenceBundle.containsKey("triggeringLocation"))
        {
            try
            {
                JSONObject triggeringLocation = new JSONObject(geofenceBundle.getString("triggeringLocation"));

                // Starts with provider fused and zero values. Each JSON key below overrides its
                // field only when present and non-null, since isNull is true both for a missing
                // key and for a JSON null. For example, {"latitude":48.5,"longitude":2.3} yields a
                // fused location at those coordinates, with accuracy, bearing, speed and time left
                // at 0.
                Location loc = new Location("fused");
                if (!triggeringLocation.isNull("provider"))
                {
                    loc.setProvider(triggeringLocation.getString("provider"));
                }

                if (!triggeringLocation.isNull("latitude"))
                {
                    loc.setLatitude(triggeringLocation.getDouble("latitude"));
                }

                if (!triggeringLocation.isNull("longitude"))
                {
                    loc.setLongitude(triggeringLocation.getDouble("longitude"));
                }

                if (!triggeringLocation.isNull("altitude"))
                {
                    loc.setAltitude(triggeringLocation.getDouble("altitude"));
                }

                if (!triggeringLocation.isNull("accuracy"))
                {
                    // JSON numbers are read as double and narrowed to the float that Location uses
                    // for accuracy, bearing and speed.
                    loc.setAccuracy((float) triggeringLocation.getDouble("accuracy"));
                }

                if (!triggeringLocation.isNull("bearing"))
                {
                    loc.setBearing((float) triggeringLocation.getDouble("bearing"));
                }

                if (!triggeringLocation.isNull("speed"))
                {
                    loc.setSpeed((float) triggeringLocation.getDouble("speed"));
                }

                if (!triggeringLocation.isNull("time"))
                {
                    loc.setTime(triggeringLocation.getLong("time"));
                }

                // Pass the location on to the location tracker
                com.ad4screen.sdk.systems.LocationTracker.getInstance(a4sContext.getContext()).updateLocation(loc);

                // Update detected geofences
                handleGeofences(extras, loc);

                // Keep the triggering location
                a4sContext.getLocationStore().setTriggeringLocation(loc);

                // Hand the geofence message extras over for further processing
                a4sContext.getGeofenceHandler().handleGeofenceMessage(extras);

                Log.debug(TAG + "|Job is done");
            }
            catch (JSONException e)
            {
                Log.error(TAG + "|Error while parsing triggeringLocation information, aborting...");
            }
        }
    }

    /**
     * Handle geofences
     *
     * @param triggerBundle      bundle holding the geofence ids and the transition
     * @param triggeringLocation location that triggered the geofences
     */
    public final void handleGeofences(Bundle triggerBundle, Location triggeringLocation)
    {
        // When ids is null the method does nothing; transition reads as 0 when its key is absent.
        String[] ids = triggerBundle.getStringArray("ids");
        int transition = triggerBundle.getInt("transition");

        if (ids != null)
        {
            // One timestamp is taken for the whole batch, so every geofence updated by this call
            // gets the same detected time.
            Date now = DateProvider.getInstance().getCurrentDate();
            List<Geofence> updateList = new ArrayList<>(ids.length);
            A4SGeofenceResolver resolver = new A4SGeofenceResolver(a4sContext.getContext());
            List<String> idList = Arrays.asList(ids);
            for (String id : idList)
            {
                // The LIMIT id is handled after the loop
                if (id.equals("LIMIT"))
                    continue;

                Log.debug(TAG + "|handleGeofences id=" + id);
                Geofence geofence = resolver.getGeofenceByClientId(id);
                // Ids the resolver cannot find in its store are skipped and never written.
                if (geofence == null)
                {
                    Log.info(TAG + "|handleGeofences geofence(" + id + ") is not yet in DB, ignore it");
                    continue;
                }

                double distance = DialogHelper.distance(triggeringLocation, geofence);
                Log.debug(TAG + "|handleGeofences geofence(" + id + ") distance: " + String.format("%.02f",
                        distance
                ) + ", lat: " + triggeringLocation.getLatitude() + ", long: " + triggeringLocation.getLongitude());

                // Each trigger raises the stored detection count by one and records where the
                // device was and how far it was from the geofence.
                geofence.setDetectedCount(geofence.getDetectedCount() + 1);
                geofence.setDeviceLatitude(triggeringLocation.getLatitude());
                geofence.setDeviceLongitude(triggeringLocation.getLongitude());
                geofence.setDistance(distance);
                geofence.setDetectedTime(now);

                // A transition value other than enter or exit leaves lastTransition as it was
                // stored.
                if (transition == Geofence.GEOFENCE_TRANSITION_ENTER)
                {
                    geofence.setLastTransition("enter");
                }
                else if (transition == Geofence.GEOFENCE_TRANSITION_EXIT)
                {
                    geofence.setLastTransition("exit");
                }

                updateList.add(geofence);
            }

            // All found geofences are written in one call after the loop; the call still runs with
            // an empty list when every id was LIMIT or unknown.
            resolver.updateGeofences(updateList);

            Log.debug(TAG + "|handleGeofences updated geofences: " + updateList.size());

            // If radius LIMIT is breached, we recalculate immediately everything
            if (transition == Geofence.GEOFENCE_TRANSITION_EXIT && idList.contains("LIMIT"))
            {
                Log.info(TAG + "|LIMIT geofence has been reached, recalculate nearest geofences");

                a4sContext.getGeofencesManager().setNearestGeofences(true, false);
            }
        }
    }
}
