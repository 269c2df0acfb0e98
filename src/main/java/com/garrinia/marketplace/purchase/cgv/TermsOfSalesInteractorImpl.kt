/*
 * Implements the terms-of-sale interactor by passing a newsletter opt-in request straight to the
 * cart service and returning that service's Single unchanged.
 */
package com.garrinia.marketplace.purchase.cgv

import com.garrinia.marketplace.ws.service.CartServiceRetrofit
import com.garrinia.marketplace.ws.service.NewslettersOptin
import com.garrinia.marketplace.ws.service.NewslettersOptinResult
import io.reactivex.Single

class TermsOfSalesInteractorImpl(private val cartService: CartServiceRetrofit) :
    MktTermsOfSalesContract.MktTermsOfSalesInteractor {

    override fun submitNewsletterOptin(optinData: NewslettersOptin): Single<NewslettersOptinResult> {
        return cartService.sendNewslettersOptin(optinData)
    }
}
