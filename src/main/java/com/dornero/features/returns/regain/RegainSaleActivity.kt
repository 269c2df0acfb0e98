/*
 * Shows the web sale page at a fixed URL with no per-order data, with tracking off and the loader
 * and zoom on. RegainReturnActivity opens it through Launcher.createIntent.
 */
package com.dornero.features.returns.regain

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.features.shared.webview.AbstractWebViewActivity
import com.dornero.router.features.shared.webview.WebViewParameter

internal class RegainSaleActivity : AbstractWebViewActivity() {

    override fun getRoute(): WebViewParameter {
        val url = WebServiceUrls.getRegainSaleUrl()
        return WebViewParameter.UrlWithBackStackParameter(url)
    }

    override fun shouldTrack(): Boolean = false

    override fun shouldShowLoader(): Boolean = true

    override fun shouldEnableZoom(): Boolean = true

    companion object Launcher {

        /**
         * The intent carries no extras because getRoute needs no parameter.
         */
        fun createIntent(
            activity: AppCompatActivity
        ): Intent = Intent(activity, RegainSaleActivity::class.java)
    }

    override fun shouldUseSecureUrl() = false
}
