/*
 * Turns the site ids from a redirection parameter into selection data. Each id is mapped to an app
 * flavor. Ids served by the running app become selectable countries, and the other mapped apps are
 * listed separately. selectCountry then applies the chosen country's locale through LocaleManager.
 */
package com.garrinia.features.userengagement.login.presentation

import androidx.lifecycle.ViewModel
import com.dornero.router.features.userengagement.login.LoginRedirectionActivityParameter
import com.dornero.vpcore.app.App
import com.garrinia.features.countrylist.Country
import com.garrinia.features.userengagement.login.presentation.model.LoginRedirectionData
import com.garrinia.locale.LocaleManager

@Suppress("TooManyFunctions")
class SiteSelectionViewModel (
    private val app: App,
    private val localeManager: LocaleManager
    ): ViewModel() {

    /**
     * Unlisted ids return null and are ignored by buildSelectionState. For example, ids 70, 71, 73
     * and 76 all map to VexSingleton.
     */
    fun findAppSiteById(id: Int): App? = when(id) {
        1,2,3,4,7 -> App.FlagTypeC.DefaultSingleton
        66 -> App.FlagTypeB.EsSingleton
        69 -> App.FlagTypeB.ItSingleton
        70,71,73,76 -> App.BelgiumFlavor.VexSingleton
        else -> null
    }

    /**
     * Throws NoSuchElementException when no Country has the id, so every id reaching it, including
     * the current locale code, must exist in Country.
     */
    fun findCountryById(id:Int): Country = Country.values().first { it.id == id }

    fun buildSelectionState(data: LoginRedirectionActivityParameter): LoginRedirectionData {
        val countries = mutableSetOf<Country>()
        val appsToBeSkipped = mutableSetOf<App>()

        // The sets drop duplicates. For example, ids 70 and 71 add VexSingleton only once, and the
        // output lists keep first-insertion order.
        data.siteIdList.forEach { id ->
            findAppSiteById(id)?.let { targetApp ->
                // Sites served by the current app (any FlagTypeB counts as the same) become countries,
                // the others are collected as apps to be skipped
                if (targetApp == app ||
                    (targetApp is App.FlagTypeB && app is App.FlagTypeB)
                ) {
                    countries.add(findCountryById(id))
                } else {
                    appsToBeSkipped.add(targetApp)
                }
            }
        }

        return LoginRedirectionData(
            email = data.email,
            currentCountry = findCountryById(localeManager.getCurrentCode()),
            countryRedirectionList = countries.toList(),
            appRedirectionList = appsToBeSkipped.toList()
        )
    }

    fun selectCountry(country: Country) {
        localeManager.applyLocale(country.locale)
    }
}
