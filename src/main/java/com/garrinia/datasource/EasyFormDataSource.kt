/*
 * Fetches EasyForm configuration from the service, caches it as JSON in preferences and reads it
 * back on demand. fetchConfig calls the partner endpoint when a partner id is given and the
 * default endpoint otherwise; on success it writes the result under its own key. The partner call
 * also applies that partner's site locale before saving. formConfig prefers the partner entry,
 * then the default map entry for the current locale code, then a bare FormConfig(). Until a fetch
 * has succeeded, every getter therefore returns the bare defaults.
 */
package com.garrinia.datasource

import com.google.gson.reflect.TypeToken
import com.garrinia.core.utils.JsonUtils
import com.garrinia.locale.LocaleManager
import com.garrinia.manager.Preferences
import com.garrinia.model.EasyFormConfig
import com.garrinia.model.FormConfig
import com.garrinia.ws.result.EasyFormDefaultConfResult
import com.garrinia.ws.result.EasyFormPartnerConfResult
import com.garrinia.ws.service.EasyFormService
import io.reactivex.Completable

/**
 * Data source for the EasyForm configuration
 */
class EasyFormDataSource(
        private val formId: Int,
        private val easyFormService: EasyFormService,
        private val localeManager: LocaleManager,
        private val easyFormPrefs: Preferences) {

    companion object {
        const val EASY_FORM_DATA = "EASY_FORM_DATA"
        private val CLASS_NAME = EasyFormDataSource::class.java.name
        /**
         * Both keys are prefixed with the class name, so they cannot collide with other entries in
         * the same preferences.
         */
        private val DEFAULT_CONFIG_KEY = "$CLASS_NAME.DEFAULT_CONFIG"
        private val PARTNER_CONFIG_KEY = "$CLASS_NAME.PARTNER_CONFIG"
    }

    /**
     * Each of these getters goes through formConfig again, so every call parses the stored JSON
     * anew.
     */
    val firstNameParam2: Int
        get() = formConfig.firstNameParam

    val lastNameParam2: Int
        get() = formConfig.lastNameParam

    val emailOptoutParam2: Boolean
        get() = formConfig.emailOptoutParam

    val birthdateParam2: Int
        get() = formConfig.birthdateParam

    val civilityParam2: Int
        get() = formConfig.civilityParam

    /**
     * Access the form configuration. This is based on current user.
     * If user is not partner, use default config based on current locale
     */
    val formConfig: FormConfig
        get() {
            // The partner entry takes precedence over the default map whenever it is present.
            if (easyFormPrefs.contains(PARTNER_CONFIG_KEY)) {
                return partnerFormConfig.formConfig
            } else if (easyFormPrefs.contains(DEFAULT_CONFIG_KEY)) {
                return getEasyFormConfig(localeManager.getCurrentCode()).formConfig
            }

            return FormConfig()
        }

    private val partnerFormConfig: EasyFormConfig
        get() = JsonUtils.fromJson(easyFormPrefs.getString(PARTNER_CONFIG_KEY), EasyFormConfig::class.java)

    fun getEasyFormConfig(code: Int): EasyFormConfig {
        val defaultJson = easyFormPrefs.getString(DEFAULT_CONFIG_KEY)
        // The TypeToken subclass keeps the generic Map<Int, EasyFormConfig> type for Gson, so keys
        // come back as Int locale codes.
        val map = JsonUtils.fromJsonType<Map<Int, EasyFormConfig>>(defaultJson, EasyFormConfigMapType())
        val config = map[code]
        // A code missing from the map yields an EasyFormConfig wrapping a default FormConfig
        // rather than null.
        return config ?: EasyFormConfig(FormConfig())
    }

    fun fetchConfig(partnerId: Int?): Completable {
        return (partnerId?.let {
            easyFormService.getEasyFormPartnerParams(it, formId)
                    .doOnSuccess { (config) ->
                        applySiteLocale(config.formConfig.siteId)
                        savePartnerConfig(config)
                    }

        } ?: easyFormService.getEasyFormDefaultParams(formId)
                .doOnSuccess { (configMap) -> saveDefaultConfig(configMap) })
                .ignoreElement()
    }

    private fun saveDefaultConfig(configMap: Map<Int, EasyFormConfig>) {
        easyFormPrefs.putString(DEFAULT_CONFIG_KEY, JsonUtils.toJson(configMap))
    }

    private fun savePartnerConfig(config: EasyFormConfig) {
        easyFormPrefs.putString(PARTNER_CONFIG_KEY, JsonUtils.toJson(config))
    }

    private fun applySiteLocale(siteId: Int) {
        val locale = localeManager.getLocaleAt(siteId)
        localeManager.applyLocale(locale)
    }

    private class EasyFormConfigMapType : TypeToken<Map<Int, EasyFormConfig>>()
}
