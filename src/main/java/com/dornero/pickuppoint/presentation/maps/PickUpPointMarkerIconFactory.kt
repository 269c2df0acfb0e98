/*
 * Builds MarkerOptions whose icons are Android layouts rendered into bitmaps. Each public method
 * picks a layout from MapMarkerResources. createIcon inflates that layout, optionally fills in a
 * number label, lays the view out and draws it onto a bitmap wrapped as a BitmapDescriptor. Every
 * call inflates and renders a fresh view.
 */
package com.dornero.pickuppoint.presentation.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.dornero.pickuppoint.domain.abstraction.GoogleMapIconMarkerFactory
import com.dornero.pickuppoint.presentation.maps.MapMarkerResources.*
import com.garrinia.core.utils.kotlinx.android.content.windowManager

internal class PickUpPointMarkerIconFactory(private val context: Context) : GoogleMapIconMarkerFactory {
    /**
     * Address marker: no label text is set and no title is attached.
     */
    override fun createMarkerOptions(position: LatLng): MarkerOptions = MarkerOptions().apply {
        position(position)
        icon(createIcon(addressMarkerLayout))
    }

    /**
     * The number is shown as plain text, for example 3 becomes "3". The id is attached as the title.
     */
    override fun createMarker(
        position: LatLng,
        pickUpPointId: String,
        number: Int
    ): MarkerOptions = MarkerOptions().apply {
        position(position)
        icon(
            createIcon(
                layoutResId = notSelectedMarkerLayout,
                textViewId = markerNumberId,
                text = number.toString()
            )
        )
        title(pickUpPointId)
    }

    /**
     * Same as createMarker, except that it uses the selected-marker layout.
     */
    override fun createSelectedMarker(
        position: LatLng,
        pickUpPointId: String,
        number: Int
    ): MarkerOptions = MarkerOptions().apply {
        position(position)
        icon(
            createIcon(
                layoutResId = selectedMarkerLayout,
                textViewId = markerNumberId,
                text = number.toString()
            )
        )
        title(pickUpPointId)
    }

    private fun createIcon(
        @LayoutRes layoutResId: Int,
        @IdRes textViewId: Int? = null,
        text: String = ""
    ): BitmapDescriptor {
        // Metrics from the default display supply the sizes used to measure and lay out the view.
        val metrics = DisplayMetrics().apply {
            context.windowManager.defaultDisplay.getMetrics(this)
        }

        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val markerView: View = inflater.inflate(layoutResId, null).apply {
            // Width is fixed at 52 pixels and height wraps its content. The screen's pixel width
            // and height are passed both as the measure arguments and as the layout bounds.
            layoutParams = ViewGroup.LayoutParams(52, ViewGroup.LayoutParams.WRAP_CONTENT)
            measure(metrics.widthPixels, metrics.heightPixels)
            layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }

        // The view found under textViewId must be a TextView, otherwise the cast throws.
        if (textViewId != null) (markerView.findViewById<View>(textViewId) as TextView).text = text

        // The bitmap takes the view's measured size. ARGB_8888 keeps an alpha channel, so
        // transparent parts of the layout stay transparent on the map.
        Bitmap.createBitmap(markerView.measuredWidth, markerView.measuredHeight, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).run {
                markerView.draw(this)
            }
        }.let { bitmap ->
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }
    }
}
