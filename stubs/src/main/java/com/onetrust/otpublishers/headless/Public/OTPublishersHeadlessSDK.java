// Stand-in for the OneTrust CMP headless SDK (com.onetrust.cmp:native-sdk, not served by any registry):
// keeps consent on the device. Nothing is downloaded or sent: startSDK records the app id and
// language; every category stays "not given" (0) until the user accepts in the banner or the
// preference center, whose choice is stored and broadcast per category (action = group id, extra
// OTT_EVENT_STATUS), as the app's receivers expect.
package com.onetrust.otpublishers.headless.Public;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams;
import com.onetrust.otpublishers.headless.Public.DataModel.OTUXParams;
import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OTPublishersHeadlessSDK {

    private static final String PREFERENCES = "OTT_DEFAULT_USER";
    private static final String KEY_STARTED = "started";
    private static final String KEY_INTERACTED = "interacted";
    private static final String KEY_GROUPS = "groups";
    private static final String KEY_STATUS_PREFIX = "status_";
    public static final String EVENT_STATUS = "OTT_EVENT_STATUS";

    private static final List<OTEventListener> listeners = new ArrayList<>();

    private final Context context;
    private final SharedPreferences preferences;
    private OTUXParams otuxParams;

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        preferences = this.context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void startSDK(String domainUrl, String domainId, String languageCode, OTSdkParams params, OTCallback callback) {
        if (domainId == null || domainId.isEmpty() || languageCode == null || languageCode.isEmpty()) {
            callback.onFailure(new OTResponse("OT_ERROR", 1, "Missing application id or language", null));
            return;
        }
        if (params != null && params.getOTUXParams() != null) {
            otuxParams = params.getOTUXParams();
        }
        preferences.edit().putBoolean(KEY_STARTED, true).putString("language", languageCode).putString("appId", domainId).apply();
        // Success is reported at once on the caller's thread; OneTrust calls back only after its
        // data download ends.
        callback.onSuccess(new OTResponse("OT_SUCCESS", 0, "Consent data is kept on the device", null));
    }

    public void setOTUXParams(OTUXParams otuxParams) {
        this.otuxParams = otuxParams;
    }

    /** 1 = given, 0 = not given, -1 = the SDK has not been started. */
    public int getConsentStatusForGroupId(String groupId) {
        if (!preferences.getBoolean(KEY_STARTED, false)) {
            return -1;
        }
        // Any group id asked about is recorded for later choices; OneTrust answers -1 for a group
        // absent from its data.
        Set<String> groups = new HashSet<>(preferences.getStringSet(KEY_GROUPS, new HashSet<>()));
        if (groups.add(groupId)) {
            preferences.edit().putStringSet(KEY_GROUPS, groups).apply();
        }
        return preferences.getInt(KEY_STATUS_PREFIX + groupId, 0);
    }

    /** The banner is due until the user has made a choice. */
    public boolean shouldShowBanner() {
        return preferences.getBoolean(KEY_STARTED, false) && !preferences.getBoolean(KEY_INTERACTED, false);
    }

    public void addEventListener(OTEventListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    private List<OTEventListener> listeners() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    public void showBannerUI(AppCompatActivity activity) {
        for (OTEventListener listener : listeners()) {
            listener.onShowBanner();
        }
        showChoice(activity, false);
    }

    public void showPreferenceCenterUI(AppCompatActivity activity) {
        for (OTEventListener listener : listeners()) {
            listener.onShowPreferenceCenter();
        }
        showChoice(activity, true);
    }

    private void showChoice(AppCompatActivity activity, boolean preferenceCenter) {
        // One accept-or-reject-all dialog serves banner and preference center alike; no
        // per-category choice is offered, unlike OneTrust's preference center.
        new AlertDialog.Builder(activity)
                .setMessage("Tracking consent")
                .setPositiveButton("Accept all", (dialog, which) -> saveChoice(1, preferenceCenter, "accept_all"))
                .setNegativeButton("Reject all", (dialog, which) -> saveChoice(0, preferenceCenter, "reject_all"))
                .setCancelable(false)
                .show();
    }

    private void saveChoice(int status, boolean preferenceCenter, String interactionType) {
        // Only groups already asked about get the choice and a broadcast; OneTrust covers every
        // category in its data.
        Set<String> groups = preferences.getStringSet(KEY_GROUPS, new HashSet<>());
        SharedPreferences.Editor editor = preferences.edit().putBoolean(KEY_INTERACTED, true);
        for (String group : groups) {
            editor.putInt(KEY_STATUS_PREFIX + group, status);
        }
        editor.apply();
        for (String group : groups) {
            context.sendBroadcast(new Intent(group).putExtra(EVENT_STATUS, status).setPackage(context.getPackageName()));
        }
        for (OTEventListener listener : listeners()) {
            if (preferenceCenter) {
                listener.onHidePreferenceCenter();
            } else {
                listener.onHideBanner();
            }
            listener.allSDKViewsDismissed(interactionType);
        }
    }
}
