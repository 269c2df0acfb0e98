/*
 * Builds the Apollo GraphQL client and the pieces it needs: an OkHttp call factory, adapters
 * mapping the DATETIME and DECIMAL scalars to Date and Double, and the endpoint URL.
 * createApolloClient takes both adapters as arguments, so they are built first: createDateFormat's
 * result wrapped by createDateAdapter, and createDoubleAdapter's result.
 */
package com.garrinia.graphql

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.CustomTypeValue
import com.garrinia.navigation.type.CustomType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

object ApolloClientFactory {

    @JvmStatic
    fun createApolloClient(
        okHttpClient: OkHttpClient,
        endpoint: String,
        dateCustomTypeAdapter: CustomTypeAdapter<Date>,
        doubleCustomTypeAdapter: CustomTypeAdapter<Double>
    ): ApolloClient {
        return ApolloClient.builder()
            .serverUrl(endpoint)
            .callFactory { request -> createCall(okHttpClient, request) }
            .addCustomTypeAdapter(CustomType.DATETIME, dateCustomTypeAdapter)
            .addCustomTypeAdapter(CustomType.DECIMAL, doubleCustomTypeAdapter)
            .build()
    }

    @JvmStatic
    fun createCall(okHttpClient: OkHttpClient, request: Request): Call {
        return okHttpClient.newCall(request)
    }

    @JvmStatic
    fun createDateFormat(): DateFormat {
        // The pattern has no zone suffix or milliseconds, so text is read and written in the zone
        // set below, and Locale.US keeps the digits ASCII whatever the device locale.
        return SimpleDateFormat(DATE_FORMAT, Locale.US).apply {
            timeZone = TimeZone.getTimeZone(UTC)
        }
    }

    @JvmStatic
    fun createDateAdapter(dateFormatter: DateFormat): CustomTypeAdapter<Date> {
        // The adapter shares one DateFormat, and SimpleDateFormat is not thread-safe, so
        // encode and decode calls synchronize on it.
        return object : CustomTypeAdapter<Date> {
            override fun encode(value: Date): CustomTypeValue<*> {
                val formattedDate = synchronized(dateFormatter) { dateFormatter.format(value) }
                return CustomTypeValue.GraphQLString(formattedDate)
            }

            override fun decode(value: CustomTypeValue<*>): Date {
                return try {
                    synchronized(dateFormatter) { dateFormatter.parse(value.value.toString()) }
                } catch (e: Exception) {
                    Date(0L) // fallback to epoch
                }
            }
        }
    }

    @JvmStatic
    fun createDoubleAdapter(): CustomTypeAdapter<Double> {
        return object : CustomTypeAdapter<Double> {
            override fun encode(value: Double): CustomTypeValue<*> {
                return CustomTypeValue.GraphQLNumber(value)
            }

            override fun decode(value: CustomTypeValue<*>): Double {
                // Goes through the scalar's string form, so a number or a quoted numeric string
                // both decode. Non-numeric text throws NumberFormatException, because this adapter
                // has no fallback.
                return value.value.toString().toDouble()
            }
        }
    }

    @JvmStatic
    fun graphqlUrl(dataHostUrl: String): String {
        // Plain concatenation, so dataHostUrl needs a trailing slash. Without it,
        // "navigation/graphql" is glued onto the host's last path segment.
        return "${dataHostUrl}navigation/graphql"
    }

    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    private const val UTC = "GMT"
}
