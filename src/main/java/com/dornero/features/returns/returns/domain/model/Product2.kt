/*
 * Holds one ordered product line as an immutable value: order detail and operation ids, pricing,
 * quantities, shipment data and optional return details. Equality, hashing and copy come from the
 * data class; only the string form is written by hand.
 */
package com.dornero.features.returns.returns.domain.model

/**
 * inProgressProductId and returnProductDetails may be null and then print as null. The string form
 * lists all sixteen properties in declaration order.
 */
data class Product2(
    val id: Long,
    val inProgressProductId: Int?,
    val orderDetailId: Long,
    val familyId: Long,
    val operationCode: String,
    val operationId: Long,
    val operationName: String,
    val thumbnailUrl: String,
    val quantity: Int,
    val quantityEligibleToReturn: Int,
    val price: Float,
    val retailPrice: Float,
    val shortName: String,
    val fullName: String,
    val shippedProducts: ShippedProducts,
    val returnProductDetails: ReturnProductDetail?
) {
    // String form uses the domain name Product rather than the class name.
    override fun toString(): String =
        "Product(id=$id, inProgressProductId=$inProgressProductId, orderDetailId=$orderDetailId, familyId=$familyId" +
            ", operationCode=$operationCode, operationId=$operationId, operationName=$operationName" +
            ", thumbnailUrl=$thumbnailUrl, quantity=$quantity, quantityEligibleToReturn=$quantityEligibleToReturn" +
            ", price=$price, retailPrice=$retailPrice, shortName=$shortName, fullName=$fullName" +
            ", shippedProducts=$shippedProducts, returnProductDetails=$returnProductDetails)"
}
