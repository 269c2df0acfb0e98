/*
 * Response wrapping a single BrandAlert under the "datas" key of WsMsgResult.
 */
package com.garrinia.ws.result.alerts

import androidx.annotation.Keep
import com.garrinia.ws.result.WsMsgResult

@Keep
data class GetBrandsAlertsResult(
    val datas: BrandAlert
) : WsMsgResult()
