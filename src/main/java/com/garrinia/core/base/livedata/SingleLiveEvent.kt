/*
 * Each observer is wrapped in its own pending flag, which setValue raises and the wrapper clears
 * when it forwards a value. An observer that registers after a value was set therefore does not
 * receive that value. A value set while an owner is inactive is held until the owner becomes
 * active.
 */
package com.garrinia.core.base.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/*
 * LiveData that delivers each value once to each observer that was registered when it was set.
 */
open class SingleLiveEvent<T> : MediatorLiveData<T>() {

    private val wrappers = mutableSetOf<ObserverWrapper<T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        wrappers += wrapper

        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // The first branch handles a wrapper passed in directly, which is then removed from the
        // set and from LiveData below. Otherwise the wrapper around the caller's observer is found
        // and removed. An observer that matches nothing is passed straight to LiveData.
        if (!wrappers.remove<Observer<in T>>(observer)) {
            val wrapper = wrappers.firstOrNull { it.observer == observer }
            if (wrapper != null) {
                wrappers.remove(wrapper)
                super.removeObserver(wrapper)
                return
            }
        }

        super.removeObserver(observer)
    }

    override fun setValue(t: T?) {
        // Flags must be raised before dispatch, or the wrappers would drop this value.
        wrappers.forEach(ObserverWrapper<T>::setPending)
        super.setValue(t)
    }

    internal class ObserverWrapper<T>(val observer: Observer<in T>) : Observer<T> {

        private var pending = false

        fun setPending() {
            pending = true
        }

        override fun onChanged(t: T?) {
            // The flag is cleared before forwarding, so one value reaches each observer at most
            // once.
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
