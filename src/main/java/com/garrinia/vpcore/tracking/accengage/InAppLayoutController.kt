/*
 * Prepares a custom Accengage in-app layout: it loads a rebuilt URL into the web view, routes
 * overlay taps to the in-app's click handling, pads the toolbar below the status bar and makes its
 * navigation button track a close event and dismiss the message. The layout must contain webview,
 * webview_overlay and toolbar views, and the web view and overlay are touched only when the in-app
 * carries a display URL.
 */
package com.garrinia.vpcore.tracking.accengage

import android.content.Context
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.ad4screen.sdk.InApp
import com.garrinia.core.utils.StringUtils
import com.garrinia.vpcore.tracking.R
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2.EventBuilder

/**
 * Controller for custom inapp layout
 */
class InAppLayoutController(private val inApp: InApp) {

    /**
     * Setup UI for the layout
     */
    fun setupLayout() {
        val url: String? = inApp.customParameters[ACCENGAGE_URL_KEY] as String?
        val layout = inApp.layout

        if (url != null) {
            val uri = Uri.parse(url)
            val webUri = Uri.Builder()
                .scheme(uri.scheme)
                .authority(uri.authority)
                .path(uri.path)
                .appendQueryParameter(WEBVIEW_ID_PARAMETER_KEY, uri.getQueryParameter(WEBVIEW_ID_PARAMETER_KEY))
                .build()
            val webView = layout.findViewById<WebView>(R.id.webview)

            webView.loadUrl(webUri.toString())

            layout.findViewById<View>(R.id.webview_overlay).setOnClickListener(::onOverlayClick)
        }

        // Toolbar insets
        val toolbar = layout.findViewById<Toolbar>(R.id.toolbar)
        // Status bar padding is added only while the layout's fullscreen flag is clear.
        if ((ViewCompat.getWindowSystemUiVisibility(layout) and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            toolbar.setPadding(0, getStatusBarHeight(toolbar.context), 0, 0)
        }
        toolbar.setNavigationOnClickListener { onCloseClick(layout) }
    }

    /**
     * Triggers when user clicks on the overlay
     */
    private fun onOverlayClick(view: View) {
        inApp.handleClick()
    }

    /**
     * Triggers when user clicks on the close button
     *
     * @param view the in-app layout
     */
    private fun onCloseClick(view: View) {
        val context = view.context
        // The layout id is empty, so the tracked label is the format text with nothing after it.
        sendCloseEvent("", context)
        inApp.dismiss()
    }

    private fun createClickEvent(format: String, arg: String): EventBuilder {
        return EventBuilder.clickEvent(StringUtils.format(format, arg))
    }

    private fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the dimension is not found, which gives no padding.
        val statusBarHeightId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (statusBarHeightId > 0) {
            context.resources.getDimensionPixelSize(statusBarHeightId)
        } else {
            0
        }
    }

    private fun sendCloseEvent(layoutId: String, context: Context) {
        createClickEvent("Close In-app Notification %s", layoutId).track(context)
    }

    private companion object {
        private const val ACCENGAGE_URL_KEY = "acc.display.url"
        private const val WEBVIEW_ID_PARAMETER_KEY = "id"
    }
}
