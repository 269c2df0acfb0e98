/*
 * Runs at app start, at extra-low priority, to set up the home feature's routing. It registers
 * activity-name mappers and deep-link mappers with the shared router, then clears search history
 * whenever a logout status arrives. initialize runs the three steps in that order. The result of
 * the authentication subscription is discarded.
 */
package com.garrinia.features.home.ui.router

import android.annotation.SuppressLint
import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.initialization.app.BaseInitializer
import com.dornero.vpcore.route.RouterHolder
import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.authentication.AuthStatus
import com.garrinia.features.home.ui.singlehome.oneday.OneDayActivityNameMapper
import com.garrinia.features.search.data.SearchHistory
import timber.log.Timber

class HomeUIInitializer : BaseInitializer() {

    override fun getPriority() = AppInitializer.Priority.ExtraLow

    override fun initialize(app: Application) {

        registerHomeRoutes()

        registerDeepLinkMappers()

        subscribeAuthentication()
    }

    fun registerHomeRoutes() {
        with(RouterHolder.getInstance()) {
            addActivityNameMapper(HomeActivityNameMapper)
            addActivityNameMapper(OneDayActivityNameMapper)
        }
    }

    /**
     * Each mapper added here answers for its own authority, such as "lastcart", "operation" or
     * "search". The router picks a mapper by that authority and by the app schemes the mapper
     * reports.
     */
    fun registerDeepLinkMappers() {
        with(RouterHolder.getInstance()) {
            addDeepLinkMapper(LastCartDeepLinkMapper)
            addDeepLinkMapper(HomeDeepLinkMapper)
            addDeepLinkMapper(SearchDeepLinkMapper)
            addDeepLinkMapper(OperationDeepLinkMapper)
            addDeepLinkMapper(SpecialHomeDeepLinkMapper)
            addDeepLinkMapper(SousnavDeepLinkMapper)
            addDeepLinkMapper(SpecialCatalogDeepLinkMapper)
        }
    }

    @SuppressLint("CheckResult", "RxLeakedSubscription")
    fun subscribeAuthentication() {
        ApplicationComponentHolder.getComponent().authenticator.statusObservable
                .subscribe({ onAuthenticationChanged(it) }) {
                    Timber.e(it)
                }
    }

    /**
     * Only a LoggedOut status clears the history. Any other status, including null, leaves the
     * history untouched.
     */
    fun onAuthenticationChanged(authStatus: AuthStatus?) {
        if (authStatus is AuthStatus.LoggedOut) {
            SearchHistory.clearHistory()
        }
    }
}
