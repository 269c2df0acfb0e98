package com.garrinia.app

/**
 * Told by [AppLifecycleObserver] when the whole app comes to the foreground (start) or goes to the
 * background (stop).
 */
interface LifecycleSubscriber {
    fun onStart()

    fun onStop()
}
