/*
 * Turns web service product-family pages into delivery pass product rows, one per product, each
 * with image rows built from its page's pictures. Image rows are read back by product id, and
 * imageUrls hides empty URLs.
 */
package com.garrinia.model.deliverypass

import com.garrinia.datasource.AppDatabase
import androidx.annotation.Keep
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.oneToMany
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.kotlinextensions.where
import com.raizlabs.android.dbflow.structure.BaseModel
import com.garrinia.ws.model.ProductFamilyOnePage

/**
 * A delivery pass product, built from [ProductFamilyOnePage].
 *
 * Its image URLs are stored in their own table and loaded by product id.
 */
@Table(database = AppDatabase::class)
@Keep
data class DeliveryPassProductFamily(
    @PrimaryKey
    var productId: Int = -1,
    @Column
    var productFamilyId: Int = -1,
    @Column
    var price: Float = 0f,
    @Column
    var title: String? = null,
    @Column
    var description: String? = null,
    @Column
    var designation: String? = null,
    @Column
    var duration: String = ""
) : BaseModel() {

    /**
     * Backed by a DBFlow one-to-many delegate: if no list has been set, it is queried from the
     * image table by this productId, while from() assigns the built list directly.
     */
    var rawImageUrls: List<DeliveryPassImageUrl>? by oneToMany {
        (select from DeliveryPassImageUrl::class
                where DeliveryPassImageUrl_Table.productId.eq(productId))
    }

    val imageUrls: List<String>?
        get() {
            return rawImageUrls
                ?.map { it.url }
                ?.filter { it.isNotEmpty() }
        }

    companion object {
        @JvmStatic
        fun from(productFamilyOnePageList: List<ProductFamilyOnePage>): List<DeliveryPassProductFamily> {
            // flatMap gives one entry per product, so a page whose products list is null adds
            // nothing; title and catch phrases are copied to every product of that page. Example:
            // catch phrases ["Fast", "", "Cheap"] become "• Fast\n• Cheap" in description, and a
            // null list gives "".
            return productFamilyOnePageList.flatMap { it ->
                it.products.orEmpty().map { product ->

                    val catchPhrases = it.catchPhrases
                        ?.filterNot { phrase -> phrase.isNullOrEmpty() }
                        ?.joinToString(separator = "\n") { phrase -> "• $phrase" } ?: ""

                    // Arguments are positional, so the product name fills duration, and !! throws
                    // if that name is null.
                    DeliveryPassProductFamily(
                        product.id,
                        product.productFamilyId,
                        product.price,
                        it.highLightTitle,
                        catchPhrases,
                        product.designation,
                        product.name!!
                    ).apply {
                        // productId here is this row's, equal to product.id; a null picture or
                        // medium URL gives an empty url, which imageUrls later filters out.
                        rawImageUrls = it.pictures.map { picture ->
                            DeliveryPassImageUrl(
                                url = picture?.mediaUrls?.mediumUrl ?: "",
                                productId = productId
                            )
                        }
                    }
                }
            }
        }
    }
}
