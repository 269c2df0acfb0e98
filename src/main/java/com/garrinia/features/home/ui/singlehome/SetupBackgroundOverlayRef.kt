/*
 * Lets the fragment's setupBackgroundOverlay be passed as a no-argument callback.
 */
package com.garrinia.features.home.ui.singlehome

internal class SetupBackgroundOverlayRef(private val receiver: SingleHomeFragment) : () -> Unit {
    override fun invoke() = receiver.setupBackgroundOverlay()
}
