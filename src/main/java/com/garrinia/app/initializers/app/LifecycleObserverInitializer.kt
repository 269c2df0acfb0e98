/*
 * Startup step at Medium priority that adds the AppLifecycleObserver object to the process-wide
 * lifecycle from ProcessLifecycleOwner, so it gets the app's start and stop events.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import com.dornero.vpcore.initialization.app.AppInitializer
import com.garrinia.app.AppLifecycleObserver

class LifecycleObserverInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.Medium

    override fun initialize(application: Application) = ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleObserver)
}
