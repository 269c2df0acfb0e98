/*
 * Appends to a URL the member id, site id and a time stamp, plus an s parameter computed by
 * CryptoUtils.hmacSha256Base64 from a request string and the member token.
 */
package com.garrinia.ws

import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import com.garrinia.core.utils.CryptoUtils
import com.garrinia.core.utils.StringUtils
import com.garrinia.datasource.MemberStore
import com.garrinia.utils.AppVersion
import com.garrinia.vpcore.validation.DateLagStorage
import java.util.Date

class SecureUrlProvider(private val dateLagStore: DateLagStorage) {

    private fun createUrlAuthorizationString(url: String, memberId: Int, siteId: Int, urlDate: Long): String {
        return "GET\n$url/$memberId/$siteId/$urlDate"
    }

    /**
     * Sum of SystemClock.elapsedRealtime and dateLagStore.dateLag, read again on each access.
     */
    private val currentServerDate: Date
        get() = Date(SystemClock.elapsedRealtime() + dateLagStore.dateLag)

    fun buildSignedUrl(memberId: Int, siteId: Int, token: String, baseUrl: String): Uri.Builder {
        var uriBuilder: Uri.Builder = Uri.parse(baseUrl).buildUpon()
        // Without a nonzero member id, a nonzero site id and a non-empty token, the builder for
        // baseUrl is returned unsigned.
        if (memberId != 0 && siteId != 0 && !TextUtils.isEmpty(token)) {
            val path = StringUtils.substringFromNthChar(baseUrl, '/', 3)
            val urlDate = currentServerDate.time
            // Example: path /p, member 5, site 7 and time 1000 sign GET, a newline, then
            // /p/5/7/1000, and the URL gets /5/7/1000?s=<signature> appended.
            val authorization = createUrlAuthorizationString(path, memberId, siteId, urlDate)
            val encodedAuthorizationToken = CryptoUtils.hmacSha256Base64(authorization, token)
            uriBuilder = uriBuilder
                    .appendPath(memberId.toString())
                    .appendPath(siteId.toString())
                    .appendPath(urlDate.toString())
                    .appendQueryParameter("s", encodedAuthorizationToken)
        }
        return uriBuilder
    }

    /**
     * Generates the secure url
     *
     * @param baseUrl the base url
     */
    fun generateSecureUrl(baseUrl: String?): String? {
        val member = MemberStore.getMember()
        var secureUrl = baseUrl
        // A null baseUrl gives null and no stored member gives baseUrl unchanged; otherwise mapp
        // is added even when signing was skipped.
        if (member != null && baseUrl != null) {
            secureUrl = buildSignedUrl(member.memberId, member.siteId, member.token, baseUrl)
                    .appendQueryParameter("mapp", AppVersion.getVersion())
                    .toString()
        }
        return secureUrl
    }
}
