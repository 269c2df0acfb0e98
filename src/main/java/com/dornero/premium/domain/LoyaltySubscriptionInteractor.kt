/*
 * Adds the first loyalty catalog product to a cart as one Rx pipeline. Catalog results are reduced
 * to a single product result, flatMapped into an add call picked by LoyaltyAddSource, and each add
 * result is rebuilt as a LoyaltySubscriptionSuccessDomain or turned into an error result. Loading
 * results pass through every stage unchanged, and every error result reaching the caller is built
 * from a SubscribeToPremiumError constant. The coroutine context is used only by the
 * out-of-orderpipe source.
 */
package com.dornero.premium.domain

import com.dornero.premium.abstraction.AddLoyaltyError
import com.dornero.premium.abstraction.GetLoyaltyCatalogError
import com.dornero.premium.abstraction.LoyaltyAddedToCart
import com.dornero.premium.abstraction.LoyaltyProduct
import com.dornero.premium.abstraction.SubscribeToPremiumError
import com.dornero.premium.domain.model.LoyaltySubscriptionSuccessDomain
import com.dornero.premium.domain.repository.AddLoyaltyProductFromCartSource
import com.dornero.premium.domain.repository.AddLoyaltyProductFromCheckoutSource
import com.dornero.premium.domain.repository.AddLoyaltyProductFromOutsideOrerpipeSource
import com.dornero.premium.domain.repository.GetLoyaltyCatalogSource
import com.dornero.premium.ui.LoyaltyAddSource
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import io.reactivex.Observable
import kotlin.coroutines.CoroutineContext

