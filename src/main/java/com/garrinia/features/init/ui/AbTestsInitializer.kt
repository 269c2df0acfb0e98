package com.garrinia.features.init.ui

import android.content.Context
import com.garrinia.manager.abtesting.ABTestManager
import io.reactivex.CompletableEmitter
import io.reactivex.b

/**
 * Component that initializes AB Tests in the application.
 *
 * @param context the context used to initialize the AB tests
 */
class AbTestsInitializer(private val context: Context) {

    /**
     * Initializes AB tests asynchronously and returns an Rx [b].
     *
     * @return the [b] that will be completed when AB tests are fully initialized
     */
    fun initializeAbTests(): b {
        // Completes only when the manager reports initialisation; there is no error path or
        // timeout, so a missing callback stalls start-up.
        return b.i { emitter: CompletableEmitter -> initAbTestsCallback(emitter) }
    }

    private fun initAbTestsCallback(emitter: CompletableEmitter) {
        ABTestManager.initialize(context, object : ABTestManager.OnAbTestManagerInitializedListener {
            override fun onInitialized() {
                emitter.b()
            }
        })
    }
}
