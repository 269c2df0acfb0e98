/*
 * Bundles a return's message and products with optional home-pickup or drop-point parameters;
 * nothing here requires exactly one of them to be set.
 */
package com.dornero.features.returns.returnsrevamp.data.model

import androidx.annotation.Keep
import com.dornero.features.returns.returns.data.model.ReturnProductInfoData

@Keep
data class ReturnDeclarationData(
    private val message: String,
    private val returnProducts: List<ReturnProductInfoData>,
    private val homePickup: HomePickupParametersData?,
    private val dropPoint: DropPointParametersData?
)
