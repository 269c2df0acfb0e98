/*
 * Pairs a picture URL with the id of its product.
 */
package com.garrinia.marketplace.catalog.repository

data class PictureEntity(
    val url: String,
    val productId: String
)
