/*
 * Picks the confirmation background image URL for the running brand: App.on selects one of the two
 * providers, and its imageUrl is returned.
 */
package com.dornero.confirmation.presentation.image

import com.dornero.confirmation.presentation.image.privalia.PrivaliaBackgroundImageUrlProvider
import com.dornero.confirmation.presentation.image.dornero.DorneroBackgroundImageUrlProvider
import com.dornero.vpcore.app.App

class ConfirmationBackgroundImageResolver(
    private val app: App,
    private val dorneroImageProvider: DorneroBackgroundImageUrlProvider,
    private val privaliaImageProvider: PrivaliaBackgroundImageUrlProvider
) {
    fun resolveImageUrl(): String {
        // Privalia has its own images; the other brands use the Dornero ones.
        val provider = app.on(
            { privaliaImageProvider },
            { dorneroImageProvider },
            { dorneroImageProvider }
        )
        // imageUrl is a getter, so each call re-reads the device resources rather than reusing an
        // earlier result.
        return provider.imageUrl
    }
}
