package com.garrinia.ui.widget.video

import android.content.Context
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.garrinia.core.featureflags.FeatureFlagger
import com.garrinia.core.utils.AndroidVersion
import java.io.File
import kotlin.math.roundToInt

/**
 * A TextureView that plays a video and scales it through its transform so that it fills the view
 * while preserving the video's aspect ratio.
 *
 * This class is backed by a video player internally: [ExoVideoPlayer] when the
 * [VideoPlayerFeature] flag asks for ExoPlayer, [MediaPlayerVideoPlayer] otherwise.
 */
class VideoTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr),
    TextureView.SurfaceTextureListener {

    private var player: VideoPlayer? = null
    private var errorListener: OnVideoLoadingErrorListener? = null
    private val videoPlayerFeature: VideoPlayerFeature =
        FeatureFlagger.createProxy(VideoPlayerFeature::class.java)
    private var seekPosition: Long = -1
    private var onSurfaceReady: () -> Unit = DefaultAction

    init {
        if (!isInEditMode) {
            surfaceTextureListener = this
        }
    }

    private object DefaultAction : () -> Unit {
        override fun invoke() {
            // Do nothing
        }
    }

    /**
     * Picks per-axis scales so the video fills the view without distortion, e.g. a 1920x1080 video
     * in a 1080x1920 view falls to the last branch: scaleX = (1920/1080) / (1080/1920) ≈ 3.16, and
     * scaleY = 1.
     */
    private fun computeScaleTransform(
        viewWidth: Float,
        viewHeight: Float,
        videoSizeWidth: Int,
        videoSizeHeight: Int
    ) {
        val videoSizeWidthF = videoSizeWidth.toFloat()
        val videoSizeHeightF = videoSizeHeight.toFloat()
        val scaleX: Float
        val scaleY: Float
        // Video larger than the view on both axes: each scale is the video-to-view ratio of its
        // own axis.
        if (videoSizeWidthF > viewWidth && videoSizeHeightF > viewHeight) {
            scaleX = videoSizeWidthF / viewWidth
            scaleY = videoSizeHeightF / viewHeight
        } else if (videoSizeWidthF < viewWidth && videoSizeHeightF < viewHeight) {
            scaleY = viewWidth / videoSizeWidthF
            scaleX = viewHeight / videoSizeHeightF
        } else if (viewWidth > videoSizeWidthF) {
            scaleY = viewWidth / videoSizeWidthF / (viewHeight / videoSizeHeightF)
            scaleX = 1f
        } else {
            // Equal sizes on both axes give 1 on both, which leads to the identity transform
            // below.
            scaleX = if (viewHeight > videoSizeHeightF) {
                viewHeight / videoSizeHeightF / (viewWidth / videoSizeWidthF)
            } else {
                1f
            }
            scaleY = 1f
        }

        // Calculate pivot points, in our case crop from center
        val pivotPointX = viewWidth / 2
        val pivotPointY = viewHeight / 2

        // Rounded to one decimal so that near-equal ratios compare equal, e.g. 3.16 becomes 3.2
        // and 1.04 becomes 1.0.
        val roundedScaleX = (scaleX * 10).roundToInt() / 10f
        val roundedScaleY = (scaleY * 10).roundToInt() / 10f

        // Set transform to current TextureView
        if (roundedScaleX != roundedScaleY) {
            val matrix = Matrix()
            matrix.setScale(
                roundedScaleX, roundedScaleY, pivotPointX.toFloat(), pivotPointY.toFloat()
            )
            setTransform(matrix)
        } else {
            val matrix = Matrix()
            matrix.setScale(1f, 1f, pivotPointX.toFloat(), pivotPointY.toFloat())
            setTransform(matrix)
        }
    }

    /**
     * Check [TextureView]'s size in order to compute the needed scale to fill the area while
     * preserving the aspect ratio.
     *
     * The view is resized using [Matrix.setScale]. The scaling is centered.
     */
    private fun scaleToVideoSize(videoSizeWidth: Int, videoSizeHeight: Int) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        computeScaleTransform(viewWidth, viewHeight, videoSizeWidth, videoSizeHeight)
    }

    /**
     * Releases the player.
     */
    private fun releasePlayer() {
        // The player reference is cleared even when it is null, so later calls through player
        // become no-ops until createPlayer runs.
        val mediaPlayer: VideoPlayer? = player
        mediaPlayer?.release()
        player = null
    }

    /**
     * Updates the player with the video it needs to load.
     *
     * [prepare] is used when the given file path exists, [seekToWindow] with the resource id
     * otherwise.
     *
     * @param videoPath the path of the video to load. If empty or missing then the player will
     * load the `videoResourceId` video
     * @param videoResourceId the id of the resource in which the video is loaded into the
     * used player
     */
    private fun loadVideo(videoPath: String?, videoResourceId: Int) {
        // A missing or empty path falls back to the bundled resource rather than failing.
        if (!videoPath.isNullOrEmpty() && File(videoPath).exists()) {
            // seekPosition is -1 unless a saved state restored a position, and -1 tells the
            // players not to seek.
            player?.prepare(Uri.parse(videoPath), seekPosition)
        } else {
            player?.seekToWindow(videoResourceId, seekPosition)
        }
    }

    /**
     * Create a player instance.
     *
     * Depending on the [VideoPlayerFeature] flag the player will either be an [ExoVideoPlayer]
     * instance or a [MediaPlayerVideoPlayer] instance.
     */
    private fun createPlayer(surface: Surface) {
        player = if (videoPlayerFeature.shouldUseExoPlayer()) {
            ExoVideoPlayer(context, surface)
        } else {
            MediaPlayerVideoPlayer(context, surface)
        }.apply {
            onLoadingErrorListener = object : OnVideoLoadingErrorListener {
                override fun onLoadingError() {
                    errorListener?.onLoadingError()
                }
            }
            // Receives the video's own size and rescales this view to it.
            onProgressListener = {
                width: Int, height: Int -> this@VideoTextureView.scaleToVideoSize(width, height)
            }
        }
    }

    /**
     * Loads video.
     *
     * The video of the given resource is loaded once the surface is available. When this is not
     * supported the error listener, if any, is notified instead.
     *
     * @param resourceId the resource id that needs to be loaded
     */
    fun loadVideo(resourceId: Int) {
        loadVideoWhenReady(resourceId)
    }

    /**
     * Schedules the loading of the video for when the surface becomes available, or notifies the
     * error listener, if any, when this is not supported.
     *
     * @param videoPath path of the video to open
     * @param videoResourceId id of the video to open
     */
    fun loadVideoWhenReady(videoResourceId: Int, videoPath: String? = null) {
        // Below Nougat nothing is scheduled and only the error listener is told.
        if (AndroidVersion.isAtLeastNougat()) {
            onSurfaceReady = { loadVideo(videoPath, videoResourceId) }
        } else {
            errorListener?.onLoadingError()
        }
    }

    public override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            // Read back by loadVideo, so the restored position is used the next time a video is
            // loaded.
            seekPosition = state.position
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    public override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        // -1 when no player exists, matching the "no seek" value the players check.
        savedState.position = player?.currentPosition ?: -1L
        return savedState
    }

    /**
     * Carries the playback position across configuration changes, written after the superclass
     * state and read back in the same order.
     */
    class SavedState : View.BaseSavedState {
        var position: Long = 0

        constructor(superState: Parcelable?) : super(superState)

        constructor(parcel: Parcel) : super(parcel) {
            position = parcel.readLong()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeLong(position)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState?> =
                object : Parcelable.Creator<SavedState?> {
                    override fun createFromParcel(parcel: Parcel): SavedState {
                        return SavedState(parcel)
                    }

                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /*
     * [SurfaceTextureListener]
     */
    override fun onSurfaceTextureAvailable(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // The player must exist before the scheduled load runs, because loadVideo calls it through
        // a nullable reference.
        createPlayer(Surface(surfaceTexture))
        onSurfaceReady.invoke()
    }

    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {
        // A new Surface is made and a fresh player is created, then the scheduled load runs again
        // from seekPosition.
        val surface = Surface(surfaceTexture)
        releasePlayer()
        createPlayer(surface)
        onSurfaceReady.invoke()
    }

    /**
     * Returning true lets TextureView release the SurfaceTexture itself once it is destroyed.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true.also {
        releasePlayer()
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Sets the listener called when the inner player couldn't play the requested video.
     *
     * [ExoVideoPlayer] reports the errors of ExoPlayer while [MediaPlayerVideoPlayer] reports the
     * errors of [android.media.MediaPlayer] and the failures when setting its data source.
     */
    fun setOnErrorListener(listener: OnVideoLoadingErrorListener) {
        errorListener = listener
    }
}
