/*
 * Shows one full-size image page that can be zoomed. Bind sets the shared-element transition name
 * and tag, loads the URL with no crossfade, and hooks zoom gestures up through the holder's
 * PhotoViewAttacher. When a load finishes, whether it succeeds or fails, the page position goes to
 * onImageLoaded. Scale changes and single taps are reported as a Boolean that is true only when
 * the scale is exactly 1.
 */
package com.garrinia.features.viewer.view.adapter

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.github.chrisbanes.photoview.PhotoViewAttacher
import com.dornero.router.features.viewer.PhotoViewerItem
import com.dornero.vpcore.imageloader.ImageLoader
import com.dornero.vpcore.imageloader.load
import com.garrinia.features.viewer.R

class PhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val photoView: PhotoView = itemView.findViewById(R.id.expanded_image)

    /**
     * Made once for each holder and used again on every later bind, so each bind swaps the
     * listeners the earlier bind set.
     */
    private val attacher = PhotoViewAttacher(photoView)

    fun bind(
        position: Int,
        item: PhotoViewerItem,
        onZoomChanged: (Boolean) -> Unit,
        onImageLoaded: (Int) -> Unit,
        onImageTapped: (Boolean) -> Unit
    ) {
        with(photoView) {
            ViewCompat.setTransitionName(this, item.transitionName)
            tag = item.tag
        }

        photoView.apply {
            load(item.imageUrl) {
                setCrossfade(false).setListener(object : ImageLoader.ImageRequest.OnImageRequest {
                    override fun onError(error: Throwable) {
                        super.onError(error)
                        // An error reports the position just like success does, so each finished
                        // request fires onImageLoaded once.
                        onImageLoaded(position)
                    }

                    override fun onSuccess(drawable: Drawable) {
                        super.onSuccess(drawable)
                        onImageLoaded(position)
                    }
                })
            }
        }

        // The holder's single attacher is configured on every bind.

        with(attacher) {
            // Double tap zooms to 3, which is inside this range of 1 to 5.
            setMinimumScale(1f)
            setMaximumScale(5f)
            // Runs on every matrix change, such as a pinch, a drag or an animated scale.
            setOnMatrixChangeListener { _: RectF -> handleZoomChanged(onZoomChanged, this) }
            setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
                override fun onDoubleTap(ev: MotionEvent) = try {
                    // This toggles the zoom. Any scale above 1, for example 1.4 after a pinch,
                    // animates back to 1. A scale of exactly 1 animates to 3, centred on the tap
                    // point.
                    if (getScale() > 1f) setScale(1f, ev.x, ev.y, true) else setScale(3f, ev.x, ev.y, true)
                    true
                } catch (e: ArrayIndexOutOfBoundsException) {
                    true
                }

                override fun onDoubleTapEvent(ev: MotionEvent) = false

                override fun onSingleTapConfirmed(ev: MotionEvent): Boolean {
                    // Sends true only when the image is not zoomed.
                    onImageTapped(getScale() == 1f)
                    return true
                }
            })
        }
    }

    private fun handleZoomChanged(onZoomChanged: (Boolean) -> Unit, pvAttacher: PhotoViewAttacher) {
        // The float comparison is exact, so a scale of 1.0001 counts as zoomed.
        onZoomChanged(pvAttacher.getScale() == 1f)
    }
}
