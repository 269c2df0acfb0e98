/*
 * Activity routing contract whose only abstract method builds an Intent for a link; intentFor is a
 * default alias that delegates unchanged to createIntent.
 */
package com.dornero.vpcore.route.link.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Router's contract for routing activities
 */
public interface ActivityLinkRouter {
    Intent createIntent(final Context context, final ActivityLink<? extends ActivityName> link);

    default Intent intentFor(final Context context, final ActivityLink<? extends ActivityName> link) {
        return createIntent(context, link);
    }
}
