/*
 * Fetches premium member information over GraphQL with Apollo and maps the response into the app's
 * model.
 */
package com.garrinia.features.premium.member.remote

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garrinia.features.premium.member.model.PremiumMemberInformation
import com.garrinia.features.premium.member.remote.mapper.PremiumMemberQueryMapper
import com.garrinia.graphql.buildQueryCall
import com.garrinia.navigation.query.PremiumMemberInfoQuery
import io.reactivex.Single

class PremiumMemberInformationRemoteStoreImpl(
    val apolloClient: ApolloClient,
    val mapper: PremiumMemberQueryMapper
) : PremiumMemberInformationRemoteStore {

    override fun getPremiumMemberInformation(): Single<PremiumMemberInformation> {
        val query = PremiumMemberInfoQuery.builder().build()
        val apolloCall = apolloClient.buildQueryCall(query)

        // Rx2Apollo turns the call into an Observable; firstOrError keeps the first mapped
        // response and fails the Single if the stream completes without one.
        return Rx2Apollo.from(apolloCall)
            .map { mapResponse(it) }
            .firstOrError()
    }

    private fun mapResponse(response: Response<PremiumMemberInfoQuery.PremiumMemberInfoData?>): PremiumMemberInformation {
        // Null response data or a missing memberInformation reaches the mapper as null.
        return mapper.mapToMemberInfo(response.data()?.memberInformation)
    }
}
