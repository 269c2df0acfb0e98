package com.dornero.vpcore.route.link.deeplink;

import android.content.Context;

/**
 * Creates a new StackBuilder for each context, so builders are not shared.
 */
public interface StackBuilderFactory {

    /**
     * Create a stack builder
     *
     * @param context the context to build a stack
     * @return a new instance of the stack builder
     */
    StackBuilder create(Context context);
}
