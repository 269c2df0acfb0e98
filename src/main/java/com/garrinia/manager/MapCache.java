/*
 * Persists geocoded positions on disk, keyed by a sanitized string, through one lazily created
 * instance. The constructor starts a background task that opens a DiskLruCache in a subdirectory
 * of the app cache directory. Until that task finishes, diskCache is null, so puts are dropped and
 * gets return null. One lock object serializes the open task with every read and write, so calls
 * that arrive during the open wait for it.
 */
package com.garrinia.manager;

import android.content.Context;
import android.location.Address;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import timber.log.Timber;

public class MapCache {

    public static MapCache instance;
    public final Object lock = new Object();
    /**
     * Stays null for good if opening fails, which turns every later put and get into a no-op.
     */
    public DiskLruCache diskCache;

    public MapCache(Context context) {
        File cacheDir = getCacheFile(context, "VPMapCache");
        new DiskCacheOpenTask().execute(cacheDir);
    }

    /**
     * Synchronized so two threads cannot create two instances; once the instance exists, later
     * calls ignore their context argument.
     */
    public static synchronized MapCache getInstance(Context context) {
        if (instance == null)
            instance = new MapCache(context);

        return instance;
    }

    /**
     * Letters are lowercased and every character outside letters, digits, underscore and hyphen
     * becomes a hyphen, for example "Paris, FR" becomes "paris--fr".
     */
    public static String sanitizeKey(String key) {
        return key.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_-]", "-");
    }

    public static File getCacheFile(Context context, String uniqueName) {
        final String cachePath = context.getCacheDir().getPath();
        return new File(cachePath + File.separator + uniqueName);
    }

    public void putLocation(String key, Address location) throws Exception {
        synchronized (lock) {
            if (diskCache != null) {
                String safeKey = sanitizeKey(key);
                DiskLruCache.Editor edit = diskCache.edit(safeKey);
                // Each entry holds two values, latitude at index 0 and longitude at index 1,
                // written as decimal strings and parsed back by getLocation.
                edit.set(0, String.valueOf(location.getLatitude()));
                edit.set(1, String.valueOf(location.getLongitude()));
                edit.commit();
            }
        }
    }

    public LatLng getLocation(String key) throws Exception {
        synchronized (lock) {
            if (diskCache != null) {
                String safeKey = sanitizeKey(key);
                DiskLruCache.Snapshot pos = diskCache.get(safeKey);
                if (pos != null)
                    return new LatLng(Double.valueOf(pos.getString(0)), Double.valueOf(pos.getString(1)));

                return null;
            }

            return null;
        }
    }

    public class DiskCacheOpenTask extends AsyncTask<File, Void, Void>
    {
        @Override
        public Void doInBackground(File... cacheDir)
        {
            synchronized (lock) {
                try {
					// Opens with version 1, two values per entry and a size limit of 10 * 1024 *
					// 1024 = 10485760 bytes.
					diskCache = DiskLruCache.open(cacheDir[0], 1, 2, 10 * 1024 * 1024);
                } catch (IOException e) {
                    Timber.e(e);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(final Void unused) {
            // Nothing to do
        }
    }
}
