package com.garrinia.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.garrinia.manager.PreferencesManager;

/**
 * The app's version name, as the manifest gives it, read once through the application context
 * that the application hands PreferencesManager at start.
 */
public final class AppVersion {

    private static String version;

    private AppVersion() {
    }

    public static synchronized String getVersion() {
        if (version == null) {
            Context context = PreferencesManager.appContext;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return version;
    }
}
