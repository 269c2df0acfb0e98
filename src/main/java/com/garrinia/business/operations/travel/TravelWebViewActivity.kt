/*
 * Shows a routed web page with tracking on and the cart menu hidden, and lets page scripts set the
 * toolbar title. The page parameter is read from the launching intent, and the activity registers
 * itself as a script bridge once the base class has been created.
 */
package com.garrinia.business.operations.travel

import android.os.Bundle
import android.webkit.JavascriptInterface
import com.dornero.router.features.shared.webview.WebViewParameter
import com.dornero.vpcore.route.requireParameterFromIntent
import com.garrinia.features.shared.webview.AbstractWebViewActivity
import com.garrinia.vpcore.theme.res.getAppLogo

class TravelWebViewActivity : AbstractWebViewActivity() {

    override fun shouldTrack() = true

    override fun isUrlRoute() = true

    override fun shouldShowCartMenu() = false

    override fun getRoute(): WebViewParameter = intent.requireParameterFromIntent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Page scripts see this activity's @JavascriptInterface methods as the global object
        // Android, e.g. Android.updateHeader("Flights").
        webView.addJavascriptInterface(this, "Android")
    }

    @JavascriptInterface
    fun updateHeader(title: String?) {
        // A null title is ignored; otherwise the toolbar shows the app logo beside the title.
        title?.let { loadToolbarIcon(getAppLogo(), title) }
    }
}
