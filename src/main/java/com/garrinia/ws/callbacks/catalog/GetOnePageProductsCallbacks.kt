/*
 * Loads one-page product families, then fetches stock for them before handing them to a subclass.
 * The first response is kept in mDatas and its family ids go to
 * CatalogService.getStockByProductFamilies with the inner callback. That callback writes
 * stockStatus into the stored entries, then the medias of each entry are turned into pictures and
 * videos and the list goes to onOnePageProductsRetrieved. An empty first response only hides
 * WaitDialog and never reaches the subclass.
 */
package com.garrinia.ws.callbacks.catalog

import android.content.Context
import com.garrinia.features.shared.WaitDialog
import com.garrinia.ws.callbacks.ServiceCallback
import com.garrinia.ws.model.MediaType
import com.garrinia.ws.model.ProductFamilyOnePage
import com.garrinia.ws.model.ProductFamilyVideos
import com.garrinia.ws.model.ProductMedia
import com.garrinia.ws.model.ProductPicture
import com.garrinia.ws.model.ProductPictureMedias
import com.garrinia.ws.result.catalog.GetOnePageProductsResult
import com.garrinia.ws.result.catalog.GetStockByProductFamiliesResult
import com.garrinia.ws.service.CatalogService
import com.garrinia.ws.volley.Requestable
import timber.log.Timber

abstract class GetOnePageProductsCallbacks(private val mRequester: Requestable) : ServiceCallback<GetOnePageProductsResult>(mRequester.requestContext) {

    /**
     * Shared by both callbacks; the stock callback changes these same entries in place.
     */
    private var mDatas: List<ProductFamilyOnePage> = emptyList()

    /**
     * Entries without medias keep their pictures and videos; otherwise pictures come from every
     * picture media in order, and videos from the first video media only, or null if there is
     * none.
     */
    private fun handleMedia(entry: ProductFamilyOnePage) {
        val medias = entry.medias ?: return
        entry.pictures = medias
                .filter { it.type == MediaType.PICTURE.value }
                .map { mapProductMedia(it) }
                .toTypedArray()
        entry.videos = medias
                .firstOrNull { it.type == MediaType.VIDEO.value }
                ?.let {
                    ProductFamilyVideos().apply {
                        headerVideo = it.url
                        headerVideoPoster = it.thumb
                    }
                }
    }

    private fun handleMedias(entries: List<ProductFamilyOnePage>) {
        entries.forEach { handleMedia(it) }
        onOnePageProductsRetrieved(entries)
    }

    private fun mapProductMedia(productMedia: ProductMedia): ProductPicture {
        // only the large url of the media is mapped
        val productPictureMedia = ProductPictureMedias()
        productPictureMedia.largeUrl = productMedia.url
        return ProductPicture().apply {
            mediaUrls = productPictureMedia
        }
    }

    private fun onStockRetrieved() {
        handleMedias(mDatas)
    }

    override fun onRequestSuccess(result: GetOnePageProductsResult?) {
        // A null result or null data is logged and the subclass is not called.
        val onePageProducts = result?.datas ?: run {
            Timber.e(NullPointerException("One page results == null"))
            return
        }
        mDatas = onePageProducts

        if (mDatas.isNotEmpty()) {

            val productFamilyIds = mDatas.map { it.id }
            val callback = GetStockByProductFamiliesCallbacks(requestContext)
            CatalogService.getStockByProductFamilies(productFamilyIds.toIntArray(), mRequester, callback)
        } else {
            WaitDialog.hide()
        }
    }

    /* Stock callback */
    inner class GetStockByProductFamiliesCallbacks(context: Context) : ServiceCallback<GetStockByProductFamiliesResult>(context) {
        override fun onRequestSuccess(result: GetStockByProductFamiliesResult?) {
            // Without stock data the work stops here and the subclass is not called.
            val stockForEachSize = result?.datas ?: return

            // Per family the status is 1 if any size has stock, else 2 if any size has stock in
            // cart, else 0. For sizes [in cart, none] it stays 2 because the flag blocks the
            // reset. Families absent from the map keep their status.
            for ((id, stockData) in stockForEachSize) {
                mDatas.find { it.id == id }?.apply {
                    stockStatus = 0
                    var sizeInCartFound = false
                    stockData.values.forEach {
                        when {
                            it.stock > 0 -> {
                                // one size in stock is enough, stop looking
                                stockStatus = 1
                                return@apply
                            }
                            it.stockInCart > 0 -> {
                                sizeInCartFound = true
                                stockStatus = 2
                            }
                            !sizeInCartFound -> {
                                stockStatus = 0
                            }
                            else -> {
                                /* do nothing */
                            }
                        }
                    }
                }
            }

            onStockRetrieved()
        }

        override fun dismissWaitDialog(): Boolean = false
    }

    /**
     * Both callbacks return false here; only the empty-list branch hides WaitDialog directly.
     */
    override fun dismissWaitDialog(): Boolean = false

    abstract fun onOnePageProductsRetrieved(products: List<ProductFamilyOnePage>)
}
