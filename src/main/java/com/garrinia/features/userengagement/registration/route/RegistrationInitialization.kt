/*
 * On app start, at extra-low initializer priority, registers this feature's activity and fragment
 * name mappers and both creation deep-link mappers with the shared router.
 */
package com.garrinia.features.userengagement.registration.route

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

class RegistrationInitialization : BaseInitializer() {

    override fun getPriority() = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {
        RouterHolder.getInstance().apply {
            registerActivityNameMapper(RegistrationActivityNameMapper)
            registerFragmentNameMapper(RegistrationFragmentNameMapper)

            // The two deep-link mappers declare different authorities, creation and
            // creationoperation.
            registerDeepLinkMapper(CreationDeepLinkMapper)
            registerDeepLinkMapper(CreationOperationDeepLinkMapper)
        }
    }
}
