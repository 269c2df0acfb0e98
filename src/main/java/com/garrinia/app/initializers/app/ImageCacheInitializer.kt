/*
 * Startup step at Low priority that first deletes a cache subdirectory named uil-images and then
 * initializes DorneroImageLoader with a false flag.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.dornero.vpcore.imageloader.dornero.DorneroImageLoader
import com.dornero.vpcore.initialization.app.AppInitializer

class ImageCacheInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.Low

    override fun initialize(application: Application) {
        clearImageCache(application)
        DorneroImageLoader.initialize(application, false)
    }

    fun clearImageCache(application: Application) {
        // listFiles returns null when cacheDir cannot be listed, and the safe call turns that into
        // no match. Only a direct child with exactly this name is removed.
        val imageCacheDir = application.cacheDir.listFiles()?.firstOrNull { file -> "uil-images".equals(file.name) }
        if (imageCacheDir != null) {
            imageCacheDir.deleteRecursively()
        }
    }
}
