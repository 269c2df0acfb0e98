/*
 * onCreate installs a chrome client whose permission and file chooser hooks check the two
 * overridable flags, both false here, so a subclass that overrides neither grants nothing and
 * opens no chooser. The file chooser's callback waits in a field until onActivityResult answers it
 * with the picked files and clears it.
 */
package com.garrinia.features.shared.webview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dornero.router.features.shared.webview.WebViewParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.ui.widget.VPWebView;

/**
 * Web view screen whose route is read from its intent and whose page may ask for device permissions
 * (camera, microphone) and open a file chooser, each only when the subclass allows it.
 */
public abstract class PermissionsEnabledWebViewActivity extends AbstractWebViewActivity {
    /**
     * Ties the chooser's result to this activity. onActivityResult acts only on this request code
     * and leaves other results to the base class.
     */
    private static final int FILE_CHOOSER_REQUEST = 4101;

    /**
     * The page's pending file request. It is null when none is waiting, and at most one is held at
     * a time.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Default refusal. A subclass returns true to let pages use the resources they request.
     */
    public boolean canHandlePermissionRequest() {
        return false;
    }

    /**
     * Default refusal. A subclass returns true to let pages open a file chooser.
     */
    public boolean canShowFileChooser() {
        return false;
    }

    @Override
    public WebViewParameter getRoute() {
        // The intent must carry a WebViewParameter, or the cast fails.
        return (WebViewParameter) ParameterExtensionsKt.requireParameterFromIntent(getIntent());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the web view's chrome client with a popup-capable one that adds the two hooks
        // below.
        webView.setWebChromeClient(new VPWebView.PopupChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (canHandlePermissionRequest()) {
                    // Grants every resource the page asked for, not a subset.
                    request.grant(request.getResources());
                } else {
                    // Any request while the flag is false is refused outright.
                    request.deny();
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback,
                                             WebChromeClient.FileChooserParams params) {
                if (!canShowFileChooser()) {
                    // Returning false tells the web view that no chooser was shown for this
                    // request.
                    return false;
                }
                if (filePathCallback != null) {
                    // An older request still waiting is answered with null, which cancels it, so
                    // that page is not left waiting forever.
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                // The chooser intent comes from the page's own parameters, such as its accepted
                // types.
                startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
                return true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_CHOOSER_REQUEST && filePathCallback != null) {
            // parseResult turns the result code and data into URIs, or null on cancel. The
            // callback is then cleared, so it is answered only once.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }
}
