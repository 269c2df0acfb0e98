/*
 * Adds an extension that builds a query call with the CACHE_FIRST HTTP policy, which uses a cached
 * response when one exists and goes to the network only on a miss.
 */
package com.garrinia.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.cache.http.HttpCachePolicy

fun <D : Operation.Data, T, V : Operation.Variables> ApolloClient.buildQueryCall(query: Query<D, T, V>): ApolloQueryCall<T> {
    return this.query(query)
        .toBuilder()
        .httpCachePolicy(HttpCachePolicy.CACHE_FIRST)
        .build()
}
