package com.ad4screen.sdk.systems;

import android.content.Context;

import com.ad4screen.sdk.OptinType;
import com.ad4screen.sdk.common.persistence.DataStore;

import org.json.JSONObject;

/**
 * This internal class is a software device.
 *<p/>
 * An OptinStore is useful to store the information of optins.
 *<p/>
 * This device uses a DataStore to store information serialized as a String.
 *<p/>
 */
public class OptinStore extends DataStore
{
    public static String archiveName = "com.ad4screen.sdk.common.OptinArchive";

    /**
     * Key for the data optin
     */
    public static String optinDataKey = "optinData";

    /**
     * Key for the geolocation optin
     */
    public static String optinGeolocKey = "optinGeoloc";

    public static OptinStore instance;

    /**
     * Constructor
     */
    public OptinStore(Context context)
    {
        // The archive name selects the stored data, so changing it leaves earlier optins behind.
        super(context, archiveName);
    }

    public static OptinStore getInstance(Context context)
    {
        if (instance == null)
        {
            // The first caller's context is kept and reused for every later call.
            instance = new OptinStore(context);
        }
        return instance;
    }

    /**
     * Store a new data optin
     */
    public void setOptinType(final OptinType optinType)
    {
        // Locking on the class rather than the instance serializes access across every OptinStore,
        // including ones built directly through the public constructor.
        synchronized (OptinStore.class)
        {
            // The optin is kept as its toString text, so getters hand back a String rather than an
            // OptinType.
            putString(optinDataKey, optinType.toString());
        }
    }

    /**
     * Store the geoloc optin
     */
    public void setOptinGeolocType(final OptinType optinGeoloc)
    {
        synchronized (OptinStore.class)
        {
            putString(optinGeolocKey, optinGeoloc.toString());
        }
    }

    /**
     * Retrieve the data optin
     */
    public String getOptinType()
    {
        synchronized (OptinStore.class)
        {
            // When nothing has been stored under the key yet, the getter returns the text of
            // OptinType.UNKNOWN, so callers always get a non-null value that compares equal to
            // UNKNOWN's string form.
            return getString(optinDataKey, OptinType.UNKNOWN.toString());
        }
    }

    /**
     * Retrieve the geoloc optin
     */
    public String getOptinGeolocType()
    {
        synchronized (OptinStore.class)
        {
            return getString(optinGeolocKey, OptinType.UNKNOWN.toString());
        }
    }

    @Override
    public int getVersion()
    {
        return 1;
    }

    @Override
    public boolean handleRecord(int version, JSONObject jsonRecord)
    {
        return false;
    }
}
