/*
 * Builds the signing headers for a member's requests. The request date comes from time since boot
 * plus a stored lag, formatted once and sent both as X-VP-Date and inside the Authorization value.
 * That value is the member id plus an HMAC of method, date and URL path keyed by the member's
 * token.
 */
package com.garrinia.authentication

import android.os.SystemClock
import com.garrinia.core.utils.CryptoUtils
import com.garrinia.core.utils.DateUtils
import com.garrinia.manager.PreferencesManager
import timber.log.Timber
import java.net.URL
import java.util.Date

internal object AuthHeaderBuilder {
    fun buildAuthorizationHeader(
        date: String,
        method: String,
        url: String,
        memberValidationResult: MemberValidationResult
    ): String = try {
        createAuthValue(
            URL(url), method, date,
            memberValidationResult.memberId,
            memberValidationResult.token
        )
    } catch (e: Exception) {
        // Failures such as a malformed URL are logged, and a fixed placeholder string is returned
        // instead of throwing, so the request still gets an Authorization header.
        Timber.e(e, "Can't build auth String : ${e.message}")
        "cant_build_auth_string"
    }

    fun buildStringToSign(path: String, method: String, date: String): String {
        val buf = StringBuilder()
        // For method "GET", date D and path "/a/b" this yields "GET\nD\n/a/b". The host and query
        // string are not part of the signed text, because only URL.path is passed in.
        buf.append(method).append('\n').append(date).append('\n').append(path)
        return buf.toString()
    }

    fun buildAuthHeaders(
        url: String,
        method: String,
        memberValidationResult: MemberValidationResult
    ): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // The same formatted string goes into both headers, so the date the server reads matches
        // the date that was signed.
        val headerDate = getServerDate().let(DateUtils::formatIsoDateTime)

        result[HEADER_AUTHORIZATION] = buildAuthorizationHeader(headerDate, method, url, memberValidationResult)
        result[X_VP_DATE] = headerDate

        return result
    }

    /**
     * Uses SystemClock.elapsedRealtime, which counts from device boot rather than the wall clock,
     * and adds the lag kept in preferences.
     */
    fun getServerDate(): Date = Date(SystemClock.elapsedRealtime() + PreferencesManager.getDateLag())

    fun createAuthValue(url: URL, method: String, date: String, memberId: String, token: String): String {
        val toSign = buildStringToSign(url.path, method, date)
        return "VPMWS " + memberId + ":" + CryptoUtils.hmacSha256Base64(toSign, token)
    }

    private const val HEADER_AUTHORIZATION = "Authorization"
    private const val X_VP_DATE = "X-VP-Date"
}
