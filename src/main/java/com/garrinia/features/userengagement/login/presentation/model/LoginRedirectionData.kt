/*
 * Bundles an email with the current country and the countries and apps offered for redirection.
 */
package com.garrinia.features.userengagement.login.presentation.model

import com.dornero.vpcore.app.App
import com.garrinia.features.countrylist.Country

data class LoginRedirectionData(
    val email: String,
    val currentCountry: Country,
    val countryRedirectionList: List<Country>,
    val appRedirectionList: List<App>
)
