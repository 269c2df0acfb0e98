/*
 * Reads acquisition data from a launch URI and records it. handleLaunchUri takes a partner id from
 * the URI path and UTM values from the query, sends them to Mixpanel acquisition tracking, fires a
 * widget-click event when the source is a widget, and stores the partner id as both the operation
 * id and the partner id. resetTracking writes the empty version of the same data, with zero ids
 * and null fields, to those same places.
 */
package com.garrinia.features.init.launcher

import android.content.Context
import android.net.Uri
import com.garrinia.core.utils.CollectionUtils
import com.garrinia.core.utils.UrlUtils
import com.garrinia.manager.PreferencesManager
import com.garrinia.manager.UserSettings
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2
import timber.log.Timber

@Suppress("MagicNumber")
object LauncherHelper {

    fun resetTracking(context: Context) {
        // Reset acquisition tracking with empty data
        MixPanelManager.getInstance(context).trackAcquisition(0, null, null, null, null, null, null)

        // Reset informations from UserSettings and PreferencesManager
        val userSetting = UserSettings
        userSetting.setOperationCode(null)
        userSetting.setOperationId(0)
        PreferencesManager.setPartnerId(0)
    }

    private fun trackWidgetSource(context: Context, uri: Uri) {
        // The default is an empty string, so a URI without a source parameter never matches
        // "widget".
        if (UrlUtils.getQueryParameter(uri, "source", "") == "widget") {
            MixpanelEvent2.EventBuilder
                .widgetClick(uri)
                .track(context)
        }
    }

    fun handleLaunchUri(context: Context, launchUri: Uri) {
        // Try to retrieve partnerId from the URI path
        var partnerId = 0
        val uriPath = splitUriPath(launchUri)
        // The id is the segment right after a "partnerid" segment, matched ignoring case. For
        // example, "PartnerId/42/x" gives index 0, and segment "42" is parsed. The size check
        // stops a trailing "partnerid" with nothing after it from indexing past the end.
        val partnerIdIndex = CollectionUtils.indexOfIgnoreCase(uriPath, "partnerid")
        if (partnerIdIndex != -1 && uriPath.size > partnerIdIndex + 1) {
            try {
                // If the segment is not numeric, the parse throws and the error is logged.
                // partnerId then stays 0, the same value resetTracking stores.
                partnerId = UrlUtils.normalize(uriPath[partnerIdIndex + 1]).toInt()
                Timber.d("Partnerid retrieve from launch URI : %s", partnerId)
            } catch (e: Exception) {
                Timber.e(e, "Unable to retrieve Partnerid from URI %s", launchUri)
            }
        }

        // Tracking marketing data
        val utmSource = UrlUtils.getQueryParameter(launchUri, "utm_source", null)
        val utmCampaign = UrlUtils.getQueryParameter(launchUri, "utm_campaign", null)
        val utmMedium = UrlUtils.getQueryParameter(launchUri, "utm_medium", null)
        val utmTerm = UrlUtils.getQueryParameter(launchUri, "utm_term", null)
        val utmContent = UrlUtils.getQueryParameter(launchUri, "utm_content", null)
        MixPanelManager.getInstance(context).trackAcquisition(
            partnerId,
            null,
            utmSource,
            utmCampaign,
            utmMedium,
            utmTerm,
            utmContent
        )

        // Tracking "source" parameter
        trackWidgetSource(context, launchUri)

        // Save informations from UserSettings and PreferencesManager
        val userSetting = UserSettings
        userSetting.setOperationCode(null)
        userSetting.setOperationId(partnerId)
        PreferencesManager.setPartnerId(partnerId)
    }

    private fun splitUriPath(uri: Uri): Array<String> {
        return uri.host
            ?.let { host -> "${host}${uri.encodedPath}".split("/".toRegex()) }
            ?.dropLastWhile { it.isEmpty() }
            ?.toTypedArray()
            ?: emptyArray()
    }
}
