/*
 * Web view screen built on AbstractWebViewActivity, with tracking, a loader and the secure URL
 * setting turned on. Its route comes from the launching intent, and after the base onCreate it
 * only sets the status bar color.
 */
package com.garrinia.marketplace.order.details

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dornero.router.features.shared.webview.WebViewParameter
import com.dornero.vpcore.route.requireParameterFromIntent
import com.garrinia.R
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.features.shared.webview.AbstractWebViewActivity

class MktContactWebViewActivity : AbstractWebViewActivity() {
    override fun shouldTrack() = true
    override fun shouldShowLoader() = true
    override fun shouldUseSecureUrl() = true
    /**
     * The web view parameter is read from the intent that started this activity each time the
     * route is asked for.
     */
    override fun getRoute(): WebViewParameter = intent.requireParameterFromIntent()

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Status bar color
        val statusBarColor = when {
            // Large screens get the primary dark color; every other screen gets white.
            ResourceUtils.isLargeScreen(this) -> ContextCompat.getColor(this, R.color.color_primary_dark)
            else -> ContextCompat.getColor(this, R.color.white)
        }
        window.statusBarColor = statusBarColor
    }
}
