/*
 * Shows a web page for one order's return and lets that page's script hand control back to native
 * screens. Order data comes from the RegainReturnParameter the activity was started with. The page
 * calls redirectToClassicFlow to continue in the native return flow with its response. It calls
 * redirectToRegainSale to open the sale page on top of the home screen.
 */
package com.dornero.features.returns.regain

import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.core.app.TaskStackBuilder
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.features.shared.webview.AbstractWebViewActivity
import com.dornero.router.features.orders.returns.ReturnOrderLink
import com.dornero.router.features.orders.returns.ReturnOrderParameter
import com.dornero.router.features.orders.returns.regain.RegainReturnParameter
import com.dornero.router.features.shared.webview.WebViewParameter
import com.dornero.vpcore.route.getParameterFromActivity

internal class RegainReturnActivity : AbstractWebViewActivity() {

    /**
     * The parameter is read on first use, and the !! throws if the activity was started without a
     * RegainReturnParameter.
     */
    private val regainParameter by lazy {
        getParameterFromActivity<RegainReturnParameter>()!!
    }

    override fun getRoute(): WebViewParameter {
        // The order id is appended straight after the regain base URL, with nothing added between
        // them.
        val url = WebServiceUrls.getRegainUrl() + getRegainRoute().orderId
        return WebViewParameter.UrlWithBackStackParameter(url)
    }

    fun getRegainRoute(): RegainReturnParameter {
        return regainParameter
    }

    override fun shouldTrack(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exposes this activity's @JavascriptInterface methods to page script as a global object
        // named Android.
        webView.addJavascriptInterface(this, "Android")
    }

    /**
     * Called from page script, with the page's response forwarded unchanged as selectedProductsJson.
     */
    @JavascriptInterface
    fun redirectToClassicFlow(responseJson: String) {
        // The order fields are copied from the parameter this screen was opened with, and only the
        // product selection comes from the page.
        val parameter = ReturnOrderParameter(
            orderId = regainParameter.orderId,
            opName = regainParameter.opName,
            opCode = regainParameter.opCode,
            selectedProductsJson = responseJson
        )

        startActivity(
            router.createIntent(
                this,
                ReturnOrderLink(parameter)
            )
        )

        // Finishing this screen means going back from the classic flow skips the web page.
        finish()
    }

    @JavascriptInterface
    fun redirectToRegainSale() {
        val regainSaleIntent = RegainSaleActivity.Launcher.createIntent(this)

        // The new stack puts the home intent below the sale intent, so the sale page opens on top
        // of home.
        AndroidUtils.startTaskStack(
            this,
            TaskStackBuilder
                .create(this)
                .addNextIntent(homeIntentBuilderFactory.homeIntent(this))
                .addNextIntent(regainSaleIntent),
            noAnimation = true
        )
    }

    override fun shouldShowLoader(): Boolean = true

    override fun shouldEnableZoom(): Boolean = true

    override fun shouldUseSecureUrl() = false
}
