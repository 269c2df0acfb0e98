/*
 * Pairs a shipped quantity and delivery mode with parcel identifiers.
 */
package com.dornero.features.returns.returns.domain.model

data class ShippedProducts(val shippedQuantity: Int, val deliveryMode: Int, val parcelsIdentifiers: List<Long>)
