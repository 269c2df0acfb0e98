/*
 * A Room query result that joins a product row with every PictureEntity whose productId equals the
 * product's id.
 */
package com.garrinia.marketplace.catalog.repository

import androidx.room.Embedded
import androidx.room.Relation

data class ProductWithPictures(
    @Embedded val product: ProductEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "productId"
    )
    val pictures: List<PictureEntity>
)
