/*
 * Base activity that shows one route in a VPWebView. onCreate inflates the layout, finds the web
 * view and calls handleRoute; onNewIntent calls handleRoute again after storing the new intent.
 * handleRoute chooses by parameter type: a string resource id, a string key resolved through
 * loadTextRoute, a URL, a URL with a toolbar icon, or raw HTML. URLs pass through loadUrl and
 * loadPage, where subclass hooks decide on secure URLs, on clearing cookies before the load, and
 * on tracking wrapping. The web view follows the activity's pause, resume and destroy, and
 * onDestroy nulls it.
 */
package com.garrinia.features.shared.webview;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebView;

import androidx.annotation.StringRes;

import com.dornero.router.features.shared.webview.WebViewParameter;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;

import javax.inject.Inject;

public abstract class AbstractWebViewActivity extends ToolbarBaseActivity {
    /**
     * Assigned in onCreate and nulled in onDestroy; loadUrlInWebView checks for null, but
     * loadHtml, loadRawHtml and loadPage need it non-null.
     */
    public VPWebView webView;

    @Inject
    public SecureUrlProvider secureUrlProvider;

    @Inject
    public TrackingUrlBuilder trackingManager;
    /**
     * Cache for getResources, created on the first call.
     */
    public Resources resourcesWrapper;

    /**
     * Read on every call by handleRoute and isUrlRoute, so it should reflect the current intent.
     */
    public abstract WebViewParameter getRoute();

    @Override
    public void injectMembers() {
        MemberComponentHolder.getOrCreateMemberComponent().injectWebViewActivity(this);
    }

    public int getLayoutResId() {
        return R.layout.activity_webview;
    }

    /**
     * Together with the three hooks below it, this defaults to false. When true, loadPage clears
     * cookies before loading the URL.
     */
    public boolean shouldShowLoader() {
        return false;
    }

    public boolean shouldTrack() {
        return false;
    }

    /**
     * Despite the name, its value is what onCreate passes to setHeadersEnabled.
     */
    public boolean shouldEnableZoom() {
        return false;
    }

    public boolean shouldUseSecureUrl() {
        return false;
    }

    /**
     * Only UrlWithBackStackParameter counts here; for that route the toolbar home button acts like
     * back.
     */
    public boolean isUrlRoute() {
        return getRoute() instanceof WebViewParameter.UrlWithBackStackParameter;
    }

    /**
     * Checks run in the order shown. A parameter that matches none of the types leaves the web
     * view as it was. For UrlWithIconParameter, the toolbar icon is loaded only when iconUrl is
     * non-null, with the app logo passed along.
     */
    public final void handleRoute() {
        WebViewParameter parameter = getRoute();

        if (parameter instanceof WebViewParameter.IceFoxKeyIdParameter) {
            WebViewParameter.IceFoxKeyIdParameter idParameter = (WebViewParameter.IceFoxKeyIdParameter) parameter;
            @StringRes int resId = idParameter.getIceFoxKeyId();
            String text = ResourceStrings.getStringById(resId, this);
            loadHtml(text);
        } else if (parameter instanceof WebViewParameter.IceFoxKeyParameter) {
            WebViewParameter.IceFoxKeyParameter keyParameter = (WebViewParameter.IceFoxKeyParameter) parameter;
            String iceFoxKey = keyParameter.getIceFoxKey();
            loadTextRoute(iceFoxKey);
        } else if (parameter instanceof WebViewParameter.UrlWithBackStackParameter) {
            WebViewParameter.UrlWithBackStackParameter urlParameter = (WebViewParameter.UrlWithBackStackParameter) parameter;
            String url = urlParameter.getUrl();
            loadUrl(url);
        } else if (parameter instanceof WebViewParameter.UrlWithIconParameter) {
            WebViewParameter.UrlWithIconParameter urlParameter = (WebViewParameter.UrlWithIconParameter) parameter;
            String url = urlParameter.getUrl();
            String iconUrl = urlParameter.getIconUrl();
            loadUrl(url);
            if (iconUrl != null) {
                loadToolbarIcon(ThemeResourcesKt.getAppLogo(this), iconUrl);
            }
        } else if (parameter instanceof WebViewParameter.TextParameter) {
            WebViewParameter.TextParameter textParameter = (WebViewParameter.TextParameter) parameter;
            String text = textParameter.getText();
            loadRawHtml(text);
        }
    }

