/*
 * Turns the result of adding the loyalty subscription to the cart into a landing page state.
 * Loading stays loading, success carries the added data into SubscriptionSuccess, and a failure is
 * judged by its status code.
 */
package com.dornero.premium.presentation.mapper

import com.dornero.premium.abstraction.LoyaltyAddedToCart
import com.dornero.premium.abstraction.SubscribeToPremiumError
import com.dornero.premium.ui.view.LandingPageState
import com.dornero.premium.ui.view.LandingPageState.ErrorState
import com.dornero.premium.ui.view.LandingPageState.LoadingState
import com.dornero.premium.ui.view.LandingPageState.RenewalModalState
import com.dornero.premium.ui.view.LandingPageState.SubscriptionSuccess
import com.garrinia.core.request.RequestResult

class LoyaltyAddedToCartMapper {

    fun map(repositoryResponse: RequestResult<LoyaltyAddedToCart>): LandingPageState =
        when (repositoryResponse) {
            is RequestResult.Loading -> LoadingState
            is RequestResult.Succeeded -> SubscriptionSuccess(repositoryResponse.data)
            is RequestResult.Failed -> mapError(repositoryResponse)
            else -> ErrorState
        }

    private fun mapError(repositoryResponse: RequestResult.Failed<LoyaltyAddedToCart>) =
        if (repositoryResponse.error.statusCode == SubscribeToPremiumError.RENEWAL_NOT_ALLOWED.code) {
            RenewalModalState
        } else {
            ErrorState
        }
}
