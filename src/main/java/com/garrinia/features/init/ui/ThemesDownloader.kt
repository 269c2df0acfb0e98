package com.garrinia.features.init.ui

import android.content.Context
import com.garrinia.features.launcher.ThemesDownloaderService

/**
 * Utility class that downloads themes through [ThemesDownloaderService].
 *
 */
class ThemesDownloader(private val context: Context) {

    /**
     * Enqueues the download of themes in [ThemesDownloaderService].
     */
    fun downloadThemes() {
        // Enqueueing hands the work to the service, so this returns without waiting for the
        // download.
        ThemesDownloaderService.enqueue(context)
    }
}
