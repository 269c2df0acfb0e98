/*
 * Performs cart changes on the server and turns their replies into Rx types: adding a product,
 * changing the cart address, setting a quantity, and removing one or all products. Adds go through
 * CartModificationService and are mapped by toAddProductResult, which on success also saves the
 * new cart detail and broadcasts a cart update. Quantity changes and removals wrap
 * OrderPipeCartService.modifyCart callbacks in Completable.create. Each of these sends the cart id
 * and isOcpEligible flag read from CartDataSource at subscription time. Every subscription to a
 * returned Completable sends a new request.
 */
package com.garrinia.features.cart

import android.content.Context
import com.dornero.legacycart.abstraction.CartOperationResult
import com.garrinia.datasource.CartDataSource
import com.garrinia.datasource.CartSessionManager
import com.garrinia.features.base.ToolbarBaseActivity
import com.garrinia.features.purchase.network.model.ChangeCartAddressParam
import com.garrinia.features.purchase.network.service.CartAddressService
import com.garrinia.core.utils.CollectionUtils
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.ws.callbacks.cart.CartModificationService
import com.garrinia.ws.callbacks.cart.ModifyCartCallbacks
import com.garrinia.ws.callbacks.cart.ProductData
import com.garrinia.ws.callbacks.cart.RemoveCartProductCallbacks
import com.garrinia.ws.model.CartAddress
import com.garrinia.ws.model.CartProductDetail
import com.garrinia.ws.result.cart.ChangeCartAddressResult
import com.garrinia.ws.result.product.AddProductResult
import com.garrinia.ws.service.OrderPipeCartService
import com.garrinia.ws.volley.Requestable
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CartRepository2(
    private val context: Context,
    private val cartDataSource: CartDataSource,
    private val localCartModifier: CartSessionManager,
    private val cartModificationService: CartModificationService,
    private val cartAddressService: CartAddressService
) {

    /**
     * The last three fill the request's order to reopen, push notification flag and e-mail, so
     * with the defaults, adding a product means quantity 1, a new order, no push and no e-mail.
     */
    fun addProductToCart(
        productId: Int,
        productFamilyId: Int,
        quantity: Int = 1,
        cartOfferId: Int = 0,
        cocSeller: Boolean = false,
        shipSource: String? = null
    ): Single<CartOperationResult> {
        // The device value is 8 on large screens and 3 otherwise. Results are observed on the main
        // thread, so the mapping runs there, including the cart save and broadcast in
        // toAddProductResult.
        return cartModificationService.addProduct(
            ProductData(
                productId = productId,
                familyId = productFamilyId,
                quantity = quantity,
                orderToReopen = cartOfferId,
                pushNotif = cocSeller,
                email = shipSource,
                device = if (ResourceUtils.isLargeScreen(context)) { 8 } else { 3 }
            )
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map { toAddProductResult(it) }
    }

    /**
     * Shorthand for a single unit, with every other parameter left at its default.
     */
    fun addProduct(productId: Int, productFamilyId: Int): Single<CartOperationResult> {
        return addProductToCart(productId, productFamilyId)
    }

    fun addProductWithQuantity(productId: Int, productFamilyId: Int, quantity: Int): Single<CartOperationResult> {
        return addProductToCart(productId, productFamilyId, quantity)
    }

    /**
     * Copies every address field plus the cart id into the request parameter. The call is
     * subscribed on the IO scheduler and its result is delivered on the main thread.
     */
    fun changeCartAddress(cartAddress: CartAddress): Single<ChangeCartAddressResult> {
        return cartAddressService.changeCartAddress(
            ChangeCartAddressParam(
                cartAddress.addressType,
                cartAddress.firstName,
                cartAddress.lastName,
                cartAddress.address1,
                cartAddress.address2,
                cartAddress.address3,
                cartAddress.zipCode,
                cartAddress.city,
                cartAddress.digicode,
                cartAddress.floor,
                cartAddress.state,
                cartAddress.companyName,
                cartAddress.telephone,
                cartAddress.cartId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Completes when the callback reports the cart as modified; a failed request or a failed
     * result, after ServiceCallback's error dialog, ends it with an error.
     */
    fun updateProductQuantity(productId: Int, quantity: Int, requestable: Requestable): Completable {
        // The map holds a single entry from product id to the new quantity. tryOnError is used so
        // that an error arriving after the subscriber has disposed is not rethrown to RxJava's
        // global handler.
        return Completable.create { emitter ->
            val quantities = HashMap<Int, Int>()
            quantities[productId] = quantity

            OrderPipeCartService.modifyCart(quantities, cartDataSource.cartId, cartDataSource.isOcpEligible, requestable,
                object : ModifyCartCallbacks(context, localCartModifier) {
                    override fun onCartModified() {
                        emitter.onComplete()
                    }

                    override fun onRequestError() {
                        emitter.tryOnError(Throwable("The cart could not be modified"))
                    }
                })
        }
    }

    /**
     * Builds one request that zeroes every product currently held in CartDataSource's operation
     * details.
     */
    fun removeAllProducts(requestable: Requestable): Completable {

        return Completable.create { emitter ->
            val operationDetails = cartDataSource.operationDetails

            if (operationDetails.isEmpty()) {
                emitter.onComplete()
            }

            val quantities = HashMap<Int, Int>(operationDetails.size)

            val productDetails = ArrayList<CartProductDetail>()
            // Null operation details and null product lists are skipped, so every product of every
            // non-null operation ends up in the list.
            operationDetails.filterNotNull().forEach {
                productDetails.addAll(it.products?.toList().orEmpty())
            }

            // Each product id is mapped to quantity 0. A product id that appears in several
            // operations collapses into one map entry.
            productDetails.forEach {
                quantities[it.productId] = 0
            }

            OrderPipeCartService.modifyCart(quantities, cartDataSource.cartId, cartDataSource.isOcpEligible, requestable,
                object : RemoveCartProductCallbacks(context, localCartModifier) {
                    override fun onProductRemoved() {
                        emitter.onComplete()
                    }

                    override fun onRequestError() {
                        emitter.tryOnError(Throwable("The cart could not be modified"))
                    }
                })
        }
    }

    fun removeProduct(productId: Int, requestable: Requestable): Completable {
        return Completable.create { emitter ->
            val quantities = HashMap<Int, Int>(1)
            // A quantity of 0 is how removal is requested here, the same as in removeAllProducts.
            quantities[productId] = 0

            OrderPipeCartService.modifyCart(quantities, cartDataSource.cartId, cartDataSource.isOcpEligible, requestable,
                object : RemoveCartProductCallbacks(context, localCartModifier) {
                    override fun onProductRemoved() {
                        emitter.onComplete()
                    }

                    override fun onRequestError() {
                        emitter.tryOnError(Throwable("The cart could not be modified"))
                    }
                })
        }
    }

    /**
     * Result 1 with no reopenable orders saves the cart detail, broadcasts the update and returns
     * ProductAdded. Result 1 with at least one reopenable order returns ReopenOrder without saving
     * anything. Any other result code returns OtherNonSuccessResult carrying that code and its
     * message key.
     */
    fun toAddProductResult(result: AddProductResult): CartOperationResult {
        val addProductQuantityResult: CartOperationResult
        if (result.result == 1) {
            val availableOrders = result.datas.reopenableOrders
            if (CollectionUtils.isEmptyList(availableOrders)) {
                localCartModifier.saveCartDetail(result.datas.cartDetails)
                ToolbarBaseActivity.sendCartUpdateBroadcast(context)
                addProductQuantityResult = CartOperationResult.ProductAdded(result.datas.cartDetails)
            } else {
                addProductQuantityResult = CartOperationResult.ReopenOrder(availableOrders)
            }
        } else {
            addProductQuantityResult = CartOperationResult.OtherNonSuccessResult(result.result, result.msgKey)
        }
        return addProductQuantityResult
    }
}
