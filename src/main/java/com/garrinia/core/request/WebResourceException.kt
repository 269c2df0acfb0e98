/*
 * Wraps a WebResourceError; its description, readable only from API 23, becomes the message, else
 * a fixed label.
 */
package com.garrinia.core.request

import android.os.Build
import android.webkit.WebResourceError

internal class WebResourceException(error: WebResourceError) : RuntimeException(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        error.description.toString()
    } else {
        "WebResourceError"
    }
)
