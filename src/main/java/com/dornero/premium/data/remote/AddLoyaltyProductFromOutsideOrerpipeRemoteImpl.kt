/*
 * Adds a loyalty product through the loyalty service and, on success, also refreshes the locally
 * stored cart. The request result goes through the shared mapper and is emitted as Loading
 * followed by the mapped or error result. Each emitted item passes through onAddLoyaltyResult, and
 * only a Succeeded item starts a coroutine that builds an ActiveCart from the response and hands
 * it to updateCartInteractor.
 */
package com.dornero.premium.data.remote

import com.dornero.cart.interaction.domain.UpdateCartInteractor
import com.dornero.cart.interaction.ext.DateUtils2
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.premium.abstraction.LoyaltyAddedToCart
import com.dornero.premium.data.remote.model.AddLoyaltyItemRequest
import com.dornero.premium.domain.repository.AddLoyaltyProductFromOutsideOrerpipeSource
import com.garrinia.core.request.RequestResult
import com.garrinia.core.request.ResultFactory
import com.garrinia.locale.LocaleManager

import io.reactivex.Scheduler
import io.reactivex.Observable

import java.text.SimpleDateFormat
import java.util.TimeZone

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddLoyaltyProductFromOutsideOrerpipeRemoteImpl(
    private val loyaltyService: LoyaltyService,
    private val responseMapper: AddLoyaltyToCartMapper,
    private val updateCartInteractor: UpdateCartInteractor,
    private val localeManager: LocaleManager,
    private val ioThread: Scheduler,
) : AddLoyaltyProductFromOutsideOrerpipeSource {

    /**
     * The pattern is fixed to GMT and uses the current locale from localeManager. It is handed to
     * DateUtils2.getSecondsUntilExpiration together with the response's expirationDate.
     */
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", localeManager.getCurrentLocale()).apply {
        timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * doOnNext sits after onErrorReturn, so it sees Loading, success and error items alike, and
     * onAddLoyaltyResult filters them.
     */
    override fun addProduct(productId: String, coroutineContext: CoroutineContext): Observable<RequestResult<LoyaltyAddedToCart>> {
        return loyaltyService.addLoyaltyItemMobile(AddLoyaltyItemRequest(productId))
            .toObservable()
            .map { response -> responseMapper.mapToResult(response) }
            .startWith(RequestResult.Loading())
            .onErrorReturn { error -> ResultFactory.error(error) }
            .doOnNext { result -> onAddLoyaltyResult(coroutineContext, result) }
            .subscribeOn(ioThread)
    }

    private fun onAddLoyaltyResult(coroutineContext: CoroutineContext, result: RequestResult<LoyaltyAddedToCart>) {
        if (result is RequestResult.Succeeded) {
            updateLocalCart(result.data, coroutineContext)
        }
    }

    private fun updateLocalCart(t: LoyaltyAddedToCart, coroutineContext: CoroutineContext) {
        // The update is launched in a new scope on the caller's context and is not awaited. The
        // Observable emits the success item without waiting for the cart update to finish.
        CoroutineScope(coroutineContext).launch {
            CartStatus.ActiveCart(
                t.campaignCount,
                t.expirationDate,
                null,
                t.publicId,
                t.subtotal,
                t.totalSavings,
                t.totalUnits,
                DateUtils2.getSecondsUntilExpiration(t.expirationDate, dateFormat),
                t.isNewCart
            ).let {
                updateCartInteractor.updateCart(it)
            }
        }
    }
}
