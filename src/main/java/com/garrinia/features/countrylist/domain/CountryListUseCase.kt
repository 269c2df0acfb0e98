/*
 * Keeps, in enum order, each country whose locale the locale manager supports and whose locale
 * code equals the country's id.
 */
package com.garrinia.features.countrylist.domain

import android.content.Context
import com.garrinia.features.countrylist.Country
import com.garrinia.locale.LocaleManager

class CountryListUseCase(private val context: Context, private val localeManager: LocaleManager) {

    fun getCountries(): List<Country> {
        return Country.values().filter { localeManager.supportedLocales.contains(it.locale) && localeManager.getLocaleCode(it.locale) == it.id }
    }
}
