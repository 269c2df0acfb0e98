/*
 * Stores registration settings per site in private SharedPreferences, one JSON string per site id,
 * and reads back the entry for the site that LocaleManager reports as current.
 * saveRegistrationInfos converts each server response to a RegistrationInfo and writes it. The
 * host getters and getMktLegalInfo parse the current entry again on each call. Reading before any
 * entry has been saved for the current site throws IllegalArgumentException.
 */
package com.garrinia.datasource

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.garrinia.core.utils.StringUtils
import com.garrinia.features.launcher.model.response.RegistrationInfoResponse
import com.garrinia.locale.LocaleManager
import com.garrinia.model.MktLegalInfo
import com.garrinia.model.RegistrationInfo

class RegistrationInfoDataSource(
    context: Context,
    private val localeManager: LocaleManager
) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(REG_INFO_PREFERENCE_NAME, Context.MODE_PRIVATE)
    private val gson: Gson = Gson()

    /**
     * A null host becomes an empty string, but a missing preference entry still throws.
     */
    fun getCguHost(): String = registrationInfo.cguHost.orEmpty()

    fun getCookiesPolicyHost(): String = registrationInfo.cookiesPolicyHost.orEmpty()

    fun getPrivacyPolicyHost(): String = registrationInfo.privacyPolicyHost.orEmpty()

    fun getCgvHost(): String = registrationInfo.cgvHost.orEmpty()

    /**
     * Reads the entry once into a local so both hosts come from the same parse.
     */
    fun getMktLegalInfo(): MktLegalInfo {
        val info = registrationInfo
        // Empty hosts become null, so MktLegalInfo gets either a non-empty value or null.
        val cguHost: String? =
            if (StringUtils.isNullOrEmpty(info.cguMarketplaceHost)) null else info.cguMarketplaceHost
        val aboutHost: String? =
            if (StringUtils.isNullOrEmpty(info.aboutMarketplaceHost)) null else info.aboutMarketplaceHost
        return MktLegalInfo(cguHost, aboutHost)
    }

    val registrationInfo: RegistrationInfo
        get() {
            // Keys are site ids as text, so the current code must match a saved siteId; for
            // example, code 3 looks up key "3".
            val siteId = localeManager.getCurrentCode().toString()
            val serialized = sharedPreferences.getString(siteId, null)
                ?: throw IllegalArgumentException("Cannot find Registration info for siteId = ${localeManager.getCurrentCode()}")
            return gson.fromJson(serialized, RegistrationInfo::class.java)
        }

    fun saveRegistrationInfos(registrationInfoResponses: List<RegistrationInfoResponse>) {
        // All entries share one editor, and apply writes them together in the background; if a
        // siteId repeats, its last value is kept.
        val editor = sharedPreferences.edit()
        registrationInfoResponses.forEach {
            editor.putString(it.siteId.toString(), gson.toJson(it.toRegistrationInfo()))
        }
        editor.apply()
    }

    /**
     * Copies each field by name into a new RegistrationInfo; a field added to the response is not
     * stored unless it is copied here.
     */
    private fun RegistrationInfoResponse.toRegistrationInfo(): RegistrationInfo {
        return RegistrationInfo().also {
            it.siteId = siteId
            it.firstNameMaxLength = firstNameMaxLength
            it.lastNameMaxLength = lastNameMaxLength
            it.emailRegex = emailRegex
            it.passwordRegex = passwordRegex
            it.birthDayMinValue = birthDayMinValue
            it.showBirthDate = showBirthDate
            it.showAcceptNewsletterVp = showAcceptNewsletterVp
            it.showFacebook = showFacebook
            it.nameForbiddenCharactersRegex = nameForbiddenCharactersRegex
            it.cgvHost = cgvHost
            it.cguHost = cguHost
            it.privacyPolicyHost = privacyPolicyHost
            it.cookiesPolicyHost = cookiesPolicyHost
            it.operationFormHost = operationFormHost
            it.cguMarketplaceHost = cguMarketplaceHost
            it.aboutMarketplaceHost = aboutMarketplaceHost
            it.legalMentionsHost = legalMentionsHost
        }
    }

    companion object {
        private const val REG_INFO_PREFERENCE_NAME = "VP_REGISTRATION_INFO"
    }
}
