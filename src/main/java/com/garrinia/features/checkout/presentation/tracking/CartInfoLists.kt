/*
 * Holds four index-aligned product lists that TrackingMapper collects from cart items.
 */
package com.garrinia.features.checkout.presentation.tracking

data class CartInfoLists(
    val operationCodes: List<String>,
    val itemNames: List<String>,
    val productIds: List<String>,
    val productFamilyIds: List<Int>,
)
