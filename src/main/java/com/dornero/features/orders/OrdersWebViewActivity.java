/*
 * Shows the user's order list in a drawer web view loaded from the orders URL, with the loader,
 * tracking and secure URLs turned on. After the base setup in onCreate, downloads started from the
 * page go to OrderInvoiceDownloadListener, which signs them with the inherited secureUrlProvider.
 */
package com.dornero.features.orders;

import android.os.Bundle;

import com.dornero.router.features.shared.webview.WebViewParameter;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.features.shared.webview.AbstractWebViewActivity;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

/**
 * WebView activity used to display the user orders web view.
 */
public class OrdersWebViewActivity extends AbstractWebViewActivity {

    @Override
    public int getLayoutResId() {
        return com.garrinia.R.layout.activity_webview_drawer;
    }

    @Override
    public WebViewParameter getRoute() {
        // Only the orders URL is passed, with no icon.
        return new WebViewParameter.UrlWithIconParameter(WebServiceUrls.getOrderUrl(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        webView.setDownloadListener(new OrderInvoiceDownloadListener(this, secureUrlProvider));

        // Manage toolbar navigation icon
        if (ResourceUtils.isLargeScreen(this)) {
            // Other screen sizes keep whatever navigation icon the base class set.
            showCloseNavigationIcon();
        }
    }

    @Override
    public boolean shouldShowLoader() {
        return true;
    }

    @Override
    public boolean shouldTrack() {
        return true;
    }

    @Override
    public boolean shouldUseSecureUrl() {
        return true;
    }

    @Override
    public void onResumeExtra() {
        // Sends a Mixpanel page view event named Order list, tracked with this activity.
        MixpanelEvent2.EventBuilder.viewPage("Order list").getEvent().track(this);
    }

    @Override
    public int getSelectedItem() {
        return 2;
    }

    @Override
    public String getTrackingScreenName() {
        return "Page_Mes_commandes";
    }
}
