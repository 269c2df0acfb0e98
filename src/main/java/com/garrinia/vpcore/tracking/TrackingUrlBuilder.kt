/*
 * Adds Mixpanel super properties, the Mixpanel distinct id and a OneTrust consent string to an
 * outgoing URL. buildTrackingUrl picks one of three forms: for an externalUrl whose host matches a
 * travel keyword the consent goes inside mp_properties, for a search-engine fragment the values
 * are appended as raw text, and otherwise each value goes in its own query parameter. All three
 * values are recomputed through getters on every access, reading the Mixpanel singleton and a new
 * OneTrust SDK instance.
 */
package com.garrinia.vpcore.tracking

import android.content.Context
import android.net.Uri
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.garrinia.core.utils.StringUtils
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager
import com.garrinia.vpcore.tracking.model.TrackingCategory
import com.garrinia.vpcore.tracking.onetrust.toGroupId

class TrackingUrlBuilder(val context: Context) {

    private val mixpanelManager: MixPanelManager
        get() = MixPanelManager.getInstance(context)

    /**
     * The external check runs first, so a URL with both a matching externalUrl and a search-engine
     * fragment is treated as external.
     */
    fun buildTrackingUrl(baseUrl: String): String {
        val uri = Uri.parse(baseUrl)

        return when {
            uri.isExternalUrl() -> appendTrackingParamsWithConsent(uri)
            uri.isSearchEngineUrl() -> appendTrackingParams(uri)
            else -> uri.appendQueryParams(
                encodedProperties = encodedProperties,
                distinctId = distinctId,
                otConsentString = consentString,
            )
        }
    }

    /**
     * Append the traffic data as raw text to the end of the url.
     *
     * The parameters are not encoded, so they stay part of the search engine fragment.
     */
    private fun appendTrackingParams(uri: Uri): String {
        // Raw appending keeps the values after the fragment marker, so a URL ending in
        // #/VPV_SEARCHENGI?q=x comes out ending in
        // q=x&mp_properties=...&otConsentString=...&distinct_id=....
        return with(StringBuilder()) {
            appendExistingUrl(uri)
            appendEncodedProperties(encodedProperties)
            consentString?.let { appendConsentString(it) }
            appendDistinctId(distinctId)
            toString()
        }
    }

    /**
     * Append the traffic data to the url.
     *
     * The consent string is added to the value of the mp_properties query parameter.
     */
    private fun appendTrackingParamsWithConsent(uri: Uri): String {
        val otConsentString = consentString
        // The whole string, consent pair included, becomes the single mp_properties value, so
        // appendQueryParameter percent-encodes its & and =, and no separate otConsentString
        // parameter is added.
        val encodedProperties = encodedProperties + "&${OT_CONSENT_STRING_KEY}=$otConsentString"
        return uri.appendQueryParams(
            encodedProperties = encodedProperties,
            distinctId = distinctId,
            otConsentString = null
        )
    }

    private fun Uri.appendQueryParams(
        encodedProperties: String,
        distinctId: String,
        otConsentString: String?,
    ): String {
        return buildUpon()
            .appendQueryParameter(MP_PROPERTIES_KEY, encodedProperties)
            .also { builder ->
                otConsentString?.let { builder.appendQueryParameter(OT_CONSENT_STRING_KEY, it) }
            }
            .appendQueryParameter(DISTINCT_ID_KEY, distinctId)
            .toString()
    }

    /**
     * False when there is no externalUrl parameter or it has no host; otherwise true if the host
     * contains any keyword as a substring.
     */
    private fun Uri.isExternalUrl(): Boolean {
        val urlQueryParam: String? = getQueryParameter("externalUrl")
        val host = urlQueryParam?.let { Uri.parse(it).host }
        return host?.let { TravelKeywords.keywords.any(it::contains) } ?: false
    }

    private fun Uri.isSearchEngineUrl(): Boolean = fragment?.startsWith(SES_PATH) ?: false

    private fun StringBuilder.appendExistingUrl(uri: Uri): StringBuilder {
        return append(uri.toString())
    }

    private fun StringBuilder.appendDistinctId(distinctId: String) = apply {
        append("&$DISTINCT_ID_KEY=$distinctId")
    }

    private fun StringBuilder.appendConsentString(consentString: String) = apply {
        append("&${OT_CONSENT_STRING_KEY}=$consentString")
    }

    private fun StringBuilder.appendEncodedProperties(encodedProperties: String) = apply {
        append("&${MP_PROPERTIES_KEY}=$encodedProperties")
    }

    private val distinctId: String
        get() = mixpanelManager.distinctId

    private val consentString: String
        get() {
            val sdk = OTPublishersHeadlessSDK(context)
            return TrackingCategory.values().joinToString(separator = ",") { category ->
                val groupId = category.toGroupId()
                // Any status other than 1 is reported as 0, so two groups a and b with statuses 1
                // and -1 give a:1,b:0.
                val status = sdk.getConsentStatusForGroupId(groupId).takeIf { it == 1 } ?: 0
                "$groupId:$status"
            }
        }

    private val encodedProperties: String
        get() = StringUtils.encodeBase64(mixpanelManager.getSuperProperties(false).toString(), 10)

    private companion object {
        private const val DISTINCT_ID_KEY = "distinct_id"
        private const val MP_PROPERTIES_KEY = "mp_properties"
        private const val OT_CONSENT_STRING_KEY = "otConsentString"
        private const val SES_PATH = "/VPV_SEARCHENGI?"
    }
}
