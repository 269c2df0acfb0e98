/*
 * Hooks the feedback manager into the app's start-up sequence. The Application passed to
 * initialize is a Context, so it goes to the manager unchanged.
 */
package com.garrinia.vpcore.forms

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer

/**
 * Starts the feedback SDK at ExtraLow priority.
 */
class FeedbackInitializer(private val feedbackManager: LorroviaFeedbackManager) : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(application: Application) = feedbackManager.initialize(application)
}
