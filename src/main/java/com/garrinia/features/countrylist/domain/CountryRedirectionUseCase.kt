/*
 * Decides whether choosing a country should send the user away from this app. The result is a link
 * for Switzerland, or another app flavor named by its package name for the other listed countries.
 * A null result means the country is handled inside the running app.
 */
package com.garrinia.features.countrylist.domain

import com.dornero.vpcore.app.App
import com.garrinia.features.countrylist.Country
import com.garrinia.features.countrylist.presentation.model.Redirection

class CountryRedirectionUseCase(private val app: App) {

    fun getRedirection(country: Country): Redirection? =
            when (country) {
                // This is the only case that yields a link instead of an app redirection, and it
                // is never filtered out.
                Country.SWITZERLAND -> Redirection.RedirectionToLink(country, "")
                Country.BELGIUM,
                Country.VEX_BELGIUM_FRENCH,
                Country.VEX_BELGIUM_DUTCH,
                Country.NETHERLANDS,
                Country.VEX_NETHERLANDS,
                Country.VEX_LUXEMBOURG -> buildRedirection(country, App.BelgiumFlavor.VexSingleton)
                Country.PRIVALIA_SPAIN -> buildRedirection(country, App.FlagTypeB.EsSingleton)
                Country.PRIVALIA_ITALY -> buildRedirection(country, App.FlagTypeB.ItSingleton)
                Country.FRANCE,
                Country.SPAIN,
                Country.ITALY,
                Country.AUSTRIA,
                Country.GERMANY -> buildRedirection(country, App.FlagTypeC.DefaultSingleton)
            }

    /**
     * Example: when running as App.FlagTypeB.EsSingleton, PRIVALIA_ITALY maps to ItSingleton, and
     * both are FlagTypeB, so the result is null. GERMANY maps to DefaultSingleton, which passes
     * both checks, so a RedirectionToApp is returned.
     */
    private fun buildRedirection(country: Country, flavor: App): Redirection.RedirectionToApp? {
        val redirection = Redirection.RedirectionToApp(country, flavor.packageName)
        // No redirection when the target is the running app or both belong to the FlagTypeB family
        return if (app != flavor && (app !is App.FlagTypeB || flavor !is App.FlagTypeB))
            redirection
        else
            null
    }
}
