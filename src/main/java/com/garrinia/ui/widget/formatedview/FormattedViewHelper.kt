/*
 * Reads a fixed set of custom attributes once, at construction, and applies them to any TextView
 * in three steps. The steps are compound drawables, resource text (optionally parsed as HTML), and
 * then underline, strike-through and italic from a bit mask. Hosts create the helper in their
 * constructor and call apply once. The helper keeps only the ids and flags, not the context or the
 * view.
 */
package com.garrinia.ui.widget.formatedview

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import com.garrinia.R
import com.garrinia.core.utils.AndroidUtils
import com.garrinia.utils.ResourceStrings

/**
 * Use this class to add the following xml parameters to an Android view.
 * - android:text : used as regular
 * - isHtml : used as regular
 * - typeFace : used as regular
 * - drawableLeftCompat
 * - drawableRightCompat
 * - drawableBottomCompat
 * - drawableTopCompat
 */
class FormattedViewHelper(context: Context, attrs: AttributeSet?) {

    /**
     * Resource ids default to -1 and are used only when greater than 0, so a missing attribute
     * leaves the view's own value in place.
     */
    private var textResId: Int = -1
    private var isHtml: Boolean = false
    /**
     * Bit mask: 1 is underline, 2 is strike-through and 4 is italic. For example, 5 gives
     * underline and italic.
     */
    private var typeFace: Int = 0
    private var drawableLeftResId: Int = -1
    private var drawableRightResId: Int = -1
    private var drawableBottomResId: Int = -1
    private var drawableTopResId: Int = -1

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FormattedView)
        textResId = a.getResourceId(R.styleable.FormattedView_android_text, -1)
        isHtml = a.getBoolean(R.styleable.FormattedView_isHtml, false)
        typeFace = a.getInt(R.styleable.FormattedView_typeFace, 0)
        drawableLeftResId = a.getResourceId(R.styleable.FormattedView_drawableLeftCompat, -1)
        drawableRightResId = a.getResourceId(R.styleable.FormattedView_drawableRightCompat, -1)
        drawableBottomResId = a.getResourceId(R.styleable.FormattedView_drawableBottomCompat, -1)
        drawableTopResId = a.getResourceId(R.styleable.FormattedView_drawableTopCompat, -1)
        a.recycle()
    }

    fun apply(view: TextView) {
        applyDrawables(view)
        applyText(view)
        applyPaintFlags(view)
    }

    private fun applyDrawables(view: TextView) {
        // Both arrays are read from the view's current state, so drawables set by standard XML
        // attributes survive unless a compat id overrides them. The absolute order is left, top,
        // right, bottom; the relative order is start, top, end, bottom.
        val drawables = view.compoundDrawables
        val drawablesRel = view.compoundDrawablesRelative
        val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL

        // Copy other defined drawables
        val top = drawables[1]
        val bottom = drawables[3]

        // Set programmable ones
        val bottomDrawable = if (drawableBottomResId > 0) {
            // A compat id replaces any existing bottom drawable; otherwise the current bottom
            // drawable is kept.
            AppCompatResources.getDrawable(view.context, drawableBottomResId)
        } else {
            bottom
        }
        val topDrawable = if (drawableTopResId > 0) {
            AppCompatResources.getDrawable(view.context, drawableTopResId)
        } else {
            top
        }
        // Relative drawables win over the compat left id, and the compat left id wins over the
        // absolute left drawable. In RTL the end side is on the left, so the relative end drawable
        // is passed as left to keep its side on screen.
        val startDrawable = when {
            isRtl && drawablesRel[2] != null -> drawablesRel[2]
            !isRtl && drawablesRel[0] != null -> drawablesRel[0]
            drawableLeftResId > 0 -> AppCompatResources.getDrawable(view.context, drawableLeftResId)
            else -> drawables[0]
        }
        // Mirrors the start choice: in RTL the relative start drawable sits on the right.
        val endDrawable = when {
            isRtl && drawablesRel[0] != null -> drawablesRel[0]
            !isRtl && drawablesRel[2] != null -> drawablesRel[2]
            drawableRightResId > 0 -> AppCompatResources.getDrawable(view.context, drawableRightResId)
            else -> drawables[2]
        }

        // Each drawable is sized to its intrinsic bounds, and a null side ends up with no
        // drawable.
        view.setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable)
    }

    private fun applyText(view: TextView) {
        // Skipped in the layout editor preview, so ResourceStrings is not called there.
        if (view.isInEditMode) return

        // Use a defined text if set
        if (textResId > 0) {
            val strVal = ResourceStrings.getStringById(textResId, view.context)
            // fromHtml runs in both cases. When isHtml is false, its result is dropped and the
            // plain string is set instead.
            view.text = AndroidUtils.fromHtml(strVal).takeIf { isHtml } ?: strVal
        }
    }

    private fun applyPaintFlags(view: TextView) {
        // Infix and binds tighter than ==, so this tests the bit; with typeFace 3, both this
        // branch and the next one run.
        if (typeFace and 1 == 1) {
            view.paintFlags = view.paintFlags + Paint.UNDERLINE_TEXT_FLAG
        }
        if (typeFace and 2 == 2) {
            view.paintFlags = view.paintFlags + Paint.STRIKE_THRU_TEXT_FLAG
        }
        if (typeFace and 4 == 4) {
            // Keeps the current typeface and requests the italic style from it.
            view.setTypeface(view.typeface, Typeface.ITALIC)
        }
    }
}
