/*
 * Extends WebView to load pages with extra request headers and a custom user agent, and to show a
 * loader while a page loads. It routes links away from the page by kind: app deep-link schemes go
 * to the router, intent: URLs become package-bound intents, and other non-http schemes go to any
 * app that can view them. Popup windows send their first navigation to a custom tab. Init applies
 * settings and installs UrlInterceptor and PopupChromeClient. UrlInterceptor's page start and
 * finish callbacks drive setLoaderVisibility and the optional LoadedListener. The loader is either
 * a caller-supplied view shown or hidden in place, or a lazily inflated overlay added to the
 * parent while loading.
 */
package com.garrinia.ui.widget

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.util.AttributeSet
import android.util.Base64
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.dornero.router.deeplink.DeepLinkScheme
import com.dornero.router.deeplink.fromUri
import com.dornero.vpcore.route.link.deeplink.NoDeepLinkMapperException
import com.dornero.vpcore.route.link.deeplink.UriDeepLink
import com.garrinia.R
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.features.base.BaseActivity
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.UrlLauncher
import com.garrinia.ws.HeaderUtils
import timber.log.Timber

/**
 * JavaScript is enabled for every page this view loads.
 */
@SuppressLint("SetJavaScriptEnabled")
class VPWebView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    /** Allows to provide a widget that is displayed during loading instead of the default loader */
    private var externalProgressBar: View? = null

    /**
     * When false, setLoaderVisibility returns at once and neither loader is shown nor hidden.
     */
    private var loaderEnabled: Boolean = true
    /**
     * Read on each loadUrl call, so it must be set before the load it should affect.
     */
    private var headersEnabled: Boolean = false
    /**
     * Inflated once on first use and reused for every later load.
     */
    val loadingLayout: FrameLayout by lazy { inflateLoadingLayout() }
    /**
     * Lazy, so the same instance serves as the webViewClient and as the target of
     * setLoadedListener.
     */
    private val urlInterceptor by lazy { UrlInterceptor(context) }

    init {
        // Skipped in the layout editor preview, so no settings, clients or styled HTML are applied
        // there.
        if (!isInEditMode) {
            applyStyleAttributes(attrs)
            configureWebView()
        }
    }

    private fun setLoaderVisibility(visible: Boolean) {
        if (!loaderEnabled) return

        // Copied to a local so the null check smart-casts on this mutable property.
        val preExtractedProgressBar = externalProgressBar

        if (preExtractedProgressBar == null) {
            if (visible) {
                // If the view is not yet attached, the parent is null and no overlay is shown for
                // this load.
                val parent = getParent() as ViewGroup?
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // The indexOfChild check stops a second onPageStarted, for example on a redirect,
                // from adding the overlay again, which would throw because it already has a
                // parent.
                if (parent != null && parent.indexOfChild(loadingLayout) == -1) {
                    parent.addView(loadingLayout, params)
                    // disable touches while the progress bar is displayed
                    setOnTouchListener { view, event -> view.consumeTouchAsClick(event) }
                }
            } else {
                // Restores normal touches; removeView does nothing if the overlay was never added.
                setOnTouchListener(null)
                val parent = getParent() as ViewGroup?
                if (parent != null) {
                    parent.removeView(loadingLayout) // remove loader
                }
            }
        } else {
            // The external view is hidden with GONE, so it gives up its layout space while hidden.
            preExtractedProgressBar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun destroy() {
        // The touch and download listeners are cleared after the parent teardown so they no longer
        // hold references to this view.
        super.destroy()

        externalProgressBar = null
        setOnTouchListener(null)
        setDownloadListener(null)
    }

    fun setHeadersEnabled(enabled: Boolean) {
        this.headersEnabled = enabled
    }

    fun enableWideViewport() {
        with(settings) {
            useWideViewPort = true
            loadWithOverviewMode = true
        }
    }

    @SuppressLint("Recycle")
    private fun applyStyleAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.VPWebView).run {
            // A resource id of 0 means the attribute is unset, and takeIf skips it; otherwise the
            // string resource is loaded as HTML.
            getResourceId(R.styleable.VPWebView_vdata, 0).takeIf { it > 0 }?.run {
                loadHtmlData(ResourceStrings.getStringById(this, context))
            }
            // Recycled inside the same run block, after the attribute has been read.
            recycle()
        }
    }

    /**
     * Init already calls this; each call reapplies the settings and installs a new
     * PopupChromeClient.
     */
    fun configureWebView() {
        with(settings) {
            setSupportZoom(false)
            javaScriptEnabled = true
            domStorageEnabled = true
            builtInZoomControls = true
            userAgentString = HeaderUtils.getWebViewUserAgent(this@VPWebView)
        }

        webViewClient = urlInterceptor
        webChromeClient = PopupChromeClient()
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            openDownloadInBrowser(this, url, userAgent, contentDisposition, mimetype, contentLength)
        }
        // With these two settings enabled, pages can open popups, and
        // PopupChromeClient.onCreateWindow is invoked for them.
        allowMultipleWindows()
    }

    fun loadHtmlData(data: String) {
        // Base64 encoding keeps characters such as # and % in the HTML from being read as URL
        // syntax; for example, "<p>50%</p>" is passed through unchanged.
        val html = data.toByteArray(Charsets.UTF_8)
        loadData(Base64.encodeToString(html, Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
    }

    override fun loadUrl(url: String) {
        // Every single-argument loadUrl call, including page-initiated ones made through it, gets
        // the headers chosen for this URL and the current headersEnabled flag.
        super.loadUrl(url, HeaderUtils.getWebViewsHeaders(url, headersEnabled))
    }

    /**
     * Allow multiple in popups
     */
    fun allowMultipleWindows() {
        with(settings) {
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
        }
    }

    override fun removeAllViews() {
        // After clearing its own children, it detaches the overlay and this view from the parent;
        // touching loadingLayout here inflates it if it was never used.
        super.removeAllViews()
        // Remove progress bar and the web view itself
        (parent as ViewGroup?)?.let { parent ->
            loadingLayout.removeAllViews()
            parent.removeView(loadingLayout)
            parent.removeView(this@VPWebView)
        }
    }

    private fun inflateLoadingLayout(): FrameLayout {
        // Inflated with no root, so the XML root's layout params are dropped; setLoaderVisibility
        // supplies MATCH_PARENT params when adding it.
        return LayoutInflater.from(context).inflate(R.layout.view_dornero_progress_bar, null) as FrameLayout
    }

    fun setExternalProgressBar(externalProgressBar: View) {
        this.externalProgressBar = externalProgressBar
    }

    fun setLoadedListener(loadedListener: LoadedListener) {
        // Holds one listener; each call replaces the previous one.
        urlInterceptor.setLoadedListener(loadedListener)
    }

    /**
     * Decides which navigations leave the web view and shows or hides the loader as each page
     * starts and finishes.
     */
    open class UrlInterceptor(context: Context) : WebViewClient() {
        /**
         * The context used to start new activities.
         */
        private val context get() = _context
        /**
         * Activity is itself a ContextThemeWrapper, so a BaseActivity is kept as is; any other
         * wrapper is unwrapped one level to its base context.
         */
        private val _context = if (context !is BaseActivity && context is ContextThemeWrapper) context.baseContext else context

        private var loadedListener: LoadedListener? = null

        fun setLoadedListener(listener: LoadedListener) {
            this.loadedListener = listener
        }

        override fun onPageFinished(view: WebView, url: String) {
            // The listener runs before the loader is hidden.
            loadedListener?.onLoaded()
            (view as VPWebView).setLoaderVisibility(false)
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            (view as VPWebView).setLoaderVisibility(true)
        }

        @Suppress("DEPRECATION")
        final override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            return handleUri(uri)
        }

        @TargetApi(Build.VERSION_CODES.N)
        final override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return handleUri(request.url)
        }

        protected open fun handleUri(uri: Uri): Boolean {
            return when {
                // app deep link scheme
                uri.matchesDeepLinkScheme() -> openDeepLink(_context, uri)

                // intent pattern
                uri.isIntentUri() -> openIntentUri(_context, uri)

                // non http(s) urls are opened externally
                !uri.isHttpUrl() -> openExternally(uri)

                // normal web view, let default behavior handle it.
                else -> false
            }
        }

        private fun Uri.matchesDeepLinkScheme(): Boolean =
            DeepLinkScheme.appSchemes.any { scheme -> scheme.value.equals(this.scheme, ignoreCase = true) }

        private fun Uri.isHttpUrl(): Boolean =
            scheme != null && (scheme!!.equals("http", ignoreCase = true) ||
                    scheme!!.equals("https", ignoreCase = true))

        private fun Uri.isIntentUri(): Boolean =
            "intent".equals(scheme, ignoreCase = true)

        private fun openDeepLink(context: Context, uri: Uri): Boolean {
            try {
                ApplicationComponentHolder.getComponent()
                        .router
                        .route(context, UriDeepLink.fromUri(uri))
            } catch (e: NoDeepLinkMapperException) {
                // An unmapped deep link is only logged, but the method still returns true so the
                // web view never tries to load the app scheme.
                Timber.e(e, "$uri")
            }
            return true
        }

        private fun openExternally(uri: Uri): Boolean {
            try {
                val launchBrowser = Intent(Intent.ACTION_VIEW).apply { data = uri }
                // A missing handler is logged, and the link is still consumed.
                context.startActivity(launchBrowser)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
            return true
        }

        private fun openIntentUri(context: Context, uri: Uri): Boolean {
            // "intent://<path>#Intent;scheme=<scheme>;package=<package>;end;"
            val intentPattern = Regex("intent://(.*)#Intent;(.*);end;?")
            val matchResult = intentPattern.matchEntire(uri.toString())
            if (matchResult != null) {
                val uriPath = matchResult.groups[1]!!.value

                val intentOptions: Map<String, String?> = matchResult
                        .groups[2]!!.value.split(";").map { arg: String -> arg.split("=") }
                        .associate { parts -> parts[0] to parts.getOrNull(1) }

                // Without both scheme and package, the method returns false and the web view loads
                // the intent: URL itself.
                val scheme = intentOptions["scheme"] ?: return false
                val targetPackage = intentOptions["package"] ?: return false

                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("$scheme://$uriPath")
                    ).setPackage(targetPackage)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Timber.e(e)
                }
                // Returns true even when no activity was found.
                return true
            }
            // A URL that does not match the pattern returns false, so the web view handles it.
            return false
        }

    }

    /**
     * Gives each page popup a hidden WebView whose navigations leave for a custom tab, and turns
     * down every geolocation request.
     */
    open class PopupChromeClient : WebChromeClient() {

        override fun onCreateWindow(
                view: WebView,
                dialog: Boolean,
                userGesture: Boolean,
                resultMsg: Message
        ): Boolean {
            // This popup is never added to any layout; it exists only to catch the popup's first
            // navigation.
            val viewPopup = WebView(view.context)
            viewPopup.webViewClient = PopupWebViewClient(view)
            (resultMsg.obj as WebView.WebViewTransport).apply { webView = viewPopup }
            // Placing the popup in the transport and sending the message completes window
            // creation; returning true tells the web view that a window was created.
            resultMsg.sendToTarget()
            return true
        }

        override fun onGeolocationPermissionsShowPrompt(
                origin: String,
                callback: GeolocationPermissions.Callback
        ) {
            // Denies every origin, and passing false for retain means the answer is not
            // remembered.
            callback.invoke(origin, false, false)
        }

        /**
         * Sends every popup navigation to a custom tab rather than loading it in the hidden popup.
         */
        class PopupWebViewClient(private val webView: WebView) : WebViewClient() {
            private fun openExternal(uri: Uri): Boolean {
                return try {
                    UrlLauncher.openUrlInCustomTab(webView.context, uri.toString())
                    true
                } catch (e: ActivityNotFoundException) {
                    // Returning false lets the hidden popup load the URL itself.
                    false
                }
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return openExternal(Uri.parse(url))
            }

            @TargetApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
            ): Boolean {
                // A null request or URL returns false.
                return request?.url?.let {
                    openExternal(it)
                } ?: false
            }

        }
    }
}

/**
 * Hands a download to whatever app views its URL; only the URL is used, and the other download
 * details are ignored.
 */
private fun openDownloadInBrowser(
        view: VPWebView,
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
) {
    try {
        Intent(Intent.ACTION_VIEW)
                .apply { data = Uri.parse(url) }
                .run { view.context.startActivity(this) }
    } catch (e: ActivityNotFoundException) {
        // A missing handler is only logged, and the download is dropped.
        Timber.e(e)
    }
}

/**
 * Installed as a touch listener while the overlay loader is showing, so the web view receives no
 * touches during a load.
 */
private fun View.consumeTouchAsClick(event: MotionEvent): Boolean {
    // Reports a click for accessibility, and returning true consumes the event.
    performClick()
    return true
}
