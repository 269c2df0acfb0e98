package com.garrinia.ui.kenburns

import android.graphics.RectF
import kotlin.random.Random

/**
 * Moves from one random crop of the picture to another, each with the view's aspect ratio and
 * zoomed in by up to a half; each move starts where the last one ended and lasts [duration] ms.
 */
class DefaultKenBurnsTransitionGenerator(private val duration: Long = DEFAULT_DURATION) {

    private var lastEnd: RectF? = null

    fun generateNextTransition(drawableBounds: RectF, viewport: RectF): KenBurnsTransition {
        val start = lastEnd?.takeIf { drawableBounds.contains(it) } ?: randomCrop(drawableBounds, viewport)
        val end = randomCrop(drawableBounds, viewport)
        lastEnd = end
        return KenBurnsTransition(start, end, duration)
    }

    private fun randomCrop(drawableBounds: RectF, viewport: RectF): RectF {
        val ratio = viewport.width() / viewport.height()
        // The largest crop of the viewport's ratio that fits the picture, then zoomed in.
        var width = drawableBounds.width()
        var height = width / ratio
        if (height > drawableBounds.height()) {
            height = drawableBounds.height()
            width = height * ratio
        }
        val zoom = 1f + Random.nextFloat() * MAX_EXTRA_ZOOM
        width /= zoom
        height /= zoom
        val left = drawableBounds.left + Random.nextFloat() * (drawableBounds.width() - width)
        val top = drawableBounds.top + Random.nextFloat() * (drawableBounds.height() - height)
        return RectF(left, top, left + width, top + height)
    }

    private companion object {
        const val DEFAULT_DURATION = 10_000L
        const val MAX_EXTRA_ZOOM = 0.5f
    }
}

/** A move of the visible crop of the picture from [start] to [end] in [duration] ms. */
class KenBurnsTransition(val start: RectF, val end: RectF, val duration: Long) {

    /** The crop at [fraction] (0 to 1) of the move, eased in and out. */
    fun cropAt(fraction: Float): RectF {
        val t = (1f - kotlin.math.cos(Math.PI * fraction.coerceIn(0f, 1f)).toFloat()) / 2f
        return RectF(
            start.left + (end.left - start.left) * t,
            start.top + (end.top - start.top) * t,
            start.right + (end.right - start.right) * t,
            start.bottom + (end.bottom - start.bottom) * t
        )
    }
}