class LoyaltySubscriptionInteractor(
    private val getLoyaltyCatalogSource: GetLoyaltyCatalogSource,
    private val addLoyaltyProductFromOutsideOrerpipeSource: AddLoyaltyProductFromOutsideOrerpipeSource,
    private val addLoyaltyProductFromCartSource: AddLoyaltyProductFromCartSource,
    private val addLoyaltyProductFromCheckoutSource: AddLoyaltyProductFromCheckoutSource
) {
    /**
     * Each catalog emission gets its own inner stream, merged by flatMap, so a catalog that emits
     * Loading and then Succeeded yields a Loading result followed by the add results.
     */
    fun addLoyaltyFromCatalog(
        loyaltySubscriptionContext: LoyaltyAddSource,
        coroutineContext: CoroutineContext
    ): Observable<RequestResult<LoyaltyAddedToCart>> {
        return getLoyaltyCatalogSource.getCatalog()
            .map(::mapCatalogResponse)
            .flatMap { addLoyaltyProduct(it, loyaltySubscriptionContext, coroutineContext) }
    }

    /**
     * Any non-success, non-loading catalog result, whatever its error, collapses into
     * GetLoyaltyCatalogError.LOYALTY_PRODUCT_NOT_FOUND, so the catalog's failure reason is dropped
     * here.
     */
    private fun mapCatalogResponse(result: RequestResult<List<LoyaltyProduct>>): RequestResult<LoyaltyProduct> {
        return when (result) {
            is RequestResult.Succeeded -> result.firstCatalogProduct()
            is RequestResult.Loading -> RequestResult.Loading()
            else -> ResultFactory.httpError(
                GetLoyaltyCatalogError.LOYALTY_PRODUCT_NOT_FOUND.code,
                GetLoyaltyCatalogError.LOYALTY_PRODUCT_NOT_FOUND.description
            )
        }
    }

    /**
     * Only the head of the list is used: a catalog of [A, B] gives success(A), and an empty
     * catalog gives the same not-found error as a failed request.
     */
    private fun RequestResult.Succeeded<List<LoyaltyProduct>>.firstCatalogProduct(): RequestResult<LoyaltyProduct> {
        return if (this.data.isNotEmpty()) {
            ResultFactory.success(this.data.first())
        } else {
            ResultFactory.httpError(
                GetLoyaltyCatalogError.LOYALTY_PRODUCT_NOT_FOUND.code,
                GetLoyaltyCatalogError.LOYALTY_PRODUCT_NOT_FOUND.description
            )
        }
    }

    /**
     * The not-found error built by mapCatalogResponse lands in the else branch and is replaced
     * with SubscribeToPremiumError.LOYALTY_PRODUCT_NOT_FOUND, so catalog errors reach callers
     * under the subscribe error codes.
     */
    private fun addLoyaltyProduct(
        requestResult: RequestResult<LoyaltyProduct>,
        loyaltyAddSource: LoyaltyAddSource,
        coroutineContext: CoroutineContext
    ): Observable<RequestResult<LoyaltyAddedToCart>> {
        return when (requestResult) {
            is RequestResult.Succeeded -> addLoyaltyBasedOnContext(requestResult.data.loyaltyProductId, loyaltyAddSource, coroutineContext)
            is RequestResult.Loading -> Observable.just(RequestResult.Loading())
            else -> Observable.just(
                ResultFactory.httpError(
                    SubscribeToPremiumError.LOYALTY_PRODUCT_NOT_FOUND.code,
                    SubscribeToPremiumError.LOYALTY_PRODUCT_NOT_FOUND.description
                )
            )
        }
    }

    private fun addLoyaltyBasedOnContext(
        loyaltyProductId: String,
        loyaltyAddSource: LoyaltyAddSource,
        coroutineContext: CoroutineContext
    ): Observable<RequestResult<LoyaltyAddedToCart>> {
        // The when is an expression, so every LoyaltyAddSource value needs a branch; only
        // OUT_OF_ORDERPIPE forwards the coroutine context.
        val addToCart = when (loyaltyAddSource) {
            LoyaltyAddSource.CART -> addLoyaltyProductFromCartSource.addProduct(
                loyaltyProductId
            )
            LoyaltyAddSource.CHECKOUT -> addLoyaltyProductFromCheckoutSource.addProduct(
                loyaltyProductId
            )
            LoyaltyAddSource.OUT_OF_ORDERPIPE -> addLoyaltyProductFromOutsideOrerpipeSource
                .addProduct(
                    loyaltyProductId,
                    coroutineContext
                )
        }
        // Mapping is applied per emission, so Loading or repeated results from the chosen source
        // are each translated.
        return addToCart.map(::mapAddToCartResponse)
    }

    /**
     * Success data is copied field by field into a LoyaltySubscriptionSuccessDomain, with
     * isNewCart feeding the newCart constructor argument; Failed results go through
     * mapAddToCartError, and any other non-loading result becomes
     * LOYALTY_PRODUCT_NOT_ADDED_TO_CART.
     */
    private fun mapAddToCartResponse(result: RequestResult<LoyaltyAddedToCart>): RequestResult<LoyaltyAddedToCart> {
        return when (result) {
            is RequestResult.Succeeded -> LoyaltySubscriptionSuccessDomain(
                loyaltyCartProduct = result.data.loyaltyCartProduct,
                expirationDate = result.data.expirationDate,
                subtotal = result.data.subtotal,
                totalSavings = result.data.totalSavings,
                publicId = result.data.publicId,
                totalUnits = result.data.totalUnits,
                campaignCount = result.data.campaignCount,
                newCart = result.data.isNewCart
            ).let(ResultFactory::success)
            is RequestResult.Failed -> result.mapAddToCartError()
            is RequestResult.Loading -> RequestResult.Loading()
            else -> ResultFactory.httpError(
                SubscribeToPremiumError.LOYALTY_PRODUCT_NOT_ADDED_TO_CART.code,
                SubscribeToPremiumError.LOYALTY_PRODUCT_NOT_ADDED_TO_CART.description
            )
        }
    }

    /**
     * Only a status code equal to AddLoyaltyError.RENEWAL_NOT_ALLOWED.code keeps a distinct
     * meaning, mapped to the subscribe renewal error; any other status becomes
     * LOYALTY_PRODUCT_NOT_ADDED_TO_CART.
     */
    private fun RequestResult.Failed<LoyaltyAddedToCart>.mapAddToCartError(): RequestResult<LoyaltyAddedToCart> {
        return if (this.error.statusCode == AddLoyaltyError.RENEWAL_NOT_ALLOWED.code) {
            ResultFactory.httpError(
                SubscribeToPremiumError.RENEWAL_NOT_ALLOWED.code,
                SubscribeToPremiumError.RENEWAL_NOT_ALLOWED.description
            )
        } else {
            ResultFactory.httpError(
                SubscribeToPremiumError.LOYALTY_PRODUCT_NOT_ADDED_TO_CART.code,
                SubscribeToPremiumError.LOYALTY_PRODUCT_NOT_ADDED_TO_CART.description
            )
        }
    }
}