    /**
     * A name that resolves to itself counts as missing. The text is loaded in either branch, but
     * the toolbar title changes only when the derived title key resolves to something other than
     * that key.
     */
    public void loadTextRoute(String resourceName) {
        String value = ResourceStrings.getStringByName(this, resourceName);
        if (value.equals(resourceName)) {
            // if value grabbed from strings is the key itself, title and text are looked up
            // under their own keys derived from it
            String title = ResourceStrings.titleKey(resourceName);
            String titleValue = ResourceStrings.getStringByName(this, title);

            String textValue = ResourceStrings.getStringByName(this, ResourceStrings.textKey(resourceName));

            loadHtml(textValue);

            if (!TextUtils.equals(title, titleValue)) {
                showToolbarTitle(titleValue);
            }
        } else {
            // the value from strings is the text itself, we just load it
            loadHtml(value);
        }
    }

    public void loadHtml(String data) {
        // Removes only opening tags of the exact form <font size="3">; closing tags and font tags
        // with other attributes stay in the HTML.
        String dataWithoutFontSize = data.replaceAll("<font size=\"[0-9]+\">", "");
        webView.loadHtmlData(dataWithoutFontSize);
    }

    public void loadRawHtml(String data) {
        webView.loadHtmlData(data);
    }

    public void loadUrl(String url) {
        // Secure URL generation happens here, before loadPage, so any tracking wrap in
        // loadUrlInWebView applies to the secured URL.
        if (shouldUseSecureUrl()) {
            loadPage(secureUrlProvider.generateSecureUrl(url));
        } else {
            loadPage(url);
        }
    }

    public final void loadPage(final String url) {
        // Wide viewport is enabled on every load, whichever path follows.
        webView.enableWideViewport();
        if (shouldShowLoader()) {
            // With the loader hook on, the page loads only from inside the cookie-removal
            // callback.
            AndroidUtils.removeAllCookies2(this, success -> reloadWithUrl(url, success));
        } else {
            loadUrlInWebView(url);
        }

    }

    /**
     * The success flag is ignored, so the page loads even if cookie removal failed.
     */
    private void reloadWithUrl(String url, Boolean success) {
        loadUrlInWebView(url);
    }

    public void loadUrlInWebView(String url) {
        if (this.webView != null) {
            this.webView.loadUrl(shouldTrack() ? this.trackingManager.buildTrackingUrl(url) : url);
        }
    }

    @Override
    public Resources getResources() {
        // The wrapper is built once and reused by later calls.
        if (resourcesWrapper == null) {
            resourcesWrapper = AndroidUtils.wrapResources(super.getResources());
        }
        return resourcesWrapper;
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first; the activity closes only when there is none
        // left.
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());

        this.webView = findViewById(R.id.webview_content_web);
        this.webView.setHeadersEnabled(shouldEnableZoom());

        handleRoute();
    }

    /**
     * Child views are removed before destroy. Nulling the field afterwards makes the null checks
     * in onPause, onResume and loadUrlInWebView skip the web view.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The intent is stored before handleRoute because subclasses such as WebViewActivity read
        // their route from getIntent.
        setIntent(intent);
        handleRoute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only URL routes turn the home button into web-history back; other routes fall through to
        // the default handling.
        if (isUrlRoute() && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    /**
     * The web view resumes before super, the mirror of onPause, where super runs first.
     */
    @Override
    public void onResume() {
        if (this.webView != null) {
            this.webView.onResume();
        }
        super.onResume();
    }
}
