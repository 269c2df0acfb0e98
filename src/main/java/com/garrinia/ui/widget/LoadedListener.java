package com.garrinia.ui.widget;

/**
 * Told by {@link VPWebView} when a page has finished loading.
 */
public interface LoadedListener {
    void onLoaded();
}
