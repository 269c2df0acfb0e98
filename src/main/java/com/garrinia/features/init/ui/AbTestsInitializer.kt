package com.garrinia.features.init.ui

import android.content.Context
import com.garrinia.manager.abtesting.ABTestManager
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

/**
 * Component that initializes AB Tests in the application.
 *
 * @param context the context used to initialize the AB tests
 */
class AbTestsInitializer(private val context: Context) {

    /**
     * Initializes AB tests asynchronously and returns an Rx [Completable].
     *
     * @return the [Completable] that will be completed when AB tests are fully initialized
     */
    fun initializeAbTests(): Completable {
        // Completes only when the manager reports initialisation; there is no error path or
        // timeout, so a missing callback stalls start-up.
        return Completable.create { emitter: CompletableEmitter -> initAbTestsCallback(emitter) }
    }

    private fun initAbTestsCallback(emitter: CompletableEmitter) {
        ABTestManager.initialize(context, object : ABTestManager.OnAbTestManagerInitializedListener {
            override fun onInitialized() {
                emitter.onComplete()
            }
        })
    }
}
