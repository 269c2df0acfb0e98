/*
 * Startup step at Low priority that initializes the Google Places SDK with the key from the
 * google_places_api_key string resource.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.google.android.libraries.places.api.Places
import com.dornero.vpcore.initialization.app.AppInitializer
import com.garrinia.R

class PlacesInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.Low

    override fun initialize(application: Application) {
        // The check skips initialization when Places is already set up in this process.
        if (!Places.isInitialized()) {
            Places.initialize(application, application.getString(R.string.google_places_api_key))
        }
    }
}
