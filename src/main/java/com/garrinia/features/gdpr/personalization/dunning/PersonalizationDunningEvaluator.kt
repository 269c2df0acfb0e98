/*
 * Decides whether to show the personalization dunning popin from stored config values and the
 * cart. A nonzero last-update time serves as the popin-shown flag, and observeShouldShowPopin sets
 * that time whenever it answers yes.
 */
package com.garrinia.features.gdpr.personalization.dunning

import com.garrinia.app.LifecycleSubscriber
import com.garrinia.datasource.CartDao
import com.garrinia.datasource.config.PersonalizationConfig
import java.util.Date

class PersonalizationDunningEvaluator(
    private val cartDao: CartDao,
    private val personalizationConfig: PersonalizationConfig
) : LifecycleSubscriber {

    override fun onStart() {
        // do nothing
    }

    override fun onStop() {
        personalizationConfig.clearPersonalization()
    }

    fun getDunningCount() = personalizationConfig.getPersonalizationVersion()

    fun isDelayElapsed(): Boolean =
        (Date().time - personalizationConfig.getLastUpdateTime()) > DunningTimings.durationMillis

    /**
     * True only when the popin has never been shown and the cart is missing or holds no products.
     */
    fun isEligibleByCart(): Boolean = cartDao.getCart().let { cart ->
        !hasShownPopin() && (cart == null || cart.nbProducts == 0)
    }

    fun isPopinAlreadyShown() = hasShownPopin()

    fun resetShownTimestamp() {
        personalizationConfig.refreshPersonalization()
    }

    fun hasShownPopin() = personalizationConfig.getLastUpdateTime() != 0L

    fun observeShouldShowPopin(): io.reactivex.Single<Boolean> {
        // Example: once the member has declined, the delay has passed and the count is 2, an empty
        // or absent cart passes the first time; after that, the cart no longer matters.
        return personalizationConfig.observePersonalizationEnabled()
            .map { memberDidNotAcceptPerso ->

                val shouldShowPopin = memberDidNotAcceptPerso
                        && isDelayElapsed()
                        && getDunningCount() == 2
                        && (isEligibleByCart() || isPopinAlreadyShown())

                if (shouldShowPopin) {
                    // This side effect inside map makes hasShownPopin true, so later checks take
                    // the already-shown branch and the delay is measured from now.
                    personalizationConfig.setLastUpdateTime(Date().time)
                }

                shouldShowPopin
            }
    }
}
