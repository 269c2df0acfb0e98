package com.garrinia.vpcore.logging.di

import android.content.Context
import com.garrinia.config.server.ServerConfigurationHolder
import com.garrinia.logger.RemoteLogger
import okhttp3.OkHttpClient

object LoggerModule {

    /**
     * Logs go to the API server, sent with the app's shared client.
     */
    @JvmStatic
    fun createLogger(context: Context, appVersion: String, okHttpClient: OkHttpClient): RemoteLogger =
        RemoteLogger.create(context, ServerConfigurationHolder.configuration.apiUrl, appVersion, okHttpClient)
}
