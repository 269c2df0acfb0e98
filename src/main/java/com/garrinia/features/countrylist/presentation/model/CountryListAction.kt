/*
 * Actions the country list screen can emit: a country change, a logout warning before changing,
 * notifying or showing a redirection, and dismissal. Every variant except Dismiss carries a
 * Country.
 */
package com.garrinia.features.countrylist.presentation.model

import com.garrinia.features.countrylist.Country

sealed class CountryListAction {

    data class OnCountryChanged(
        val selectedCountry: Country
    ) : CountryListAction()

    data class ShowLogoutWarning(
        val selectedCountry: Country
    ) : CountryListAction()

    data class NotifyRedirection(
        val redirection: Redirection
    ) : CountryListAction()

    data class ShowRedirection(
        val redirection: Redirection
    ) : CountryListAction()

    object Dismiss : CountryListAction()
}
