/*
 * Persists a verified general-parameters response: translations for the current locale, themes,
 * registration info, web service URLs and preference flags. It then records today as the
 * last-modification date and sets the analytics base URL to the data host. The work runs only when
 * the returned Completable is subscribed, on the caller's scheduler. An exception in any step ends
 * it with an error and skips every later step.
 */
package com.garrinia.features.launcher

import android.content.Context
import com.garrinia.datasource.PreferenceFlags
import com.garrinia.datasource.RegistrationInfoDataSource
import com.garrinia.datasource.ThemeDataSource
import com.garrinia.datasource.Translations
import com.garrinia.datasource.config.WebServiceUrls
import com.garrinia.features.launcher.model.response.GeneralParametersResponse
import com.garrinia.locale.LocaleManager
import com.garrinia.vpcore.tracking.MixpanelConfig
import io.reactivex.Completable

class LauncherDataSaver(
    private val context: Context,
    private val lastModificationDateStorage: LastModificationDateStorage,
    private val registrationInfoDataSource: RegistrationInfoDataSource,
    private val localeManager: LocaleManager
) {

    fun saveResponse(response: GeneralParametersResponse): Completable =
        Completable.fromCallable { persistResponse(response) }

    private fun persistResponse(response: GeneralParametersResponse) {
        Translations.storeTranslations(localeManager.getCurrentLocale().toString(), response.resources)
        ThemeDataSource.syncThemes(context, response.theme)
        registrationInfoDataSource.saveRegistrationInfos(response.generalParameters.registrationInfos)
        WebServiceUrls.saveGeneralParameter(response.generalParameters)
        PreferenceFlags.saveGeneralParameters(response.configurations, response.isSrm, response.generalParameters.recentOrderLimit)
        // Runs after every store is written, so if an earlier step fails, the old date is kept and
        // the next fetch sends it again.
        lastModificationDateStorage.saveCurrentDate()
        val mixpanelConfig = MixpanelConfig(context)
        mixpanelConfig.setMixpanelBaseUrl(WebServiceUrls.getDataHost())
    }
}
