/*
 * Implements HomeRemoteStore over Apollo GraphQL and a REST catalog API. It loads one home or the
 * feed of homes, builds a showcase module from a special event's top products, and reports a
 * loaded page with a mutation. Both query paths follow the same order: they log responses that
 * carry both data and errors, fail with GraphQLResponseDataIsNullException when data is null, map
 * through HomeModelMapper, and keep only the first emission. The showcase path instead calls
 * CatalogApi with the homeId given at construction.
 */
package com.garrinia.features.home.remote

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrinia.features.home.data.home.HomeRemoteStore
import com.garrinia.features.home.domain.model.DeepLinkModule
import com.garrinia.features.home.domain.model.HomeModule
import com.garrinia.features.home.domain.model.HomePage
import com.garrinia.features.home.domain.model.Homes
import com.garrinia.features.home.remote.mapper.HomeModelMapper
import com.garrinia.features.home.remote.mapper.mapProductFamily
import com.garrinia.features.home.remote.mapper.toOperationModel
import com.garrinia.graphql.buildQueryCall
import com.garrinia.locale.LocaleManager
import com.garrinia.logger.LogLevel
import com.garrinia.logger.RemoteLogger
import com.garrinia.navigation.mutation.MoreBannersClickedMutation
import com.garrinia.navigation.query.HomeQuery
import com.garrinia.navigation.query.HomesQuery
import com.garrinia.navigation.type.HomeSectionInput
import com.garrinia.ws.volley.Requestable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import kotlin.random.Random

class GraphQLHomeRemoteStore(private val apolloClient: ApolloClient,
                             private val mapper: HomeModelMapper,
                             private val context: Context,
                             private val frontendLogger: RemoteLogger,
                             private val localeManager: LocaleManager,
                             private val catalogApi: CatalogApi,
                             private val homeId: Int) : HomeRemoteStore {

    private val requestable by lazy { createRequestable() }

    /**
     * The mapper receives both the home and specialHome fragments, and either may be null. When
     * the mapper returns null, the Maybe fails with an error that includes the response data,
     * rather than completing empty as getBanner does. The id is narrowed to Int for the query.
     */
    override fun getHome(id: Long): Maybe<HomeModule> = Rx2Apollo.from(apolloClient.buildQueryCall(HomeQuery.builder().setHomeId(id.toInt()).build()))
            // Responses that carry both data and errors are only logged
            .doOnNext { response ->
                if (response.data() != null && response.hasErrors()) {
                    frontendLogger.log(LogLevel.Information, "GraphQL query home(id: $id) response has data and errors. Response errors: ${response.errors()}", null, null)
                }
            }
            .map { response ->
                response.data() ?: throw GraphQLResponseDataIsNullException("GraphQL query home(id: $id) response data is null. Response errors: ${response.errors()}")
            }
            .flatMapMaybe { data ->
                mapper.toDomainHome(data.home?.fragments?.home, data.home?.fragments?.specialHome)?.let { Maybe.just(it) }
                        ?: Maybe.error<HomeModule>(Exception("Mapping of the response of the GraphQL HomeQuery with homeId $id to BaseHome failed. HomeQuery response.data() is $data"))
            }
            .firstElement()

    /**
     * Null data is thrown inside map, so it reaches the subscriber as the Single's error.
     * firstOrError also turns a stream that completes without any response into an error.
     */
    override fun getFeed(): Single<Homes> {
        return Rx2Apollo.from(apolloClient.buildQueryCall(HomesQuery.builder().build()))
                // Responses that carry both data and errors are only logged
                .doOnNext { response ->
                    if (response.data() != null && response.hasErrors()) {
                        frontendLogger.log(LogLevel.Information, "GraphQL query homes response has data and errors. Response errors: ${response.errors()}", null, null)
                    }
                }
                .map { response ->
                    response.data() ?: throw GraphQLResponseDataIsNullException("GraphQL query homes response data is null. Response errors: ${response.errors()}")
                }
                .map { data -> mapper.toHomeCollection(data.homes) }
                .firstOrError()
    }

    /**
     * A null datas payload becomes an error instead of an empty module. Each call draws a fresh
     * Random.nextLong() as the module id, so two calls for the same event give modules with
     * different ids. The operation and every top product family are converted to domain models.
     */
    override fun getShowcase(): Single<DeepLinkModule> =
            catalogApi.getSpecialEventTopProducts(homeId)
                    .flatMap { productsData ->
                        productsData.datas?.let { datas ->
                            Single.just(DeepLinkModule(
                                    Random.nextLong(),
                                    datas.deepLink,
                                    datas.operation.toOperationModel(),
                                    datas.topProductFamilies.map { it.mapProductFamily() }))
                        } ?: Single.error<DeepLinkModule>(Exception("RetrieveTopProducts returned null"))
                    }

    /**
     * Sends the MoreBannersClicked mutation for the loaded page.
     */
    override fun markPageLoaded(nextPageLoadedData: HomePage): Completable =
            Rx2Apollo.from(apolloClient.mutate(MoreBannersClickedMutation.builder()
                    .setMoreBannersViewed(nextPageLoadedData.toPageLoadedInput())
                    .build()))
                    .ignoreElements()

    /**
     * Supplies the injected context and, as the request tag, the canonical name of
     * HomeRemoteStore. The lazy delegate creates this object once, on first access.
     */
    private fun createRequestable() = object : Requestable {
        override fun getRequestContext(): Context = context

        override fun getRequestTag() = HomeRemoteStore::class.java.canonicalName
    }

    /**
     * homeId and sectionId are narrowed from Long with toInt, while startIndex and count pass
     * through unchanged. For example, a page with homeId 3, sectionId 7, startIndex 20 and count
     * 10 becomes an input of 3, 7, 20 and 10.
     */
    private fun HomePage.toPageLoadedInput(): HomeSectionInput = HomeSectionInput.builder()
            .homeId(this.homeId.toInt())
            .sectionId(this.sectionId.toInt())
            .startIndex(this.startIndex)
            .count(this.count)
            .build()
}
