package com.garrinia.vpcore.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the device id (the one the services take as {device}) and the default header to each
 * request.
 */
class DeviceHeaderInterceptor(
    private val deviceId: Int,
    private val defaultHeader: Pair<String, String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_DEVICE_ID, deviceId.toString())
                .header(defaultHeader.first, defaultHeader.second)
                .build()
        )

    private companion object {
        const val HEADER_DEVICE_ID = "deviceId"
    }
}
