/*
 * Shows a web page in a toolbar activity built on AbstractWebViewActivity. createIntent packs the
 * URL into the intent as a parameter, and getRoute reads it back. onCreate exposes the activity to
 * page scripts as "Android" so the page can call updateHeader. It also hooks a load listener that
 * switches the navigation icon between back and close according to the web history. Each
 * injectMembers call builds a new CartFeatureComponent to supply the dependencies.
 */
package com.garrinia.features.operation.secure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.dornero.router.features.shared.webview.WebViewParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.features.shared.webview.AbstractWebViewActivity;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.utils.media.MediaImagesKt;

public class SecuredWebViewActivity extends AbstractWebViewActivity {

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, SecuredWebViewActivity.class);
        // The icon slot of the parameter is null, so the intent carries only the URL.
        ParameterExtensionsKt.putParameterIntoIntent(intent, new WebViewParameter.UrlWithIconParameter(url, null));
        return intent;
    }

    @Override
    public void injectMembers() {
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectSecuredWebViewActivity(this);
    }

    @Override
    public void loadUrlInWebView(String webViewUrl) {
        VPWebView view = webView;
        if (view != null) {
            // The URL goes through trackingManager before loading. If webView is still null,
            // nothing is loaded.
            view.loadUrl(trackingManager.buildTrackingUrl(webViewUrl));
        }
    }

    @Override
    public boolean shouldShowCartMenu() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCloseNavigationIcon();
        // Page scripts can only reach methods of this object that are marked @JavascriptInterface.
        webView.addJavascriptInterface(this, "Android");
        webView.setLoadedListener(this::updateBackButton);
    }

    private void updateBackButton() {
        // While there is history to go back to, the home icon is a back arrow; otherwise it is the
        // close icon. This check runs on every load callback.
        if (webView.canGoBack()) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setHomeAsUpIndicator(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_back_circle));
            }
        } else {
            showCloseNavigationIcon();
        }
    }

    // Called by the page's JavaScript to show either a title or a logo in the toolbar
    @JavascriptInterface
    public void updateHeader(String key, String value) {
        // JavaScript bridge calls arrive off the main thread, so the view changes are posted to
        // the UI thread.
        runOnUiThread(() -> showHeader(key, value));
    }

    private void showHeader(String key, String value) {
        // A key other than "undefined" wins and shows as the title. If both are "undefined", the
        // header is left unchanged. A null key or value counts as "undefined".
        if (key != null && !key.equalsIgnoreCase("undefined")) {
            getIconView().setVisibility(View.GONE);
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(key);
        } else if (value != null && !value.equalsIgnoreCase("undefined")) {
            MediaImagesKt.loadImageDefault(getIconView(), value);
            getIconView().setVisibility(View.VISIBLE);
            titleView.setVisibility(View.GONE);
        }
    }

    @Override
    public WebViewParameter getRoute() {
        // If the intent carries a different parameter type, the cast throws ClassCastException.
        return (WebViewParameter) ParameterExtensionsKt.requireParameterFromIntent(getIntent());
    }
}
