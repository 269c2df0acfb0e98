/*
 * Builds a VexLoginService from a copy of the given Retrofit with a new base URL, so the passed-in
 * instance keeps its own base URL.
 */
package com.garrinia.app.autologin.di

import com.garrinia.app.autologin.VexLoginService
import retrofit2.Retrofit

object AutoLoginServiceModule {

    @JvmStatic
    fun createLoginService(baseUrl: String, retrofit: Retrofit): VexLoginService {
        return retrofit.newBuilder()
            .baseUrl(baseUrl)
            .build()
            .create(VexLoginService::class.java)
    }
}
