package com.garrinia.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garrinia.viewmodel.StockViewModel
import javax.inject.Provider

/**
 * Factory that hands out the view model supplied by [provider], whatever class is requested.
 */
class ProviderViewModelFactory(
    val provider: Provider<StockViewModel>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // The cast is unchecked, so a request for any class other than StockViewModel only fails
        // later, where the result is used as that class.
        return provider.get() as VM
    }
}
