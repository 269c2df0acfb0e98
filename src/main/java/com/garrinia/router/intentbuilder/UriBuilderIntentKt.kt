/*
 * Turns a Uri.Builder into an ACTION_VIEW Intent restricted to one package.
 */
package com.garrinia.router.intentbuilder

import android.content.Intent
import android.net.Uri

fun Uri.Builder.buildViewIntent(packageName: String): Intent =
    Intent(Intent.ACTION_VIEW, Uri.parse(toString())).setPackage(packageName)
