/*
 * Receives broadcast intents and acts only on the notification-clicked action. For that action it
 * reads a numeric partner id and several campaign extras, decodes them with UrlUtils, stores the
 * partner id in PreferencesManager and reports the acquisition through MixPanelManager. Any other
 * action is ignored.
 */
package com.dornero.vpcore.notification.accengage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrinia.core.utils.UrlUtils;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;

import timber.log.Timber;

/**
 * Broadcast Receiver to handle Ad4Screen notifications response
 */
public class A4SNotificationHandlerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        final String intentAction = intent.getAction();
        // Calling equalsIgnoreCase on the constant tolerates a null action, which simply fails the
        // check.
        if ("com.ad4screen.sdk.intent.action.CLICKED".equalsIgnoreCase(intentAction)) {
            // Stays 0 when reading or parsing the extra throws; the exception is logged, and 0 is
            // still stored and tracked below.
            int partnerid = 0;
            try {
                final String partnerIdFromNotif = intent.getStringExtra("partnerid");
                partnerid = Integer.parseInt(UrlUtils.decode(partnerIdFromNotif));
                Timber.d("Partnerid retrieve from Notification : %s", partnerid);
            } catch (Exception e) {
                Timber.e(e, "Unable to retrieve Partnerid from notification %s", intent.getData());
            }

            // Unlike the utm extras, xto is passed on without UrlUtils decoding.
            final String xto = intent.getStringExtra("xto");
            final String utm_source = UrlUtils.decode(intent.getStringExtra("utm_source"));
            final String utm_campaign = UrlUtils.decode(intent.getStringExtra("utm_campaign"));
            final String utm_medium = UrlUtils.decode(intent.getStringExtra("utm_medium"));
            final String utm_term = UrlUtils.decode(intent.getStringExtra("utm_term"));
            final String utm_content = UrlUtils.decode(intent.getStringExtra("utm_content"));
            PreferencesManager.setPartnerId(partnerid);
            MixPanelManager.getInstance(context).trackAcquisition(partnerid, xto, utm_source, utm_campaign, utm_medium, utm_term, utm_content);
        }
    }
}
