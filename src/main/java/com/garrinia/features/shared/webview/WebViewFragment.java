/*
 * Fragment that loads a URL from its arguments into a VPWebView. onAttach injects the secure URL
 * provider and tracking builder before super, and onCreate reads ARG_URL. onViewCreated finds the
 * web view and, for a non-empty URL, optionally secures it and then calls loadPage, which can
 * clear cookies first and can wrap the URL for tracking. A back press is consumed while web
 * history remains, and the web view is destroyed and nulled in onDestroyView.
 */
package com.garrinia.features.shared.webview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.vpcore.tracking.TrackingUrlBuilder;
import com.garrinia.ws.SecureUrlProvider;

import javax.inject.Inject;

public class WebViewFragment extends BaseFragment {

    public static final String TAG = WebViewFragment.class.getSimpleName();
    public static final String CLASS_NAME = WebViewFragment.class.getName();
    public static final String ARG_URL = CLASS_NAME + ":ARG_URL";

    /**
     * Assigned in onViewCreated and nulled in onDestroyView, so it lives only as long as the
     * fragment's view.
     */
    public VPWebView webView;

    @Inject
    public SecureUrlProvider secureUrlProvider;
    @Inject
    public TrackingUrlBuilder trackingManager;

    public String url;

    public void injectDependencies() {
        MemberComponentHolder.getOrCreateMemberComponent().injectWebViewFragment(this);
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    /**
     * This hook and the two below default to false. When true, loadPage clears cookies before
     * loading.
     */
    public boolean shouldShowDialog() {
        return false;
    }

    public boolean shouldTrack() {
        return false;
    }

    public boolean shouldGenerateSecureUrl() {
        return false;
    }

    /**
     * Returns true after stepping back in web history; with no history the base class decides.
     */
    @Override
    public boolean consumesBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.consumesBackPress();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so that the fields are filled before any later
        // lifecycle callback uses them.
        injectDependencies();
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments url stays null, and onViewCreated then loads nothing.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.webview_content_web);
        // A null or empty URL leaves the web view blank; no load is attempted.
        if (!TextUtils.isEmpty(url)) {
            if (shouldGenerateSecureUrl()) {
                loadPage(secureUrlProvider.generateSecureUrl(url));
            } else {
                loadPage(url);
            }
        }
    }

    public final void loadPage(final String url) {
        webView.enableWideViewport();
        if (shouldShowDialog()) {
            // The load runs only in the cookie callback, whatever its success value.
            AndroidUtils.removeAllCookies2(getContext(), success -> reloadWithUrl(url, success));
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

    public final void loadUrlInWebView(String url) {
        // Skips the load when the view was destroyed before a delayed cookie callback ran.
        if (this.webView != null) {
            this.webView.loadUrl(shouldTrack() ? this.trackingManager.buildTrackingUrl(url) : url);
        }
    }
}
