/*
 * Loads catalog products through CatalogItemsDao and turns them into MktOtherProduct items or
 * plain ids for callbacks. loadProductsFor runs a query, sorts the results by price, splits them
 * into two groups and interleaves those groups up to a size limit. loadProductAndIds looks up a
 * target product and then every product with the same catalog id. Both loaders run the DAO work on
 * the computation scheduler and call back on the Android main thread. On error they log through
 * Timber and then call errorAction; the caller owns the returned Disposable.
 */
package com.garrinia.marketplace.utils

import com.garrinia.marketplace.catalog.repository.CatalogItemsDao
import com.garrinia.marketplace.catalog.repository.ProductWithPictures
import com.garrinia.model.MktOtherProduct
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OtherProductsProvider(private val productsDao: CatalogItemsDao) {

    /**
     * Items matching the predicate are read in reverse and each one is pushed to the front. Other
     * items are inserted before the current last element. Example: matches a,b,c and others x,y,z
     * give x,c then b,x,y,c then a,b,x,y,z,c. The do-while runs at least once, and an empty list
     * returns empty. The limit is checked only after each round, which can add two items, so the
     * result can exceed the limit by one.
     */
    private fun <T> interleave(list: List<T>, optAdditional: Int, function: (T) -> Boolean): List<T> {

        val evens: MutableList<T> = arrayListOf()
        val odds: MutableList<T> = arrayListOf()

        list.forEach {
            if(function(it)) {
                evens.add(it)
            } else {
                odds.add(it)
            }
        }

        val (first, second) = Pair(evens, odds)

        val iterator1 = first.asReversed().iterator()
        val iterator2 = second.iterator()

        val interleavedList = mutableListOf<T>()

        do {
            if (iterator1.hasNext()) interleavedList.add(0, iterator1.next())
            // Inserting at lastIndex keeps the most recent front item's tail order; an empty list
            // takes it first.
            if (iterator2.hasNext()) interleavedList.add(interleavedList.lastIndex.coerceAtLeast(0), iterator2.next())
        } while (interleavedList.size < optAdditional && (iterator1.hasNext() || iterator2.hasNext()))

        return interleavedList
    }

    fun getProduct(productId: String): Maybe<MktOtherProduct> {
        // No schedulers are set here, so the work runs wherever the subscriber's chain places it.
        return productsDao.getProduct(productId).map { mapProduct(this, it) }
    }

    fun loadProductsFor(currentProductId: String, successAction: (List<MktOtherProduct>) -> Unit, errorAction: () -> Unit) : Disposable {
        return productsDao.getProductsByQuery(currentProductId)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onProductsLoaded(this, successAction, currentProductId, it) }) { onLoadError(errorAction, it) }
    }

    fun loadProductAndIds(targetProductId: String, successAction: (String, List<String>) -> Unit, errorAction: () -> Unit) : Disposable {
        // If the target is missing, the Maybe completes empty and neither callback runs.
        return productsDao.getProduct(targetProductId)
            .flatMap { fetchSameCategoryProducts(this, it) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onPairLoaded(successAction, it) }) { onPairError(errorAction, it) }
    }

    private fun toMktOtherProduct(productWithPictures: ProductWithPictures): MktOtherProduct {
        // The first picture's URL is used, or null when the product has no pictures.
        val imageUrl = productWithPictures.pictures.firstOrNull()?.url

        return MktOtherProduct(
            productWithPictures.product.id,
            imageUrl,
            productWithPictures.product.price,
            productWithPictures.product.retailPrice,
            productWithPictures.product.position
        )
    }

    /**
     * These helpers take the provider explicitly so they can reach its private DAO and mapping
     * methods.
     */
    companion object {
        fun mapProduct(provider: OtherProductsProvider, product: ProductWithPictures): MktOtherProduct {
            return provider.toMktOtherProduct(product)
        }

        fun fetchSameCategoryProducts(provider: OtherProductsProvider, product: ProductWithPictures): Maybe<Pair<ProductWithPictures, List<ProductWithPictures>>> {
            return provider.productsDao
                .getProductsByCatalogId(product.product.catalogId)
                .map { pairWithProducts(product, it) }
        }

        private fun pairWithProducts(product: ProductWithPictures, products: List<ProductWithPictures>)
        : Pair<ProductWithPictures, List<ProductWithPictures>> = Pair(product, products)

        private fun onPairLoaded(successAction: (String, List<String>) -> Unit, pair: Pair<ProductWithPictures, List<ProductWithPictures>>) {
            val (target, allProducts) = pair

            // Only product ids reach the callback, the target first and then all fetched
            // products.
            successAction(
                target.product.id,
                allProducts.map({ it.product.id }))
        }

        private fun onPairError(errorAction: () -> Unit, it: Throwable) {
            Timber.e(it)
            errorAction()
        }

        private fun onProductsLoaded(provider: OtherProductsProvider, successAction: (List<MktOtherProduct>) -> Unit, currentProductId: String, productsList: List<ProductWithPictures>) {

            // Sorting by ascending price first keeps both interleaved groups in price order.
            // Products whose merchantName equals currentProductId form the group moved to the
            // front.
            successAction(provider.interleave(productsList.sortedBy { it.product.price }, 50) { it.product.merchantName == currentProductId }
                .map { provider.toMktOtherProduct(it) })
        }

        private fun onLoadError(errorAction: () -> Unit, it: Throwable) {

            Timber.e(it)
            errorAction()
        }
    }
}
