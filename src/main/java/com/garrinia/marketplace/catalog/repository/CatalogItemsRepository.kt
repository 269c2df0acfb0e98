/*
 * Stores catalog pages in a local Room database and reads them back. insertProducts keys each
 * product row by its absolute position in the catalog and stores its pictures as separate rows.
 * getAvailableRange reports how far the stored positions run without a gap. getProducts reads a
 * page back and rebuilds Product objects with their picture URLs, using the two mappers at the
 * end.
 */
package com.garrinia.marketplace.catalog.repository

import io.reactivex.Completable
import io.reactivex.Single

// Reads and writes the catalog metadata (list of product ids) and the products data
class CatalogItemsRepository(
    private val catalogItemsDao: CatalogItemsDao,
    private val catalogItemsDb: MkpCatalogDatabase,
) {

    /**
     * offset is the catalog position of products[0]. With offset 20 and three products, the rows
     * get positions 20, 21 and 22. Pictures are inserted only after the product insert completes,
     * because andThen chains the second call on success.
     */
    fun insertProducts(catalog: CatalogRequest, offset:Int, products: List<Product>): Completable {
        val productEntities = products.mapIndexed { index, product ->
            product.toEntity(catalog.catalogTypeId, index + offset)
        }
        val picturesToInsert = products.flatMap { f -> f.pictures.map { PictureEntity(it, f.id) } }
        return catalogItemsDao.insertProducts(productEntities).andThen(catalogItemsDao.insertPictures(picturesToInsert))
    }

    // Range from the first stored position up to the first value that breaks the consecutive sequence
    fun extractContinuousRange(list: List<Int>): IntRange {
        // With fewer than two stored ids the range is empty, so a single stored position is
        // reported as nothing available.
        if (list.size < 2) return IntRange.EMPTY
        val offset = list.first()
        // Each id is paired with the value it would have in an unbroken run (offset, offset+1, …).
        // The end is the first id that differs from its expected value, or the last id if none
        // differs. For example, [0,1,2,5,6] gives 0..5 and [3,4,5] gives 3..5.
        val firstInvalideIdx = list
            .zip(IntRange(offset, list.size + offset))
            .firstOrNull { (id, idx) -> id != idx }
            ?.first ?: list.last()
        return IntRange(offset, firstInvalideIdx)
    }

    fun getAvailableRange(catalog: CatalogRequest): Single<IntRange> =
        catalogItemsDao.getProductIds(catalog.catalogTypeId)
            .map { productIds -> extractContinuousRange(productIds) }

    /**
     * If the page query completes without a value, the result is an empty list rather than an
     * error.
     */
    @Suppress("UnnecessaryVariable")
    fun getProducts(products: ProductsRequest): Single<List<Product>> =
        catalogItemsDao.getProductsPage(
            products.catalog.catalogTypeId, products.page.start, products.page.amount
        ).map {productsList -> productsList.map {it.toProduct()}}.toSingle(emptyList())

    /**
     * Empties every table of the Room database, not only products. Room rejects this call on the
     * main thread.
     */
    fun clearDatabase() {
        catalogItemsDb.clearAllTables()
    }

    /**
     * Pictures are not part of the row; insertProducts writes them separately as PictureEntity
     * rows.
     */
    fun Product.toEntity(catalogId: Int, position: Int) = ProductEntity(
        position = position,
        catalogId = catalogId,
        id = this.id,
        version = this.version,
        isExpressBuyAvailable = this.isExpressBuyAvailable,
        description = this.description,
        title = this.title,
        merchantName = this.merchantName,
        brandName = this.brandName,
        price = this.price,
        retailPrice = this.retailPrice,
        hasStock = this.hasStock,
        showDiscountRate = this.showDiscountRate,
        hasDeee = this.hasDeee,
        hasPrivateCopy = this.hasPrivateCopy,
        hasEcoPart = this.hasEcoPart,
        trackingProductVariationId = this.trackingProductVariationId,
    )

    fun ProductWithPictures.toProduct() = Product(
        id = this.product.id,
        version = this.product.version,
        isExpressBuyAvailable = this.product.isExpressBuyAvailable,
        description = this.product.description,
        title =this.product.title,
        merchantName = this.product.merchantName,
        brandName = this.product.brandName,
        price = this.product.price,
        retailPrice = this.product.retailPrice,
        hasStock = this.product.hasStock,
        pictures = this.pictures.map { p -> p.url },
        showDiscountRate = this.product.showDiscountRate,
        hasDeee = this.product.hasDeee,
        hasPrivateCopy = this.product.hasPrivateCopy,
        hasEcoPart = this.product.hasEcoPart,
        trackingProductVariationId = this.product.trackingProductVariationId,
    )
}
