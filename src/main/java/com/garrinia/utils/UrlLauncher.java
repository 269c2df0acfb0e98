package com.garrinia.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Opens addresses outside the app: in the browser, in a custom tab of the browser, in the store,
 * or this app's system settings.
 */
public final class UrlLauncher {

    /** The extra that asks a browser to open the page as a custom tab (no session needed). */
    private static final String EXTRA_CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION";

    private UrlLauncher() {
    }

    public static void openUrlInBrowser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openUrlInCustomTab(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Bundle extras = new Bundle();
        extras.putBinder(EXTRA_CUSTOM_TABS_SESSION, null);
        intent.putExtras(extras);
        start(context, intent);
    }

    /** The store app's page of this app, or the store's web page when no store app is installed. */
    public static void openPlayStoreOrBrowser(Context context) {
        String packageName = context.getPackageName();
        try {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            openUrlInBrowser(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openAppSettings(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
