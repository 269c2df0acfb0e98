package com.garrinia.ui.widget.video

/**
 * Told when a background video can't be loaded or played, so the screen can show its still image instead.
 */
interface OnVideoLoadingErrorListener {
    fun onLoadingError()
}
