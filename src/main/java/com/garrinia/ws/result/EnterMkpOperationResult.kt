/*
 * WsMsgResult subtype that adds one named error code constant, kept by @Keep.
 */
package com.garrinia.ws.result

import androidx.annotation.Keep

@Keep
class EnterMkpOperationResult : WsMsgResult() {
    companion object {
        const val ERROR_VP_CART_INCOMPATIBLE = 32
    }
}
