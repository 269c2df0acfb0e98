/*
 * Builds a view Intent for a bare "appvpinit" scheme URI, limited to the given package.
 */
package com.garrinia.router.intentbuilder

import android.content.Intent
import android.net.Uri

object InitIntentBuilder {

    @JvmStatic
    fun initIntent(packageName: String): Intent {
        return Uri.Builder()
            .scheme("appvpinit")
            .buildViewIntent(packageName)
    }
}
