/*
 * Rasterizes drawables into bitmaps and rescales them.
 */
package com.dornero.kawaui.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.Px

fun Drawable.scaleDrawable(resources: Resources, @Px size: Int): Drawable {
    // Scales to a square without filtering, so neither the aspect ratio nor smoothing is kept.
    return Bitmap.createScaledBitmap(this.toBitmap(), size, size, false)
        .run {
            BitmapDrawable(resources, this)
        }
}

fun Drawable.toBitmap(): Bitmap {
    // Uses the intrinsic size, which must be positive; the setBounds call below changes this
    // drawable's own bounds.
    val bitmap = Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)
    return bitmap
}
