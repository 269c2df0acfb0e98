/*
 * Hands out ViewModels from an injected Provider, whatever class is requested.
 */
package com.garrinia.core.base.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory<T : ViewModel>(
    private val viewModel: Provider<T>
) : ViewModelProvider.Factory {

    /**
     * Unchecked cast: a mismatched modelClass fails only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = viewModel.get() as VM
}
