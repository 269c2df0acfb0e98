/*
 * Turns the outcome of an add-to-cart request into the next user-facing step. On success it tracks
 * the add and runs a caller callback; on refusal it shows a queue or message dialog; when orders
 * can be reopened it shows a reopen-order dialog. addProductToCart installs three callbacks on the
 * injected AddProductResultHandler and then dispatches the result already stored in
 * ProductInformation, so all of this runs synchronously on the calling thread. Because the handler
 * keeps its callbacks in fields, each call overwrites the callbacks of the previous one.
 * createQueueData and the reopen branch both copy operation details from ProductDetailData into
 * parcelable objects for the dialogs.
 */
package com.garrinia.features.cart

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.garrinia.datasource.CartDataSource
import com.garrinia.features.launcher.LauncherErrorHandler
import com.garrinia.features.product.base.model.ProductDetailData
import com.garrinia.manager.KeyedMessageDialog
import com.garrinia.tracking.TrackingModelMapper
import com.garrinia.utils.FragmentNavigationUtils
import com.garrinia.vpcore.tracking.TrackingFacade
import com.garrinia.ws.model.ProductFamily

class AddToCartController(private val addProductToCartResultHandler: AddProductResultHandler,
                          private val cartDataSource: CartDataSource,
                          private val generalErrorDialogHandler: LauncherErrorHandler) {

    /**
     * Takes the first picture's medium URL, or the family's main picture URL when it has no
     * pictures.
     */
    internal fun createQueueData(productId: Int,
                                 quantity: Int,
                                 productFamily: ProductFamily,
                                 productDetailData: ProductDetailData): AddProductToQueueData {

        // Price and retail price are converted to Double before they are stored in the parcelable
        // queue data.
        return AddProductToQueueData(
            productId,
            productFamily.productLabel,
            productFamily.id,
            productFamily.price.toDouble(),
            productFamily.retailPrice.toDouble(),
            productFamily.hasStock(),
            productDetailData.operationFullName,
            productDetailData.operationCategory,
            productDetailData.operationCode,
            productDetailData.operationOpeningTimeOfDay,
            productDetailData.operationSaleSector,
            productDetailData.operationSaleSubSector,
            quantity,
            productFamily.pictures?.firstOrNull()?.mediumUrl ?: productFamily.mainPictureUrl
        )
    }

    /**
     * Delegates entirely to the injected LauncherErrorHandler, passing it the given context and
     * error.
     */
    fun showError(error: Throwable, context: Context) {
        generalErrorDialogHandler.handleError(context, error)
    }

    fun addProductToCart(productInformation: ProductInformation,
                         activity: FragmentActivity,
                         doOnProductAdded: () -> Unit) {

        addProductToCartResultHandler
            .setOnProductAdded { cartDetail ->
                TrackingFacade.trackAddToCart(activity, cartDataSource.cartId.toString(),
                                              TrackingModelMapper.toProductTracking(productInformation.product),
                                              productInformation.quantity
                )
                // Tracking runs before the caller's callback. The cart detail passed in is not
                // used here; the tracked cart id is read from CartDataSource instead.
                doOnProductAdded()
            }
            .setOnOtherNonSuccessResult { otherNonSuccessResult ->
                if (otherNonSuccessResult.resultCode == 17) {
                    // Reached only for result code 17; builds queue data from the same product,
                    // quantity, family and detail data and shows it as a dialog.
                    val addProductToQueueDialogFragment = AddProductToQueueDialogFragment
                        .newInstance(createQueueData(productInformation.product.id, productInformation.quantity,
                                                     productInformation.productFamily,
                                                     productInformation.productDetailData
                                     )
                        )
                    FragmentNavigationUtils.showDialog(activity, addProductToQueueDialogFragment)
                } else {
                    // Any other non-success code lands here, for example code 5, and shows a
                    // dialog keyed by the result's message key.
                    KeyedMessageDialog(activity, otherNonSuccessResult.messageKey).show()
                }

            }
            .setOnReopenOrder { availableOrders ->
                val reopenOrderDialogFragment = ReopenOrderDialogFragment
                    .newInstance(
                        CartOperation(
                            productInformation.productDetailData.operationFullName,
                            productInformation.productDetailData.operationCode,
                            productInformation.productDetailData.operationCategory,
                            productInformation.productDetailData.operationOpeningTimeOfDay,
                            productInformation.productDetailData.operationSaleSector,
                            productInformation.productDetailData.operationSaleSubSector),
                        availableOrders,
                        productInformation.productFamily,
                        productInformation.product,
                        productInformation.quantity)
                // The reopen dialog receives the reopenable orders, a CartOperation built from the
                // six operation fields of ProductDetailData, and the same product, family and
                // quantity.
                FragmentNavigationUtils.showDialog(activity, reopenOrderDialogFragment)
            }
            .dispatchResult(productInformation.result)
    }
}
