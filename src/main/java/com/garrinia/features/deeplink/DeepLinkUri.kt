package com.garrinia.features.deeplink

import android.net.Uri
import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.fromUriString
import com.dornero.vpcore.route.link.deeplink.UriDeepLink

class DeepLinkUri(private val scheme: String) {

    companion object {

        @JvmStatic
        val schemes: List<String> = DeepLinkScheme.appSchemes.map { it.value }

        @JvmStatic
        fun isSupportedScheme(uri: Uri?): Boolean {
            // A null uri or a null scheme gives false. Otherwise the scheme must exactly match one
            // of the appSchemes values, case included.
            return uri != null && schemes.contains(uri.scheme)
        }

        @JvmStatic
        fun isMarketplaceLink(deeplink: Uri): Boolean {
            return "marketplace".equals(deeplink.host, ignoreCase = true)
        }

        fun isFlashProductLink(deepLinkUrl: String?): Boolean {
            if (deepLinkUrl.isNullOrEmpty()) return false

            val uri = Uri.parse(deepLinkUrl)
            return listOf("fp", "specialfp", "specialcatalog", "operation").contains(uri.host)
        }

        fun isSpecialHomeLink(deeplink: Uri): Boolean {
            return "specialhome".equals(deeplink.host, ignoreCase = true)
        }
    }

    fun getOperationLink(operationCode: Int) = UriDeepLink.fromUriString("$scheme://operation/$operationCode")

    fun getCreationLink(): Uri = Uri.parse("$scheme://creation")
}
