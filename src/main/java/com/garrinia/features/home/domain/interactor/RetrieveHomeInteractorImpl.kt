/*
 * Builds the home module for an id by fetching it from the home repository and, for two ids,
 * zipping it with a second source to put one extra module first. fetchHome first resolves a
 * SpecialHome2 by putting the showcase module in front when it has a target. Id 1 then adds a
 * premium message and id 64 a travel search button. Each zip waits for both Singles, and an error
 * from either one fails the result.
 */
package com.garrinia.features.home.domain.interactor

import com.garrinia.features.home.domain.HomeRepository
import com.garrinia.features.home.domain.TravelRepository
import com.garrinia.features.home.domain.model.FormState
import com.garrinia.features.home.domain.model.Home2 as Home
import com.garrinia.features.home.domain.model.HomeModule
import com.garrinia.features.home.domain.model.PremiumMessageModule
import com.garrinia.features.home.domain.model.SpecialHome2
import com.garrinia.features.home.domain.model.TravelSearchButtonModule
import com.garrinia.features.premium.member.model.PremiumMemberInformation
import com.garrinia.features.premium.member.repository.PremiumMemberInformationRepository
import io.reactivex.Single

/**
 * Default implementation of Home interactor
 *
 * @param homeRepository The [HomeRepository] implementation to use.
 * @param premiumMemberRepository The [PremiumMemberInformationRepository] implementation to use.
 * @param travelRepository The [TravelRepository] implementation to use.
 *
 */
internal class RetrieveHomeInteractorImpl(private val homeRepository: HomeRepository,
                                          private val premiumMemberRepository: PremiumMemberInformationRepository,
                                          private val travelRepository: TravelRepository
) : RetrieveHomeInteractor {

    override fun retrieveHome(id: Long): Single<HomeModule> {
        // Any other id returns the resolved home unchanged; for example, id 7 goes straight to
        // fetchHome.
        return when (id) {
            // home enriched with the premium member message
            1L -> retrieveHomeWithPremiumInfo(id)
            // home enriched with the travel search button
            64L -> retrieveHomeWithTravel(id)
            else -> fetchHome(id)
        }
    }

    private fun resolveHome(home: HomeModule): Single<out HomeModule> {
        return when (home) {
            is SpecialHome2 -> updateTopProducts(home)
            else -> Single.just(home)
        }
    }

    private fun updateTopProducts(home: SpecialHome2): Single<SpecialHome2> =
            homeRepository.getShowcase().map { topProductsModule ->
                val sections = topProductsModule.target?.let { listOf(topProductsModule) + home.modules }
                // When the showcase target is null, sections is null and the original modules are
                // kept, so the showcase is added only when it has a target.
                home.copy(modules = sections ?: home.modules)
            }

    private fun fetchHome(id: Long) = homeRepository.getHome(id).flatMap { resolveHome(it) }

    private fun retrieveHomeWithPremiumInfo(id: Long): Single<HomeModule> {
        return Single.zip(fetchHome(id), premiumMemberRepository.getMemberInformation(), { baseHome: HomeModule, memberInformation: PremiumMemberInformation ->
            var result = baseHome
            if (baseHome is Home && memberInformation.isPremium) {
                memberInformation.premiumMessage?.let {
                    // Only a non-blank message is put first; a null, empty or whitespace-only
                    // message, a non-premium member or a home that is not the Home type leaves the
                    // home as fetched.
                    if (!it.isBlank()) {
                        result = baseHome.copy(modules = listOf(PremiumMessageModule(it, memberInformation.colors)) + baseHome.modules)
                    }
                }
            }
            result
        })
    }

    private fun retrieveHomeWithTravel(id: Long): Single<HomeModule> {
        return Single.zip(fetchHome(id), travelRepository.getTravel(), { baseHome: HomeModule, travelSearchButton: FormState ->
            var result = baseHome
            if (result is Home && travelSearchButton is FormState.Visible) {
                // A visible form puts the travel button first and clears subCategories; any other
                // FormState, or a home that is not the Home type, is returned untouched.
                result = result.copy(
                        modules = listOf(TravelSearchButtonModule(fieldText = travelSearchButton.fieldText, buttonText = travelSearchButton.buttonText, url = travelSearchButton.url)) + result.modules,
                        subCategories = emptyList()
                )
            }
            result
        })
    }
}
