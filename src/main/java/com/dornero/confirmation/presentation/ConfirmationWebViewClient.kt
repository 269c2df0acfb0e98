/*
 * Keeps the WebView on the host of the URL last given to setCurrentUrl and publishes links to any
 * other host as one-shot Uri events. Both shouldOverrideUrlLoading overloads compare hosts through
 * isSameHost. Until setCurrentUrl runs, currentUrl is null, so every link counts as foreign.
 */
package com.dornero.confirmation.presentation

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LiveData
import com.garrinia.core.base.livedata.SingleLiveEvent

class ConfirmationWebViewClient : WebViewClient() {

    private val urlEvents = SingleLiveEvent<Uri>()
    fun getUrlEvents(): LiveData<Uri> = urlEvents

    /**
     * Returns false when either host is null or blank, so two URIs without a host never match.
     */
    fun isSameHost(uri1: Uri?, uri2: Uri?): Boolean =
        uri1?.host?.isBlank() == false &&
                uri2?.host?.isBlank() == false &&
                uri1.host == uri2.host

    var currentUrl: Uri? = null
        private set

    fun setCurrentUrl(url: String) {
        currentUrl = Uri.parse(url)
    }

    // Pages on the current host load in the WebView; any other link is handed out through urlEvents.
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return if (isSameHost(request?.url, currentUrl)) {
            false
        } else {
            request?.url?.let { urlEvents.value = it }
            true
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        // A null url returns false, so the WebView loads it itself and no event is sent.
        return url?.let {
            if (isSameHost(Uri.parse(url), currentUrl)) {
                false
            } else {
                val uri = Uri.parse(url)
                urlEvents.value = uri
                true
            }
        } ?: false
    }
}
