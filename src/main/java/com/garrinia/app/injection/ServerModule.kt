/*
 * Supplies server settings from ServerConfigurationHolder and resolves the base API url, where a
 * non-empty data host from WebServiceUrls wins over the configured content services url.
 */
package com.garrinia.app.injection

import com.garrinia.config.server.ServerConfiguration
import com.garrinia.config.server.ServerConfigurationHolder
import com.garrinia.core.utils.kotlinx.lang.StringUtils
import com.garrinia.datasource.config.WebServiceUrls
import dagger.Module
import dagger.Provides
import dagger.Reusable
import javax.inject.Named

@Module
object ServerModule {

    @Provides
    @Reusable
    @Named("configured_base_api_url")
    fun provideBaseApiUrl(): String {
        return StringUtils.withTrailingSlash(ServerConfigurationHolder.configuration.contentServicesUrl, "/")
    }

    @Provides
    @Reusable
    @Named("base_api_url")
    fun overrideBaseApiUrl(@Named("configured_base_api_url") baseApiUrl: String): String {
        // A null or empty data host falls back to baseApiUrl unchanged; otherwise the data host
        // gets a trailing slash and is used instead.
        return WebServiceUrls.getDataHost()
            .takeIf { !it.isNullOrEmpty() }
            ?.let { StringUtils.withTrailingSlash(it, "/") }
            ?: baseApiUrl
    }

    @Provides
    @Reusable
    fun provideServerConfiguration(): ServerConfiguration {
        return ServerConfigurationHolder.configuration
    }

}
