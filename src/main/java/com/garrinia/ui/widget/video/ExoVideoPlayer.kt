package com.garrinia.ui.widget.video

import android.content.Context
import android.net.Uri
import android.view.Surface
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.e1
import com.google.android.exoplayer2.n0
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.l
import com.google.android.exoplayer2.util.f0
import com.google.android.exoplayer2.video.u

/**
 * Video player implementation using ExoPlayer.
 *
 * This class is responsible for all the required actions to load video content using the ExoPlayer
 * infrastructure and react to events regarding size change and loading failure.
 *
 * @property context the context used internally to acquire the ExoPlayer instance
 * @property surface the [Surface] that contains the video in order for the player to load it
 */
class ExoVideoPlayer(private val context: Context, private val surface: Surface) : VideoPlayer {
    /*
     * Private properties
     */
    private val player: e1 = e1.b(context).z()

    private var sizeListener: (width: Int, height: Int) -> Unit = ExoDefaultSizeCallback
    private var errorListener: OnVideoLoadingErrorListener? = null

    /*
     * VideoPlayer Interface properties implementation
     */
    override var onLoadingErrorListener: OnVideoLoadingErrorListener?
        get() = errorListener
        set(value) {
            errorListener = value
        }

    override var onProgressListener: (width: Int, height: Int) -> Unit
        get() = sizeListener
        set(value) {
            sizeListener = value
        }

    /**
     * Reports the position of the inner player.
     */
    override val currentPosition: Long
        get() = player.b()

    /*
     * Expose Player methods to abstract implementations
     */

    override fun play() = player.s0()

    /**
     * A position of -1 means start from the beginning.
     */
    override fun prepare(videoUri: Uri, position: Long) {
        val dataSourceFactory = l(context, f0.b0(context, "ShopApp"))
        val mediaSourceFactory = com.google.android.exoplayer2.source.u.b(dataSourceFactory)
        val mediaItem = n0.b(videoUri)
        val videoSource = mediaSourceFactory.b(mediaItem)

        player.B0(surface)
        player.w0(videoSource)
        player.r0()
        // The seek happens after the call above, so playback starts at the restored position.
        if (position != -1L) player.v(position)
    }

    /**
     * The raw resource id is turned into a URI and loaded through the same path as a file.
     */
    override fun seekToWindow(raw: Int, position: Long) {
        val rawSource = RawResourceDataSource.buildRawResourceUri(raw)
        prepare(rawSource, position)
    }

    /*
     * Private operations
     */

    private object ExoDefaultSizeCallback : (width: Int, height: Int) -> Unit {
        override fun invoke(width: Int, height: Int) {
            // Empty on purpose
        }
    }

    /**
     * Sets repeat-all mode and registers a listener that forwards video size changes to
     * sizeListener and playback errors to errorListener.
     */
    init {
        with(player) {
            y0(Player.REPEAT_MODE_ALL)
            x0(true)
            e0(object : Player.Listener {
                // The two size values are passed to the size listener in (width, height) order.
                override fun b(videoSize: u) {
                    sizeListener(videoSize.n, videoSize.o)
                }

                override fun r(error: PlaybackException) {
                    errorListener?.onLoadingError()
                }
            })
        }
    }
}
