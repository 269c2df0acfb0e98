/*
 * Shows help in a WebView, loading the secure contact URL when the route's url is "contact" and
 * otherwise the knowledge base URL. In knowledge base mode the view starts invisible. Once the
 * page loads, a script hides the mainNav element and its callback reveals the view.
 */
package com.garrinia.help

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.dornero.router.features.shared.webview.WebViewParameter
import com.dornero.router.features.shared.webview.WebViewParameter.UrlWithIconParameter
import com.dornero.vpcore.route.getParameterFromActivity
import com.garrinia.R
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.features.shared.webview.AbstractWebViewActivity
import com.garrinia.ui.widget.LoadedListener

class HelpAndContactsActivity : AbstractWebViewActivity(), LoadedListener {

    override fun getRoute(): WebViewParameter {
        val url = if (isContactMode) {
            WebServiceUrls.getSrmUrl() ?: ""
        } else {
            WebServiceUrls.getKnowledgeBaseUrl() ?: ""
        }
        return UrlWithIconParameter(url = url, iconUrl = null)
    }

    override fun isUrlRoute(): Boolean = true

    override fun shouldUseSecureUrl(): Boolean = isContactMode

    override fun shouldShowLoader(): Boolean = true

    override fun shouldTrack(): Boolean = true

    override fun onLoaded() {
        hideMainNav()
    }

    /**
     * Read lazily from the route parameter. "contact" is the text HelpSelectorActivity passes to
     * HelpAndContactsLink for its contact page, while "help" or a missing parameter selects the
     * knowledge base.
     */
    private val contactMode by lazy {
        getParameterFromActivity<UrlWithIconParameter>()?.url == "contact"
    }

    private val isContactMode: Boolean
        get() = contactMode

    private fun hideMainNav() {
        // The script's return value is ignored. showWebView runs as the evaluation callback, so
        // the page becomes visible only after mainNav has been hidden.
        webView.evaluateJavascript(
            """
            javascript:(function() {
                document.getElementById('mainNav').style.display="none";
            })()
        """, this::showWebView
        )
    }

    private fun showWebView(result: String?) {
        webView?.visibility = View.VISIBLE
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureStatusBar()
        if (!isContactMode) {
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this, R.color.white)))
            // The listener and the INVISIBLE state are set only here, so the hide-then-reveal step
            // in onLoaded happens in knowledge base mode only.
            webView.setLoadedListener(this)
            // Hide the WebView for this case only
            webView.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("InlinedApi")
    private fun configureStatusBar() {
        // Large screens skip this and keep the window's current status bar settings.
        if (!ResourceUtils.isLargeScreen(this)) {
            val window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        }
    }

    override fun getTrackingScreenName(): String {
        return "Aide et Contact"
    }

}
