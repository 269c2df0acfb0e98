/*
 * Steers the payment WebView and reports page progress and payment outcomes as WebViewEvent values
 * in a LiveData. Both shouldOverrideUrlLoading overloads go through handleUrl, which checks three
 * cases in order. First, a URL that fully matches the success regex stops loading, and its query
 * parameters are posted. Second, a supported deep-link URL carrying a non-blank url parameter has
 * that value posted. Third, app schemes, intent URIs and other non-http schemes are opened outside
 * the WebView. The success regex has to be set before the result page loads, because until then no
 * URL counts as success.
 */
package com.garrinia.payment.feature.presentation

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.fromUri
import com.dornero.vpcore.route.Router
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.features.deeplink.DeepLinkUri
import com.garrinia.payment.feature.ui.WebViewEvent
import timber.log.Timber
import java.net.URL
import java.net.URLDecoder

internal class PaymentWebViewClient(
    private val router: Router
) : WebViewClient() {

    /**
     * Page callbacks write this with setValue and handleUrl writes it with postValue. Either way,
     * observers receive events on the main thread.
     */
    private val mutableWebViewState: MutableLiveData<WebViewEvent> = MutableLiveData()
    val webViewState: LiveData<WebViewEvent>
        get() = mutableWebViewState

    private var _okRegex: Regex? = null

    private var _koRegex: Regex? = null

    fun setOkRegex(okRegex: Regex) {
        // The first call wins, so once set, the regex cannot be replaced.
        if (_okRegex != null) {
            return
        }
        _okRegex = okRegex
    }

    fun setKoRegex(koRegex: Regex) {
        if (_koRegex != null) {
            return
        }
        _koRegex = koRegex
    }

    override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
        // Returning true for back keeps the WebView from handling it, and every other key gets the
        // default behaviour.
        if (event != null && event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.shouldOverrideKeyEvent(view, event)
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        // A null result from handleUrl means the URL is not claimed, so the default decision
        // applies.
        return handleUrl(view, url) ?: super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        mutableWebViewState.value = WebViewEvent.PageStarted
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        mutableWebViewState.value = WebViewEvent.PageFinished
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // This is the string-based overload, and it routes exactly like the request-based one.
        return handleUrl(view, url) ?: super.shouldOverrideUrlLoading(view, url)
    }

    /**
     * true stops the WebView from loading the URL, while null leaves the decision to the default.
     */
    private fun handleUrl(view: WebView, url: String): Boolean? = when {
        // Regex.matches requires the whole URL to match, not a substring.
        url.isNotEmpty() && matchesOkRegex(url) -> {
            finishWithParams(view, url)
            true
        }
        isCallbackUrl(url) -> {
            mutableWebViewState.postValue(WebViewEvent.UrlReceived(extractUrl(url)))
            true
        }
        else -> {
            // takeIf turns false into null, so plain http(s) URLs load inside the WebView.
            handleUri(view.context, Uri.parse(url)).takeIf { useExternalApp -> useExternalApp }
        }
    }

    private fun isCallbackUrl(url: String?): Boolean {
        // A supported scheme only counts as a callback when extractUrl finds a non-blank value.
        // Otherwise the URL falls through to handleUri.
        return url != null && DeepLinkUri.isSupportedScheme(Uri.parse(url)) && extractUrl(url).isNotBlank()
    }

    /**
     * While the regex is unset, no URL matches.
     */
    private fun matchesOkRegex(url: String): Boolean = _okRegex?.matches(url) ?: false

    private fun extractUrl(url: String): String {
        // Single quotes are removed, so url='abc' gives abc. A missing parameter yields an empty
        // string.
        return Uri.parse(url).getQueryParameter(PaymentWebViewConstants.CALLBACK_URL_KEY)?.replace("'", "") ?: ""
    }

    private fun parseQuery(url: String): MutableMap<String, String> {
        val parameters: MutableMap<String, String> = HashMap()
        // The query is split on &, and each pair is URL-decoded. For example, a=1&b&c=x%20y gives
        // a→1, b→"" (the separator defaults to the pair length) and c→"x y". A repeated key keeps
        // its last value.
        val query = URL(url).query
        query?.split("&")?.forEach {
            val separator = it.indexOf("=").takeIf { index -> index >= 0 } ?: it.length
            val key = URLDecoder.decode(it.substring(0, separator), Charsets.UTF_8.name())
            val value = URLDecoder.decode(it.substring(minOf(separator + 1, it.length)), Charsets.UTF_8.name())
            parameters[key] = value
        }
        return parameters
    }

    /**
     * The order matters because app schemes and intent URIs must be caught before the non-http
     * catch-all. http(s) returns false.
     */
    private fun handleUri(context: Context, uri: Uri): Boolean = when {
        isKnownScheme(uri) -> openDeepLink(context, uri)
        isIntentUri(uri) -> openIntentUrl(context, uri)
        !isHttpUrl(uri) -> openExternalApp(context, uri)
        else -> false
    }

    /**
     * Compares the URI scheme, ignoring case, against each scheme from getAppSchemes.
     */
    private fun isKnownScheme(uri: Uri): Boolean = DeepLinkScheme.getAppSchemes().any { it.value.equals(uri.scheme, true) }

    private fun openDeepLink(context: Context, uri: Uri): Boolean {
        // An unmapped link is only logged. true is still returned, so the WebView never loads the
        // app-scheme URL itself.
        try {
            router.route(context, UriDeepLink.fromUri(uri))
        } catch (e: NoDeepLinkMapperException) {
            Timber.e(e, uri.toString())
        }
        return true
    }

    private fun isHttpUrl(uri: Uri): Boolean =
        uri.scheme != null && (uri.scheme!!.equals("http", true) || uri.scheme!!.equals("https", true))

    private fun openExternalApp(context: Context, uri: Uri): Boolean {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
            // ACTION_VIEW hands the URI to whichever app handles its scheme. If no app does, the
            // error is logged and the URL still counts as handled.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
        return true
    }

    private fun isIntentUri(uri: Uri) = uri.scheme.equals("intent", true)

    private fun openIntentUrl(context: Context, uri: Uri): Boolean {
        val detailsRegex = "intent://(.*)#Intent;(.*);end;?".toRegex()
        val matchDetails = detailsRegex.find(uri.toString()) ?: return false
        val matchGroups = matchDetails.groups
        val url = matchGroups[1]!!.value
        val details = matchGroups[2]!!.value.split(';')
        val detailsMap = LinkedHashMap<String, String>().apply {
            details.forEach {
                val split = it.split('=')
                put(split[0], split[1])
            }
        }
        // Without both scheme and package the target cannot be rebuilt. The result is false, and
        // the WebView gets the URL.
        val scheme = detailsMap["scheme"] ?: return false
        val packageName = detailsMap["package"] ?: return false
        try {
            // setPackage limits the view intent to the named app. If that app is missing, the
            // error is logged and the URL is still consumed.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://$url")).setPackage(packageName)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
        return true
    }


    private object PaymentWebViewConstants {
        /**
         * Names the query parameter that carries the callback value in deep-link URLs.
         */
        const val CALLBACK_URL_KEY = "url"
    }

    private fun finishWithParams(view: WebView, url: String) {
        // Loading stops before the parameters are posted, so the success page itself is not
        // rendered.
        view.stopLoading()
        mutableWebViewState.postValue(WebViewEvent.ParametersReceived(parseQuery(url)))
    }
}
