/*
 * Builds AdotmobViewModel for the ViewModelProvider from the three injected dependencies.
 */
package com.garrinia.features.gdpr.adotmob

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrinia.features.gdpr.adotmob.service.GdprAdotPopinService
import com.garrinia.tracking.AdotPartnersInitializer
import com.garrinia.vpcore.tracking.CrashReporter
import javax.inject.Inject

class AdotmobViewModelFactory @Inject constructor(
    private val gdprAdotPopinService: GdprAdotPopinService,
    private val adotmobInitializer: AdotPartnersInitializer,
    private val errorTracking: CrashReporter
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is not checked: every call returns a new AdotmobViewModel cast to
     * T, so this factory fits only that view model.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = AdotmobViewModel(
            gdprAdotPopinService,
            adotmobInitializer,
            errorTracking
        )
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

}
