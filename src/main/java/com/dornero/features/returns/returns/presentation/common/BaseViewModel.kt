/*
 * Holds a screen's state and its one-off results in LiveData for subclasses, and collects their Rx
 * subscriptions so they can be released. Subclasses write state with setState on the main thread
 * or postState from another thread, write results with setResult, and register subscriptions with
 * addDisposable. When the ViewModel is destroyed, onCleared releases every registered
 * subscription.
 */
package com.dornero.features.returns.returns.presentation.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garrinia.core.base.livedata.SingleLiveEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel<S : Any, R> : ViewModel() {

    protected val disposables: CompositeDisposable = CompositeDisposable()
    protected val mutableState: MutableLiveData<S> = MutableLiveData()
    /**
     * Private so that setResult is the only writer; observers see it through the read-only result
     * property.
     */
    private val mutableResult: MutableLiveData<R> = SingleLiveEvent()

    val state: LiveData<S>
        get() = mutableState

    val result: LiveData<R>
        get() = mutableResult

    override fun onCleared() {
        // clear() disposes every added subscription but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }

    protected fun setResult(result: R) {
        // LiveData requires this call on the main thread.
        mutableResult.value = result
    }

    protected fun setState(state: S) {
        mutableState.value = state
    }

    protected fun postState(state: S) {
        // Safe from background threads; if several values are posted before the main thread runs,
        // only the last is delivered.
        mutableState.postValue(state)
    }

    protected fun Disposable.addDisposable() {
        disposables.add(this)
    }

    /**
     * Declared inner so it can use the enclosing S and R types; a null result means there is no
     * one-off result to send.
     */
    inner class StateResult(
        val state: S,
        val result: R? = null,
    )
}
