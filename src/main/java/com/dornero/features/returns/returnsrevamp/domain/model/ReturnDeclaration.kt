package com.dornero.features.returns.returnsrevamp.domain.model

/**
 * A return as it is declared: the products, the member's message and the chosen way back.
 */
data class ReturnDeclaration(
    val orderId: Long,
    val returnProductInfoList: List<RevampReturnProductInfo>,
    val message: String,
    val homePickupParameters: HomePickupParameters?,
    val dropPointSelection: DropPointSelection?
)
