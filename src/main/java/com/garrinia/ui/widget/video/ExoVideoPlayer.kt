package com.garrinia.ui.widget.video

import android.content.Context
import android.net.Uri
import android.view.Surface
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize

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
    private val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()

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
        get() = player.currentPosition

    /*
     * Expose Player methods to abstract implementations
     */

    override fun release() = player.release()

    /**
     * A position of -1 means start from the beginning.
     */
    override fun prepare(videoUri: Uri, position: Long) {
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "ShopApp"))
        val mediaSourceFactory = com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory)
        val mediaItem = MediaItem.fromUri(videoUri)
        val videoSource = mediaSourceFactory.createMediaSource(mediaItem)

        player.setVideoSurface(surface)
        player.setMediaSource(videoSource)
        player.prepare()
        // The seek happens after the call above, so playback starts at the restored position.
        if (position != -1L) player.seekTo(position)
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

    private object ExoDefaultSizeCallback : (Int, Int) -> Unit {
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
            setRepeatMode(Player.REPEAT_MODE_ALL)
            setPlayWhenReady(true)
            addListener(object : Player.Listener {
                // The two size values are passed to the size listener in (width, height) order.
                override fun onVideoSizeChanged(videoSize: VideoSize) {
                    sizeListener(videoSize.width, videoSize.height)
                }

                override fun onPlayerError(error: PlaybackException) {
                    errorListener?.onLoadingError()
                }
            })
        }
    }
}
