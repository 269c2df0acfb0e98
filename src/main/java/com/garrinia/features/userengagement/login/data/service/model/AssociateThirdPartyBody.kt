/*
 * Request body for linking a third-party account: id, token and numeric type id.
 */
package com.garrinia.features.userengagement.login.data.service.model

import androidx.annotation.Keep

@Keep
data class AssociateThirdPartyBody(
    val thirdPartyId: String?,
    val token: String?,
    val thirdPartyTypeId: Int,
)
