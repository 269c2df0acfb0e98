/*
 * Fetches general parameters for the configured site and a locale, sending the stored
 * last-modification date, and turns any response whose result is not 1 into a LauncherException
 * error inside the same Single. The no-argument overload uses the locale manager's current code.
 * Both overloads read the stored date when they are called, not when the Single is subscribed.
 */
package com.garrinia.features.launcher

import com.garrinia.features.launcher.error.LauncherException
import com.garrinia.features.launcher.model.response.GeneralParametersResponse
import com.garrinia.features.launcher.service.GeneralParametersService
import com.garrinia.locale.LocaleManager
import io.reactivex.Single

class GeneralParametersRepository(
    private val generalParametersService: GeneralParametersService,
    private val siteId: Int,
    private val lastModificationDateStorage: LastModificationDateStorage,
    private val localeManager: LocaleManager
) {

    fun fetchGeneralParameters() = fetchGeneralParameters(localeManager.getCurrentCode())

    fun fetchGeneralParameters(localeId: Int): Single<GeneralParametersResponse> {
        return generalParametersService
            .getGeneralParameters(siteId, localeId, lastModificationDateStorage.getLastModificationDate())
            .chainVerifyResponse()
    }

    private fun Single<GeneralParametersResponse>.chainVerifyResponse() = flatMap { response ->
        verifyResponse(response)
    }

    private fun verifyResponse(response: GeneralParametersResponse): Single<GeneralParametersResponse> {
        // Only a result of exactly 1 passes. Any other value, such as 0, becomes an error with no
        // details, which the launcher error handler then shows no dialog for.
        return if (response.result == 1) {
            Single.just(response)
        } else {
            Single.error(LauncherException("Wrong result received"))
        }
    }
}
