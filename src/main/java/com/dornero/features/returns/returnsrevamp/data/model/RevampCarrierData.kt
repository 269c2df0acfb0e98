/*
 * Carrier entry holding only an optional ID, null by default.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep

@Keep
data class RevampCarrierData(
    val id: Long? = null,
)
