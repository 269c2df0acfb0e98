/*
 * Overlays picto images on a ViewGroup by splitting a reference view's current size into a grid
 * and placing one image view per listed cell. addPictos works out each cell's size and pixel
 * offset. createPictoImageView then builds a fixed-size, padded image view at that offset with a
 * fresh id and starts loading its URL.
 */
package com.dornero.flashsales.core.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dornero.flashsales.core.entity.Picto
import com.dornero.vpcore.imageloader.load

fun createPictoImageView(
    context: Context,
    viewWidth: Int,
    viewHeight: Int,
    pictosPadding: Int,
    x: Int,
    y: Int,
    url: String?
): ImageView {
    return AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
        adjustViewBounds = true
        // The view is sized to one grid cell and placed by its x and y properties, not by
        // constraints.
        layoutParams = ConstraintLayout.LayoutParams(viewWidth, viewHeight)
        setPadding(pictosPadding, pictosPadding, pictosPadding, pictosPadding)
        this.x = x.toFloat()
        this.y = y.toFloat()
        // A generated id keeps the views distinct when several pictos are added to the same
        // parent.
        id = View.generateViewId()
        load(url)
    }
}

fun ViewGroup.addPictos(
    context: Context,
    relativeView: View,
    picto: Picto,
    pictosPadding: Int
) {
    val pictoList = picto.list
    // A null or empty list adds no views.
    if (pictoList.isNullOrEmpty()) {
        return
    }

    pictoList.forEach {
        // Integer division, so relativeView must already be laid out, or the cells are 0 pixels
        // wide. For example, width 300 with 4 columns gives 75-pixel cells, so grid x 2 is placed
        // at 150. A grid with 0 columns or rows throws ArithmeticException.
        val viewWidth = relativeView.width / picto.gridSize.columns
        val x = it.position.x * viewWidth
        val viewHeight = relativeView.height / picto.gridSize.rows
        val y = it.position.y * viewHeight
        val pictoImageView = createPictoImageView(context, viewWidth, viewHeight, pictosPadding, x, y, it.url)
        addView(pictoImageView)
    }
}
