/*
 * Sends a user-tracking hit to a configured URL, tagging it with the member id and, when allowed,
 * the device advertising id. trackUser builds the request inside the callback of
 * fetchAdvertisingInfo. When Google Play services are available, that callback runs on a new
 * background thread; otherwise it runs immediately on the caller's thread. The finished URL is
 * queued through RequestsManager under the "TagCommander" tag.
 */
package com.garrinia.tracking;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GoogleApiAvailability;
import com.garrinia.R;
import com.garrinia.core.request.RequestsManager;
import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.model.Member;
import com.garrinia.ws.StringAnalyticsRequest;

public class TagCommanderTracking {

    public static void trackUser(final Context context, final Member member) {
        final String tagCommanderUrl = WebServiceUrls.getTagCommanderUrl2();
        // With no URL configured, nothing is sent and the advertising id is never looked up.
        if (TextUtils.isEmpty(tagCommanderUrl)) {
            return;
        }
        // The application context is used for the lookup, but the callback still reads the string
        // resource and request queue through the caller's context.
        fetchAdvertisingInfo(context.getApplicationContext(), new GetAdvertisingInfosCallback() {
            @Override
            public void onAdvertisingInfo(AdvertisingIdClient.Info adInfo) {
                String advertisingId = null;

                // A missing info object or one with limited ad tracking leaves advertisingId null,
                // so no real id is sent for users who opted out.
                if (adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {
                    advertisingId = adInfo.getId();
                }

                String adOtMobEnvironment = context.getString(R.string.adotmob_environment);

                Uri.Builder uriBuilder = Uri.parse(tagCommanderUrl).buildUpon()
                    .appendQueryParameter("user_id", String.valueOf(member.memberId))
                    .appendQueryParameter("device_id", advertisingId)
                    .appendQueryParameter("env_channel", "android")
                    .appendQueryParameter("env_work", adOtMobEnvironment);
                StringAnalyticsRequest tagCommanderRequest = new StringAnalyticsRequest(uriBuilder.build().toString());
                RequestsManager.getInstance(context).addRequest(tagCommanderRequest, "TagCommander");
            }
        });
    }

    /**
     * Always reports exactly once through the callback, passing null when Play services are
     * unavailable or the lookup fails.
     */
    public static void fetchAdvertisingInfo(final Context context, final GetAdvertisingInfosCallback callback) {
        // 0 means Google Play services are available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == 0) {
            // getAdvertisingIdInfo blocks and cannot run on the main thread, so it gets a
            // dedicated thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        callback.onAdvertisingInfo(adInfo);
                    } catch (Exception e) {
                        callback.onAdvertisingInfo(null);
                    }
                }
            }.start();

        } else {
            callback.onAdvertisingInfo(null);
        }
    }

    public interface GetAdvertisingInfosCallback {

        void onAdvertisingInfo(AdvertisingIdClient.Info adInfo);
    }
}
