/*
 * Dialog fragment that shows one URL in a VPWebView. newInstance stores the URL in the arguments
 * under ARG_URL, onCreate reads it back into url, and onViewCreated finds the web view and loads
 * that URL directly, with no secure URL or tracking step. Pause and resume are forwarded to the
 * web view, and onDestroy removes its child views and destroys it.
 */
package com.garrinia.features.shared.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.garrinia.R;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.ui.widget.VPWebView;

public class WebViewDialogFragment extends BaseDialogFragment {

    public static final String TAG = WebViewDialogFragment.class.getSimpleName();
    public static final String CLASS_NAME = WebViewDialogFragment.class.getName();
    /**
     * Prefixed with the full class name, which makes the key distinct from keys built the same way
     * by other classes.
     */
    public static final String ARG_URL = CLASS_NAME + ":ARG_URL";
    public VPWebView webView;
    public String url;

    public static WebViewDialogFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getDismissTag() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments url stays null, and onViewCreated still passes it to loadUrl.
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the inflater returns the inflated layout without adding it to
        // the container; the later id lookup must find the web view under that view.
        return inflater.inflate(R.layout.dialog_webview, container, false);
    }

    @Override
    public void onDestroy() {
        // The field is not cleared here, so it still refers to the destroyed web view afterwards.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        // super runs first on pause and last on resume, so the web view pauses after the fragment
        // and resumes before it.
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
        // The id must exist in dialog_webview, or the next line fails on a null web view.
        webView = view.findViewById(R.id.webviewdialog_content_web);
        webView.loadUrl(url);
    }
}
