// Stand-in for Airship (com.urbanairship.android:urbanairship-core/-fcm, not served by any registry):
// the running instance: push settings, channel attributes, contact and privacy, kept on the device.
package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.contact.Contact;
import com.urbanairship.push.PushManager;

public class UAirship {

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static volatile UAirship sharedAirship;

    private final Application application;
    private final AirshipConfigOptions airshipConfigOptions;
    private final PushManager pushManager;
    private final AirshipChannel channel;
    private final Contact contact;
    private final PrivacyManager privacyManager;

    UAirship(Application application, AirshipConfigOptions options) {
        this.application = application;
        airshipConfigOptions = options;
        SharedPreferences preferences = application.getSharedPreferences("com.urbanairship.preferences", Context.MODE_PRIVATE);
        privacyManager = new PrivacyManager(preferences);
        pushManager = new PushManager(application, preferences, options);
        channel = new AirshipChannel(preferences);
        contact = new Contact(preferences);
    }

    /**
     * Unlike Airship, whose take-off finishes asynchronously, this stub builds the instance and
     * calls the ready callback at once on the calling thread; null options give default builder
     * options instead of Airship's config file.
     */
    public static synchronized void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        if (sharedAirship != null) {
            return;
        }
        sharedAirship = new UAirship(application, options != null ? options : new AirshipConfigOptions.Builder().build());
        if (readyCallback != null) {
            readyCallback.onAirshipReady(sharedAirship);
        }
    }

    public static boolean isFlying() {
        return sharedAirship != null;
    }

    public static UAirship shared() {
        UAirship airship = sharedAirship;
        if (airship == null) {
            throw new IllegalStateException("Take off must be called before shared()");
        }
        return airship;
    }

    public static Context getApplicationContext() {
        return shared().application;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return airshipConfigOptions;
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public AirshipChannel getChannel() {
        return channel;
    }

    public Contact getContact() {
        return contact;
    }

    public PrivacyManager getPrivacyManager() {
        return privacyManager;
    }
}
