/*
 * Builds the application component once, on the first getComponent call, from the VPApplication
 * instance, its config and its App. Kotlin's default synchronized lazy makes concurrent first
 * calls share that one build. Calling it before VPApplication sets its instance throws, because
 * that lateinit is still unset.
 */
package com.garrinia.app

import com.garrinia.app.injection.ApplicationComponent
import com.garrinia.app.injection.ApplicationComponentImpl

object ApplicationComponentHolder {

    private val componentLazy: Lazy<ApplicationComponent> = lazy {
        ApplicationComponentImpl.builder()
            .setApplication(VPApplication.getApplication())
            .setAppConfig(VPApplication.getApplication().appConfig)
            .setAppInfo(VPApplication.getApplication().createApp())
            .build()
    }

    @JvmStatic
    fun getComponent(): ApplicationComponent {
        return componentLazy.value
    }
}
