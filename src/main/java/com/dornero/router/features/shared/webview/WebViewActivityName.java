package com.dornero.router.features.shared.webview;

import com.dornero.vpcore.route.link.activity.ActivityName;

/**
 * A single shared instance names this activity; nothing here stops another instance being made.
 */
public final class WebViewActivityName implements ActivityName {
    public static final WebViewActivityName INSTANCE = new WebViewActivityName();
}
