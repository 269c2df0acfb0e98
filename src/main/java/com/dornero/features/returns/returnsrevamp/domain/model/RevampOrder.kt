package com.dornero.features.returns.returnsrevamp.domain.model

import com.dornero.features.returns.returns.domain.model.Product2
import java.util.Date

/**
 * An order as the revamp flow reads it: its products and whether a return was already asked for.
 */
data class RevampOrder(
    val id: Long,
    val hasAlreadyAReturnDemand: Boolean,
    val products: List<Product2>,
    val lastReturnDemandDate: Date?
)
