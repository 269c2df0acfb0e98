package com.garrinia.ui.widget.video

import android.net.Uri

/**
 * What [VideoTextureView] needs from a player: load a video from a URI or a raw resource at a
 * position, release it, and report its size, its position and loading errors.
 */
interface VideoPlayer {
    var onLoadingErrorListener: OnVideoLoadingErrorListener?
    var onProgressListener: (width: Int, height: Int) -> Unit
    val currentPosition: Long

    fun release()

    /** A position of -1 means from the beginning. */
    fun prepare(videoUri: Uri, position: Long)

    fun seekToWindow(raw: Int, position: Long)
}
