package com.garrinia.features.init.ui

import com.garrinia.app.config.AppConfig
import com.garrinia.app.config.LoginCallback

/**
 * Defines a utility that creates a [LoginCallback] from an app [AppConfig].
 *
 */
object LoginCallbackProvider {
    /**
     * Provides a [LoginCallback] from an app [AppConfig].
     *
     * @param app the [AppConfig] reference
     * @return the app [LoginCallback]
     */
    @JvmStatic
    fun loginCallbackFrom(app: AppConfig): LoginCallback? = app.loginCallback
}
