/*
 * Supplies the DataDome pieces for the HTTP client: a builder keyed by a string resource and the
 * app version, a feature-flag proxy, and an interceptor chosen from that flag.
 */
package com.garrinia.vpcore.network

import android.app.Application
import co.datadome.sdk.DataDomeInterceptor
import co.datadome.sdk.DataDomeSDK
import com.garrinia.R
import com.garrinia.core.featureflags.FeatureFlagger
import okhttp3.Interceptor

object DataDomeModule {

    @JvmStatic
    fun createBuilder(application: Application, appVersion: String): DataDomeSDK.Builder =
        DataDomeSDK.with(application, application.getString(R.string.datadome_sdk_key), appVersion)

    @JvmStatic
    fun provideFeature(): DataDomeFeature = FeatureFlagger.createProxy(DataDomeFeature::class.java)

    /**
     * While the flag is off, requests go on untouched.
     */
    @JvmStatic
    fun createInterceptor(
        application: Application,
        dataDomeBuilder: DataDomeSDK.Builder,
        feature: DataDomeFeature
    ): Interceptor =
        if (feature.isDataDomeEnabled) {
            // The flag is read once, when the interceptor is created. Changing it later has no
            // effect on a client that was already built with the interceptor.
            DataDomeInterceptor(application, dataDomeBuilder)
        } else {
            Interceptor { chain -> chain.proceed(chain.request()) }
        }
}
