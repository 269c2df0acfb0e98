/*
 * Fetches one sale banner through a GraphQL query and maps it to the domain model, and forwards
 * campaign participation to the Retrofit-backed campaign API. getBanner turns the Apollo call into
 * an Rx stream, logs response errors without failing, drops responses that lack a banner, maps the
 * section banner fragment and keeps the first result. sendBannerEvent resolves the lazily injected
 * CampaignBannerApi only when it is called.
 */
package com.garrinia.features.home.remote

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrinia.features.home.data.banner.BannerRemoteStore
import com.garrinia.features.home.domain.model.SaleBannerBase
import com.garrinia.features.home.remote.mapper.banner.BannerMapper
import com.garrinia.graphql.buildQueryCall
import com.garrinia.navigation.query.BannerQuery
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Maybe
import timber.log.Timber

class GraphQLBannerRemoteStore(private val apolloClient: ApolloClient,
                               private val bannerService: Lazy<CampaignBannerApi>,
                               private val mapper: BannerMapper) : BannerRemoteStore {

    override fun getBanner(bannerId: Long): Maybe<SaleBannerBase> {
        // The Long id is narrowed with toInt for the query. A missing banner or a null mapping
        // result makes the Maybe complete empty rather than fail, and firstElement keeps only the
        // first mapped banner emitted by the call.
        return Rx2Apollo.from(apolloClient.buildQueryCall(BannerQuery.builder().setBannerId(bannerId.toInt()).build()))
                // Errors in the response are only logged
                .doOnNext { response ->
                    if (response.hasErrors()) {
                        Timber.d("Response of GraphQL query banner(id: $bannerId) has errors: ${response.errors()}")
                    }
                }
                .filter { response -> response.data()?.banner() != null }
                .flatMapMaybe { response ->
                    response.data()?.banner()?.fragments()?.let { mapper.mapSectionBanner(it.sectionBanner()) }?.let { Maybe.just(it) }
                            ?: Maybe.empty<SaleBannerBase>()
                }
                .firstElement()
    }

    override fun sendBannerEvent(campaignName: String): Completable {
        // get() on the dagger Lazy builds the CampaignBannerApi on first use and returns the same
        // instance afterwards.
        return bannerService.get().subscribeToCampaign(campaignName)
    }
}
