package com.garrinia.marketplace.injection

import com.garrinia.app.ApplicationComponentHolder
import com.garrinia.app.initializers.member.MemberComponentHolder
import com.garrinia.authentication.AuthStatus
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Provider for Marketplace component
 * As it depends on a logged in user, it is not handled by the [com.garrinia.app.ApplicationComponentHolder]
 */
internal object MarketplaceComponentProvider {
    private var component: MarketplaceComponent? = null

    // Listens for logout to drop the component
    private var authSubscription: Disposable? = null

    /**
     * Creating the component also subscribes to logout, so a new subscription is made each time
     * the component is rebuilt after a logout.
     */
    fun getComponent() = if (isComponentCreated()) {
        component
    } else {
        component = createComponent()
        subscribeToAuthChanges()
        component
    }

    /**
     * Throws instead of returning null; getComponent itself never returns null as written, since
     * it rebuilds on demand.
     */
    @JvmStatic
    fun requireComponent(): MarketplaceComponent = getComponent()
        ?: throw IllegalStateException("We shouldn't access marketplace component when user is logged out")

    fun isComponentCreated() = component != null

    private fun subscribeToAuthChanges() {
        val application = ApplicationComponentHolder.getComponent()
        authSubscription = application.authenticator
            .statusObservable
            .filter { it is AuthStatus.LoggedOut }
            .subscribe(
                // Right now we support only logout event to clean the marketplace component
                { onAuthEvent(it) },
                { Timber.e(it) })
    }

    /**
     * Runs only for LoggedOut events; drops the subscription and the component so the next access
     * builds a fresh one for the next member.
     */
    private fun onAuthEvent(authStatus: AuthStatus) {
        authSubscription!!.dispose()
        authSubscription = null
        component = null
    }

    /**
     * Depends on the member component, which is why this component is tied to a logged-in user.
     */
    private fun createComponent() = DaggerMarketplaceComponentImpl.builder()
        .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
        .marketplaceModule(MarketplaceModule)
        .build()
}
