/*
 * Holds what every sticky button shares: a type and background read from styled attributes, and a
 * card elevation that follows drags on an attached scroll view. Subclasses run their own init
 * after this one, so stickyButtonType is set by the time they read it.
 */
package com.dornero.kawaui.atom.sticky_button

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.google.android.material.card.MaterialCardView
import com.dornero.kawaui.R
import com.dornero.kawaui.utils.scaleForDensity

abstract class StickyButtonBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.kawaStickyButton
) : MaterialCardView(context, attrs), View.OnTouchListener {

    enum class StickyButtonType(val value: Int) {
        PRIMARY(0),
        SECONDARY(1),
        TERTIARY(2);

        companion object {
            /**
             * An integer with no matching value throws IllegalArgumentException, which fails
             * construction.
             */
            fun fromValue(value: Int) = values().find { it.value == value }
                ?: throw IllegalArgumentException("There aren't enum items with that value")
        }
    }

    lateinit var stickyButtonType: StickyButtonType

    @set:SuppressLint("ClickableViewAccessibility")
    var scrollView: View? = null
        set(value) {
            // Detaches from the previous scroll view before attaching to the new one; assigning
            // null only detaches.
            field?.setOnTouchListener(null)
            field = value
            value?.setOnTouchListener(this)
        }

    init {
        applyAttributes(attrs, defStyleAttr)
    }

    fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.KawaUiStickyButton, defStyleAttr, 0).also {
            // A missing type attribute defaults to 0, which maps to PRIMARY.
            stickyButtonType = StickyButtonType.fromValue(it.getInt(R.styleable.KawaUiStickyButton_kawaStickyButtonType, 0))
            background = it.getDrawable(R.styleable.KawaUiStickyButton_android_background)
        }.recycle()
    }

    // Lift the card while the attached scroll view is being dragged.
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // ACTION_MOVE sets 20 scaled by scaleForDensity; down, up, cancel and every other action
        // set 0.
        val elevation = if (event.action == MotionEvent.ACTION_MOVE) {
            resources.scaleForDensity(20)
        } else {
            resources.scaleForDensity(0)
        }
        cardElevation = elevation.toFloat()
        // Returning false leaves the event unconsumed, so the scroll view still scrolls.
        return false
    }
}
