/*
 * Shows an operation's external page in a web view, with a toolbar themed from the route parameter
 * and an optional cart menu. The route arrives as an OperationWebViewActivityParameter. applyRoute
 * reads it in onCreate and again in onNewIntent, choosing the logo and whether the cart menu is
 * enabled. The page talks back through a JavaScript bridge named "Android", which can set the
 * header, push a cart count and countdown, or clear the cart. OperationWebViewClient sends certain
 * intent links out to an app, and its resource-load events refresh the back or close icon.
 */
package com.garrinia.features.operation.webview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.dornero.router.features.shared.webview.WebViewParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.config.WebServiceUrls;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.notifications.CartNotification;
import com.garrinia.features.shared.webview.AbstractWebViewActivity;
import com.garrinia.model.Category;
import com.garrinia.ui.cart.CartTimer;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;

import java.net.URISyntaxException;

public class OperationWebViewActivity extends AbstractWebViewActivity {

    public static final String OPERATION_ARG_KEY = OperationWebViewActivity.class.getName() + ":ARG_OPERATION";

    /**
     * Both fields are set by OperationWebViewActivityMembersInjector during injectMembers.
     */
    public TrackingUrlBuilder urlBuilder;
    public CartSessionManager cartDataSource;

    /**
     * The three cart fields are filled only by onPrepareOptionsMenu and bindCartMenu while the
     * cart menu is enabled; otherwise they keep their previous values or stay null.
     */
    public MenuItem cartMenuItem;
    public CartTimer cartTimer;
    public TextView cartLabel;

    /**
     * Written by applyRoute from isEntertainmentSale. Both menu callbacks branch on it.
     */
    public boolean cartMenuEnabled;

    public OnPageLoadListener pageLoadListener;

    public OperationWebViewActivity() {
        // Kept as a field so the same listener object is handed to OperationWebViewClient in
        // onCreate.
        pageLoadListener = this::onPageLoaded;
        cartMenuEnabled = false;
    }

    @Override
    public WebViewParameter getRoute() {
        OperationWebViewActivityParameter route =
                (OperationWebViewActivityParameter) ParameterExtensionsKt.requireParameterFromIntent(getIntent());
        // Converts this activity's parameter into the shared UrlWithIconParameter form, carrying
        // both the external destination URL and the logo URL.
        return new WebViewParameter.UrlWithIconParameter(route.getExternalDestinationURL(), route.getLogoUrl());
    }

    @Override
    public void injectMembers() {
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectOperationWebViewActivity(this);
    }

    private void onCartClicked(View view) {
        // Cart action-view taps are routed through onOptionsItemSelected, so loading the cart URL
        // happens in one place.
        onOptionsItemSelected(cartMenuItem);
    }

    @Override
    public void loadUrlInWebView(String webViewUrl) {
        VPWebView view = webView;
        if (view != null) {
            // The tracking parameters come from the injected urlBuilder. Nothing loads while
            // webView is null.
            view.loadUrl(urlBuilder.buildTrackingUrl(webViewUrl));
        }
    }

    @Override
    public boolean shouldShowCartMenu() {
        return false;
    }

