/*
 * Holds a boolean payload and a result code, with named success and failure codes.
 */
package com.garrinia.marketplace.ws.service

import androidx.annotation.Keep

@Keep
data class NewslettersOptinResult(val datas: Boolean, val result: Int) {

    companion object {
        const val RESULT_SUCCESS = 1
        const val RESULT_FAILURE = 2
    }
}
