/*
 * Shows a downloaded background image scaled to the view's content width and shifted up by a
 * vertical offset. bindBackground picks the phone or tablet set and then the portrait or landscape
 * URL, and loadMedia starts the request. On error, imageRequestCallback loads the theme "bg" image
 * instead. On success it waits for the top window inset and a finished layout before applyBitmap
 * builds the image matrix. Inset subscriptions are held in disposables and cleared when the view
 * is detached.
 */
package com.garrinia.features.home.ui.singlehome

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Px
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import com.dornero.vpcore.imageloader.ImageLoader
import com.garrinia.core.utils.ResourceUtils
import com.garrinia.core.utils.ViewInsetsHelper
import com.garrinia.core.utils.kotlinx.android.content.res.isPortrait
import com.garrinia.core.utils.kotlinx.rx.addTo
import com.garrinia.datasource.ThemeDataSource
import com.garrinia.features.home.ui.R
import com.garrinia.utils.media.loadImageDefault
import com.garrinia.utils.media.loadImage
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class BackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflates the layout into this view during construction, so the image view exists before any
     * other member uses it.
     */
    private val backgroundImage: ImageView = run {
        inflate(context, R.layout.background_view, this)
        findViewById(R.id.backgroundImage)
    }
    private val statusBarHeightProvider = ViewInsetsHelper()
    private var disposables = CompositeDisposable()

    /**
     * A null backgrounds argument, or a missing set for this screen class, ends as an empty path;
     * loadMedia then starts no request and the current image stays.
     */
    fun bindBackground(backgrounds: SingleHomeBackgrounds?) {
        val largeScreen = ResourceUtils.isLargeScreen(context)
        if (largeScreen) {
            loadResponsiveImage(backgroundImage, backgrounds?.tablet)
        } else {
            loadResponsiveImage(backgroundImage, backgrounds?.phone)
        }
    }

    private fun loadResponsiveImage(imageView: ImageView, background: SingleHomeBackground?) {
        // Falls back to the landscape URL when resources are unavailable, because
        // isPortraitOrientation is false then.
        val responsivePath = when {
            isPortraitOrientation -> background?.portraitImageUrl
            else -> background?.landscapeImageUrl
        }

        loadMedia(imageView, responsivePath.orEmpty())
    }

    private fun loadMedia(imageView: ImageView, path: String){
        if(path.isNotEmpty()){
            imageView.loadImage(path){
                setListener(imageRequestCallback)
                setCrossfade(false)
            }
        }
    }

    /**
     * Shared by every load this view starts; both outcomes act on backgroundImage directly.
     */
    private val imageRequestCallback = object : ImageLoader.ImageRequest.OnImageRequest {
        override fun onError(error: Throwable) {
            super.onError(error)

            // Loads the image of the theme entry "bg" instead, only if that entry exists and has a
            // URL; otherwise nothing changes.
            ThemeDataSource.findTheme("bg")?.url?.also {
                backgroundImage.loadImageDefault(it)
            }
        }

        override fun onSuccess(drawable: Drawable) {
            super.onSuccess(drawable)

            (drawable as BitmapDrawable).bitmap.also {
                waitForStatusBarAndApply(it)
            }
        }
    }

    /**
     * Each call adds a subscription to disposables; all of them are disposed together in
     * onDetachedFromWindow.
     */
    private fun waitForStatusBarAndApply(bitmap: Bitmap) {
        statusBarHeightProvider.windowInsetTop(backgroundImage)
            .subscribe(
                { topInset ->
                    if(ViewCompat.isLaidOut(this) && !isLayoutRequested){
                        applyBitmap(bitmap, topInset)
                    } else {
                        addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removing itself first makes the listener fire once, so the
                                // bitmap is applied after the next layout only.
                                view.removeOnLayoutChangeListener(this)
                                applyBitmap(bitmap, topInset)
                            }
                        })
                    }
                },
                { Timber.e(it) }
            )
            .addTo(disposables)
    }

    @VisibleForTesting
    internal fun applyBitmap(bitmap: Bitmap, topOffset: Int) {
        // For example, a 1080 px wide view with no padding and a 540 px wide bitmap gives 2.0.
        val scaleFactor = computeScaleFactor(bitmap)
        val extraOffset = when{
            // Large screens get no shift; all others are shifted up by computeTopOffset of the
            // inset.
            ResourceUtils.isLargeScreen(context) -> 0f
            else -> computeTopOffset(topOffset).toFloat()
        }
        backgroundImage.apply {
            imageMatrix = computeBitmapMatrix(bitmap, scaleFactor, extraOffset)
            setImageBitmap(bitmap)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear disposes the current subscriptions but keeps the container usable for loads after
        // reattaching.
        disposables.clear()
    }

    @VisibleForTesting
    internal fun computeTopOffset(@Px statusBarHeight: Int): Int {
        // 48 dp in pixels; at density 3.0 that is 144 px, so a 72 px status bar gives a 72 px
        // offset, and any status bar taller than 144 px gives 0.
        val searchFieldHeight = 48 * context.resources.displayMetrics.density
        val padding = searchFieldHeight  - statusBarHeight
        return when {
            padding >= 0f -> padding.toInt()
            else -> 0
        }
    }

    @VisibleForTesting
    internal fun computeScaleFactor(originalBitmap: Bitmap) : Float {
        val contentWidth = width - paddingLeft - paddingRight
        return contentWidth.toFloat() / originalBitmap.width
    }

    @VisibleForTesting
    internal fun computeBitmapMatrix(originalBitmap: Bitmap, scaleFactor: Float, verticalOffset: Float): Matrix {
        val targetMatrix = Matrix()
        val origWidth = originalBitmap.width
        val origHeight = originalBitmap.height
        // Sizes are truncated to whole pixels, so the applied scale can differ slightly: 333 px at
        // 1.5 gives 499, so scaleX is 499/333, about 1.4985. Equal sizes leave the matrix
        // unscaled.
        val desWidth = (originalBitmap.width * scaleFactor).toInt()
        val desHeight = (originalBitmap.height * scaleFactor).toInt()
        if (origWidth != desWidth || origHeight != desHeight) {
            val scaleX = desWidth / origWidth.toFloat()
            val scaleY = desHeight / origHeight.toFloat()
            targetMatrix.setScale(scaleX, scaleY)
        }
        // The translation comes after the scale, so the offset is in view pixels; a positive
        // offset moves the image up.
        targetMatrix.postTranslate(0f, -verticalOffset)
        return targetMatrix
    }

    private val isPortraitOrientation: Boolean
        get() = resources?.isPortrait ?: false
}
