/*
 * Converts the loyalty configuration result into the landing page state. Loading maps to
 * LoadingState and every result that is neither loading nor success maps to ErrorState. A success
 * is split by whether loyalty is enabled and then by the user's membership type.
 */
package com.dornero.premium.presentation.mapper

import com.dornero.premium.abstraction.LoyaltyConfiguration
import com.dornero.premium.abstraction.LoyaltyUserType
import com.dornero.premium.ui.view.LandingPageState
import com.dornero.premium.ui.view.LandingPageState.ErrorState
import com.dornero.premium.ui.view.LandingPageState.LoadingState
import com.dornero.premium.ui.view.LandingPageState.NonHolderFallbackState
import com.dornero.premium.ui.view.LandingPageState.NonHolderState
import com.dornero.premium.ui.view.LandingPageState.LoyaltySubscriptionRenewalAvailable
import com.garrinia.core.request.RequestResult

class LoyaltyConfigurationMapper {

    fun map(repositoryResponse: RequestResult<LoyaltyConfiguration>): LandingPageState =
        when (repositoryResponse) {
            is RequestResult.Loading -> LoadingState
            is RequestResult.Succeeded -> mapConfiguration(repositoryResponse)
            else -> ErrorState
        }

    private fun mapConfiguration(repositoryResponse: RequestResult.Succeeded<LoyaltyConfiguration>) =
        when {
            repositoryResponse.data.enabled &&
                repositoryResponse.data.loyaltyUserMetadata.type == LoyaltyUserType.NON_HOLDER -> {
                NonHolderState
            }
            // HOLDER and HOLDER_RENEWAL users both get the renewal state, which carries the
            // membership expiration date from the user metadata.
            repositoryResponse.data.enabled &&
                (
                    repositoryResponse.data.loyaltyUserMetadata.type == LoyaltyUserType.HOLDER_RENEWAL ||
                        repositoryResponse.data.loyaltyUserMetadata.type == LoyaltyUserType.HOLDER
                    ) -> {
                LoyaltySubscriptionRenewalAvailable(repositoryResponse.data.loyaltyUserMetadata.membershipExpirationDate)
            }
            // When loyalty is disabled the user type is not checked, so every type gets the
            // fallback.
            !repositoryResponse.data.enabled -> {
                NonHolderFallbackState
            }
            else -> {
                // Reached only when loyalty is enabled but the type is none of NON_HOLDER, HOLDER
                // or HOLDER_RENEWAL.
                NonHolderFallbackState
            }
        }
}
