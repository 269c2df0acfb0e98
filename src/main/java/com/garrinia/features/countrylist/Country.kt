/*
 * Enum mapping each selectable country to a site id, a locale, a name string and a flag drawable;
 * every entry uses the same flag drawable, so only the name and locale set them apart on screen.
 */
package com.garrinia.features.countrylist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.garrinia.R
import com.garrinia.locale.Locales
import java.util.Locale

/**
 * The countries a member can pick or be sent to, each with the site id, locale, name and flag of
 * its shop. A country served by another app keeps that app's site id.
 */
enum class Country(
    val id: Int,
    val locale: Locale,
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int
) {
    FRANCE(1, Locales.FRANCE, R.string.mobile_orderpipe_addressbook_text_country_france, R.drawable.country_flag),
    GERMANY(2, Locales.GERMANY, R.string.mobile_orderpipe_addressbook_text_country_germany, R.drawable.country_flag),
    SPAIN(3, Locales.SPAIN, R.string.mobile_orderpipe_addressbook_text_country_spain, R.drawable.country_flag),
    ITALY(4, Locales.ITALY, R.string.mobile_orderpipe_addressbook_text_country_italy, R.drawable.country_flag),
    AUSTRIA(7, Locales.AUSTRIA_GERMAN, R.string.mobile_orderpipe_addressbook_text_country_austria, R.drawable.country_flag),
    /**
     * Shares site id 1 with FRANCE but carries the Swiss French locale and its own name, so an id
     * alone cannot tell these two entries apart.
     */
    SWITZERLAND(1, Locales.SWITZERLAND_FRENCH, R.string.mobile_orderpipe_addressbook_text_country_suisse, R.drawable.country_flag),
    /**
     * Spain's locale and name under site id 66, so it differs from SPAIN only by id;
     * PRIVALIA_ITALY likewise takes Italy's values under 69.
     */
    PRIVALIA_SPAIN(66, Locales.SPAIN, R.string.mobile_orderpipe_addressbook_text_country_spain, R.drawable.country_flag),
    PRIVALIA_ITALY(69, Locales.ITALY, R.string.mobile_orderpipe_addressbook_text_country_italy, R.drawable.country_flag),
    VEX_BELGIUM_FRENCH(70, Locales.BELGIUM_FRENCH, R.string.mobile_orderpipe_addressbook_text_country_belgium_french, R.drawable.country_flag),
    VEX_BELGIUM_DUTCH(71, Locales.BELGIUM_DUTCH, R.string.mobile_orderpipe_addressbook_text_country_belgium_dutch, R.drawable.country_flag),
    VEX_LUXEMBOURG(73, Locales.LUXEMBOURG_FRENCH, R.string.mobile_orderpipe_addressbook_text_country_luxembourg, R.drawable.country_flag),
    VEX_NETHERLANDS(76, Locales.NETHERLANDS, R.string.mobile_orderpipe_addressbook_text_country_netherlands, R.drawable.country_flag),
    /**
     * Same id 70 and locale as VEX_BELGIUM_FRENCH, differing only in its name string.
     */
    BELGIUM(70, Locales.BELGIUM_FRENCH, R.string.mobile_orderpipe_addressbook_text_country_belgium, R.drawable.country_flag),
    /**
     * Every field matches VEX_NETHERLANDS, so the two entries differ only by their enum names.
     */
    NETHERLANDS(76, Locales.NETHERLANDS, R.string.mobile_orderpipe_addressbook_text_country_netherlands, R.drawable.country_flag)
}
