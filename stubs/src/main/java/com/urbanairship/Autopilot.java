// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// the app's hook into take-off: automaticTakeOff reads the Autopilot class named in the manifest's
// com.urbanairship.autopilot meta-data, builds its options and takes off.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Autopilot {

    public static final String AUTOPILOT_MANIFEST_KEY = "com.urbanairship.autopilot";

    public static synchronized void automaticTakeOff(Application application) {
        if (UAirship.isFlying()) {
            return;
        }
        String className;
        try {
            ApplicationInfo info = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            className = info.metaData != null ? info.metaData.getString(AUTOPILOT_MANIFEST_KEY) : null;
        } catch (PackageManager.NameNotFoundException e) {
            className = null;
        }
        if (className == null) {
            return;
        }
        Autopilot autopilot;
        try {
            autopilot = (Autopilot) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the autopilot " + className, e);
        }
        autopilot.takeOff(application);
    }

    void takeOff(Application application) {
        UAirship.takeOff(application, createAirshipConfigOptions(application), this::onAirshipReady);
    }

    public AirshipConfigOptions createAirshipConfigOptions(Context context) {
        return null;
    }

    public void onAirshipReady(UAirship airship) {
    }
}
