package com.garrinia.ui.widget.video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.Surface
import timber.log.Timber
import java.io.IOException

/**
 * Video player implementation using Android's MediaPlayer.
 *
 * This class is responsible for all the required actions to load video content using this API
 * infrastructure and react to events regarding size change and loading failure as well as prepare
 * the content and when it is ready.
 *
 * @property context the context used internally to load the video data source
 * @property surface the [Surface] that contains the video in order for the player to load it
 */
class MediaPlayerVideoPlayer(
    private val context: Context,
    private val surface: Surface
) :
    VideoPlayer,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener {
    /*
     * Private properties
     */
    private val mediaPlayer: MediaPlayer = MediaPlayer()

    private var sizeListener: (width: Int, height: Int) -> Unit = MediaPlayerDefaultSizeCallback
    private var errorListener: OnVideoLoadingErrorListener? = null

    // Player's states
    private var prepared: Boolean = false
    /**
     * -1 means no seek once the player is prepared.
     */
    private var seekPosition: Long = -1

    /*
     * VideoPlayer Interface properties implementation
     */
    override var onLoadingErrorListener: OnVideoLoadingErrorListener?
        get() = errorListener
        set(errorListener) {
            this.errorListener = errorListener
        }

    override var onProgressListener: (width: Int, height: Int) -> Unit
        get() = sizeListener
        set(sizeListener) {
            this.sizeListener = sizeListener
        }

    /**
     * Reports 0 before preparation or after release(), so a released MediaPlayer
     * is never queried.
     */
    override val currentPosition: Long
        get() = if (prepared) {
            mediaPlayer.currentPosition.toLong()
        } else {
            0
        }

    /*
     * Expose Player methods to abstract implementations
     */

    override fun release() = mediaPlayer.release().also {
        prepared = false
    }

    override fun prepare(videoUri: Uri, position: Long) {
        // Stored for onPrepared, because prepareAsync completes later.
        seekPosition = position
        try {
            mediaPlayer.setSurface(surface)
            mediaPlayer.setDataSource(context, videoUri)
            // Asynchronous: onPrepared starts playback, and failures after this point arrive
            // through onError.
            mediaPlayer.prepareAsync()
        } catch (e: IllegalArgumentException) {
            errorListener?.onLoadingError()
        } catch (e: IOException) {
            errorListener?.onLoadingError()
        }
    }

    override fun seekToWindow(raw: Int, position: Long) {
        // Builds an android.resource URI from this package and the raw id, then loads it like any
        // other URI.
        val uri = "android.resource://${context.packageName}/$raw"
        seekPosition = position
        loadUriString(uri)
    }

    /*
     * Private operations
     */

    private object MediaPlayerDefaultSizeCallback : (Int, Int) -> Unit {
        override fun invoke(width: Int, height: Int) {
            // Empty on purpose
        }
    }

    private fun loadUriString(uri: String) {
        prepare(Uri.parse(uri), seekPosition)
    }

    /**
     * Maps the error code to a message that is only logged at debug level. Any other code falls
     * into the last message.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        val what_msg = when (what) {
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "TextureVideoView error. \n" +
                "Media server died. In this case, \nthe application must release the " +
                "MediaPlayer object and instantiate a new one."
            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "TextureVideoView error." +
                " \nBitstream is conforming to the related coding standard or file spec,\n " +
                "but the media framework does not support the feature."
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> "TextureVideoView error. Unspecified media " +
                "player error."
            MediaPlayer.MEDIA_ERROR_IO -> "TextureVideoView error. File or network related " +
                "operation errors."
            MediaPlayer.MEDIA_ERROR_TIMED_OUT -> "TextureVideoView error. Some operation takes " +
                "too long to complete, usually more than 3-5 seconds."
            MediaPlayer.MEDIA_ERROR_MALFORMED -> "TextureVideoView error. Bitstream is not " +
                "conforming to the related coding standard or file spec."
            else -> "TextureVideoView " +
                "error.\nThe video is streamed and its container is not valid for progressive " +
                "playback \ni.e the video's index (e.g moov atom) is not at the start of the" +
                " file."
        }
        Timber.d("${MediaPlayerVideoPlayer::class.java.simpleName}: $what_msg")
        errorListener?.onLoadingError()
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true
    }

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        prepared = true
        // The size is sent before starting playback so the view is rescaled before the first
        // frames show.
        sizeListener(mediaPlayer.videoWidth, mediaPlayer.videoHeight)
        if (seekPosition != -1L) {
            // seekTo takes milliseconds as an Int, so the Long position is converted to Int here.
            mediaPlayer.seekTo(seekPosition.toInt())
        }
        mediaPlayer.start()
    }

    /*
     * Implementation
     */

    init {
        // Trigger MediaPlayer specific values
        with(mediaPlayer) {
            // Looping playback, with this object as both the error and the prepared listener.
            isLooping = true
            setOnErrorListener(this@MediaPlayerVideoPlayer)
            setOnPreparedListener(this@MediaPlayerVideoPlayer)
        }
    }
}
