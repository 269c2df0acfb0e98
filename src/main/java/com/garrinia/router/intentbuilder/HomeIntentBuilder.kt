/*
 * Builds the Intent that opens the homes screen through chained setters that change private fields
 * and return the same builder. Each setter overwrites only the fields it names, so settings from
 * earlier calls on one instance stay until buildIntent reads them all.
 */
package com.garrinia.router.intentbuilder

import android.app.Activity
import android.content.Intent

import com.dornero.router.features.homeui.homes.HomesActivityLink
import com.dornero.router.features.homeui.homes.HomesActivityParameter
import com.dornero.vpcore.route.Router

class HomeIntentBuilder internal constructor(
    private val router: Router
) {
    /**
     * Start state is home "1" in the "home" section with parent "-1", no search term and no
     * source; parentId is sent as categoryId and no setter here changes it.
     */
    private var homeId = "1"
    private var homeSection = "home"
    private var parentId = "-1"
    private var searchTerm: String? = null
    private var source: String? = null
    private var clearTop = false

    fun buildIntent(activity: Activity): Intent =
        router.intentFor(
            activity,
            HomesActivityLink(
                HomesActivityParameter(
                    homeId = homeId,
                    scheme = NAVIGATION,
                    homePath = homeSection,
                    categoryId = parentId,
                    searchTerm = searchTerm,
                    source = source
                )
            )
        )
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .also {
                // Single-top is always set; clear-top is added only after enableClearTop, so the
                // existing homes screen is reused and the screens above it are dropped.
                if (clearTop) it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

    /**
     * Forces home "1" and the "search" section; the term stays set for any later build from this
     * instance.
     */
    fun searchFor(searchTerm: String): HomeIntentBuilder {
        homeId = "1"
        this.searchTerm = searchTerm
        homeSection = "search"
        return this
    }

    fun homeWithId(homeId: String = "1"): HomeIntentBuilder {
        this.homeId = homeId
        homeSection = "home"
        return this
    }

    fun defaultHome(): HomeIntentBuilder {
        return homeWithId()
    }

    /**
     * As opposed to [homeWithId] or [defaultHome] which open the home page in "home" section,
     * this opens the home page in the "specialhome" section.
     */
    fun specialHomeWithId(homeId: String): HomeIntentBuilder {
        this.homeId = homeId
        homeSection = "specialhome"
        return this
    }

    fun setSource(source: String): HomeIntentBuilder {
        this.source = source
        return this
    }

    fun enableClearTop(): HomeIntentBuilder {
        clearTop = true
        return this
    }

    /**
     * Resets to home "1" in the "home" section and turns clear-top on, which then stays on for
     * this builder.
     */
    fun buildDefaultIntent(activity: Activity): Intent {
        return homeWithId()
            .enableClearTop()
            .buildIntent(activity)
    }

    companion object {
        private const val NAVIGATION = "appvpnav"
    }
}