    @Override
    public boolean shouldShowLoader() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCloseNavigationIcon();
        // Applied right after super.onCreate, so cartMenuEnabled and the toolbar logo are set
        // before the menu callbacks read them.
        applyRoute((OperationWebViewActivityParameter) ParameterExtensionsKt.getParameterFromActivity(this));
        webView.addJavascriptInterface(this, "Android");
        // Sets the client that receives every resource load and the intent links handled by
        // OperationWebViewClient.
        webView.setWebViewClient(new OperationWebViewClient(this, pageLoadListener));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent can switch the logo and the cart flag. Invalidating the menu makes the
        // create and prepare callbacks run again with the new flag.
        applyRoute((OperationWebViewActivityParameter) ParameterExtensionsKt.requireParameterFromIntent(intent));
        supportInvalidateOptionsMenu();
    }

    private void onPageLoaded() {
        updateBackButton();
    }

    public final void updateBackButton() {
        // Triggered by every resource load, so it runs many times per page.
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
        // Bridge calls arrive off the main thread, so the toolbar is updated on the UI thread.
        runOnUiThread(() -> showHeader(key, value));
    }

    private void showHeader(String key, String value) {
        // Example: key "Tickets" shows the text "Tickets" and hides the icon. Key "UNDEFINED" with
        // an image URL as value loads that image and hides the title. If both are null or
        // "undefined" (case ignored), the header is left as it is.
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
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar menu is inflated only for cart-enabled routes; otherwise the base class
        // decides.
        if (cartMenuEnabled) {
            getMenuInflater().inflate(R.menu.menu_toolbar, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (cartMenuEnabled) {
            // findItem returns null if the inflated menu lacks action_cart. In that case
            // bindCartMenu skips the action view but still relabels the titles.
            cartMenuItem = menu.findItem(R.id.action_cart);
            bindCartMenu(menu);
            return true;
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Always returns true, so every item counts as handled, including ones that do nothing
        // here. An empty cart URL leaves the current page loaded.
        if (item.getItemId() == R.id.action_cart) {
            String cartUrl = WebServiceUrls.getCartUrl();
            if (!TextUtils.isEmpty(cartUrl)) {
                super.loadUrl(cartUrl);
            }
        } else if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return true;
    }

    public final void bindCartMenu(Menu menu) {
        if (cartMenuItem != null) {
            View actionView = cartMenuItem.getActionView();
            // An action view receives its own clicks, so this listener forwards them to the menu
            // handling.
            actionView.setOnClickListener(this::onCartClicked);
            cartLabel = actionView.findViewById(R.id.menu_toolbar_cart_lbl);
            cartTimer = actionView.findViewById(R.id.menu_toolbar_cart_countdown);
        }

        // Each non-empty item title is treated as a string resource name and replaced by the
        // string found under that name.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            CharSequence title = item.getTitle();
            if (!TextUtils.isEmpty(title)) {
                item.setTitle(ResourceStrings.getStringByName(this, title.toString()));
            }
        }
    }


    @JavascriptInterface
    public void setCart(final int count, final int remaining, String value) {

        // Until bindCartMenu has found both views, such as on routes without the cart menu, the
        // call is dropped.
        if (cartLabel != null && cartTimer != null) {
            runOnUiThread(() -> showCart(count, remaining));
        }
    }

    private void showCart(int count, int remaining) {
        cartLabel.setVisibility(View.VISIBLE);
        cartTimer.setVisibility(View.VISIBLE);

        cartLabel.setText(String.valueOf(count));
        // The label shows the count. The remaining time is passed to the static
        // CartTimer.CartTimerState, not to the cartTimer field, which is only made visible here.
        CartTimer.CartTimerState.updateRemaining(remaining, true);
    }

    @JavascriptInterface
    public void clearCart() {
        // This runs on the bridge thread, not the UI thread. The broadcast goes out after the
        // stored cart is cleared, so receivers see it already empty.
        CartNotification.setAlarmRegistered(false);
        cartDataSource.clearCart();
        ToolbarBaseActivity.sendCartUpdateBroadcast(this);
    }

    public final void applyRoute(OperationWebViewActivityParameter route) {
        applyTheme(route);
        this.cartMenuEnabled = route.isEntertainmentSale();
    }

    public final void applyTheme(OperationWebViewActivityParameter route) {

        // Starts from the theme's app logo. Category 128 is checked before 64, so a route holding
        // both gets the first override. The route's logo URL is also passed to loadToolbarIcon.
        int logo = ThemeResourcesKt.getAppLogo(this);
        if (Category.hasCategory(route.getCategories(), 128L)) {
            logo = R.drawable.ic_logo_leloisir;
        } else if (Category.hasCategory(route.getCategories(), 64L)) {
            logo = R.drawable.ic_logo_levoyage;
        }
        loadToolbarIcon(logo, route.getLogoUrl());
    }

    /**
     * Lets the web view client notify the activity of each resource load without knowing the
     * activity type.
     */
    public interface OnPageLoadListener {
        void onPageLoaded();
    }

    public static class OperationWebViewClient extends VPWebView.UrlInterceptor {

        public final Context context;
        public OnPageLoadListener pageLoadListener;

        public OperationWebViewClient(Context context,
                                      OnPageLoadListener pageLoadListener) {
            super(context);
            this.pageLoadListener = pageLoadListener;
            this.context = context;
        }

        // Opens Instagram links in the Instagram app, or its Play Store page when the app is missing
        @Override
        public boolean handleUri(Uri uri) {

            // Only URIs with this exact prefix are handled here. All others, and any that fail to
            // parse or resolve, fall through to the base interceptor.
            if (uri.toString().startsWith("intent://instagram.com")) {
                try {
                    final Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                    if (intent != null) {
                        // With the browsable category added and the component and selector
                        // cleared, the page cannot pick an explicit target. The intent then
                        // matches only activities that accept browsable links.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        final PackageManager packageManager = context.getPackageManager();
                        // If no activity resolves the intent, the store page is tried instead. If
                        // that does not resolve either, the original URI goes to the base
                        // interceptor.
                        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            context.startActivity(intent);
                            return true;
                        } else {
                            Intent googlePlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.instagram.android"));
                            if (packageManager.resolveActivity(googlePlayIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                                context.startActivity(googlePlayIntent);
                                return true;
                            }
                        }
                    }
                } catch (URISyntaxException e) {
                    // The failed parse is logged, and the URI then falls through to the base
                    // interceptor.
                    timber.log.Timber.e(e, "OperationWebViewClient handleOverrideUrlLoading Intent.parseUri() failed for Uri %s", uri);
                }
            }
            return super.handleUri(uri);
        }

        @Override
        public void onLoadResource(final WebView view, final String url) {
            // Fires before delegating, once for every loaded resource, not just once per page.
            pageLoadListener.onPageLoaded();
            super.onLoadResource(view, url);
        }
    }
}
