/*
 * At app start, registers account routing with the shared router: the activity name mapper, the
 * general account deep link mapper, and one mapper for each account page that has a path.
 */
package com.dornero.features.account.route

import android.app.Application

import com.dornero.router.features.account.AccountPage
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder

internal class AccountInitializer : BaseInitializer() {

    override fun initialize(app: Application) {
        registerActivityMapper()
        registerDeepLinks()
    }

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    fun registerActivityMapper() {
        RouterHolder.getInstance().registerActivityMapper(AccountActivityNameMapper)
    }

    fun registerDeepLinks() {
        RouterHolder.getInstance().run {
            registerDeepLinkMapper(AccountDeepLinkMapper)
            // Pages with an empty path get no mapper of their own, because their path would become
            // that mapper's authority.
            AccountPage.values()
                .filter { it.path.isNotEmpty() }
                .forEach { registerDeepLinkMapper(PageDeepLinkMapper(it)) }
        }
    }
}
