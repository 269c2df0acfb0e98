/*
 * Concrete web-view screen: the static factories put a WebViewParameter into the intent, and
 * getRoute reads it back for handleRoute on each call.
 */
package com.garrinia.features.shared.webview;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.StringRes;

import com.dornero.router.features.shared.webview.WebViewParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;

public final class WebViewActivity extends AbstractWebViewActivity {

    /**
     * Carries no parameter, so a caller has to add one before launch, because getRoute reads it
     * from the intent.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, WebViewActivity.class);
    }

    public static Intent createResourceIntent(Context context, @StringRes int resourceId) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent = ParameterExtensionsKt.putParameterIntoIntent(intent, new WebViewParameter.IceFoxKeyIdParameter(resourceId));
        return intent;
    }

    public static Intent createHtmlIntent(Context context, String html) {
        Intent intent = new Intent(context, WebViewActivity.class);
        return ParameterExtensionsKt.putParameterIntoIntent(intent, new WebViewParameter.TextParameter(html));
    }

    /**
     * iconUrl may be null; handleRoute then loads only the URL and skips the toolbar icon.
     */
    public static Intent createUrlIntent(Context context, String url, String iconUrl) {
        Intent intent = createIntent(context);
        return ParameterExtensionsKt.putParameterIntoIntent(intent, new WebViewParameter.UrlWithIconParameter(url, iconUrl));
    }

    /**
     * The cast assumes the stored parameter is a WebViewParameter. After onNewIntent this reads
     * the new intent's parameter.
     */
    @Override
    public WebViewParameter getRoute() {
        return (WebViewParameter) ParameterExtensionsKt.requireParameterFromIntent(getIntent());
    }
}
