/*
 * Response to entering a sale, parsing the JSON "datas" field into an optional OperationDetail.
 */
package com.garrinia.ws.result.operation

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.garrinia.ws.model.OperationDetail
import com.garrinia.ws.result.WsMsgResult

/**
 * Enter sale result
 */
@Keep
class EnterOperationResult : WsMsgResult() {
    @SerializedName("datas")
    var operationDetail: OperationDetail? = null

    /**
     * Result codes are distinct powers of two (1 to 32), so each occupies its own bit.
     */
    companion object {
        const val SUCCESS = 1
        const val FAILED = 2
        const val PMV_ERROR = 4
        const val NIGHT_SALE_NOT_OPENED = 8
        const val ALERT_MATURE_SALE = 16
        const val ALERT_SALE = 32
    }
}
