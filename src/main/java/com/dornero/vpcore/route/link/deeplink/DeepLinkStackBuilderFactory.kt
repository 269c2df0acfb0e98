/*
 * Supplies a new ContextStackBuilder bound to the given context per call.
 */
package com.dornero.vpcore.route.link.deeplink

import android.content.Context

public class DeepLinkStackBuilderFactory : StackBuilderFactory {
    override fun create(context: Context): StackBuilder = ContextStackBuilder(context)
}
