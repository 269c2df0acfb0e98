// Stand-in for the Accengage SDK's common helpers (not served): permission checks and distances on the device; images are not
// downloaded, since nothing leaves the machine, so a download answers with an error.
package com.ad4screen.sdk.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;

import com.ad4screen.sdk.A4S;

public final class CommonUtils {

    private CommonUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void downloadBitmap(String url, A4S.Callback<Bitmap> callback, boolean useCache) {
        callback.onError(0, "No download of " + url + ": nothing leaves the machine");
    }

    public static void downloadImage(String url, A4S.Callback<Bitmap> callback, boolean useCache) {
        downloadBitmap(url, callback, useCache);
    }

    /** The distance in metres between two points. */
    public static double computeDistance(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }
}
