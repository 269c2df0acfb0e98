/*
 * Gson fills the result code, the message key and the member addresses from the JSON field datas.
 * Private setters keep these values read-only to callers.
 */
package com.garrinia.marketplace.ws.result

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress

@Keep
class LegacyGetMkpAddressBookResult {

    companion object {
        /**
         * Callers compare result against these codes. It stays null when the JSON omits it.
         */
        const val RESULT_SUCCESS = 1
        const val RESULT_FAILURE = 2
    }

    var msgKey: String? = null
        private set

    var result: Int? = null
        private set

    @SerializedName("datas")
    var addresses: List<MkpMemberAddress>? = null
        private set
}
