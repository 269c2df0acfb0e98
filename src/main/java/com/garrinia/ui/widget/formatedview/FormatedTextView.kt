/*
 * Text view that reads an isMandatory flag and, when it is set, appends a "*" in the theme primary
 * color; it then applies the helper attributes. Touch handling swallows ActivityNotFoundException.
 * setTextVp loads text by string id and leaves the old text in place if anything fails.
 */
package com.garrinia.ui.widget.formatedview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.dornero.kawaui.utils.getThemePrimaryColor
import com.garrinia.R
import com.garrinia.utils.ResourceStrings
import com.garrinia.utils.TextSpanUtils

open class FormatedTextView : AppCompatTextView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
        applyMandatoryMark()
        FormattedViewHelper(context, attrs).apply(this)
    }

    /**
     * Set by readAttributes during construction; it stays false when the attribute is absent.
     */
    private var isMandatory: Boolean = false

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FormatedTextView)
        isMandatory = a.getBoolean(R.styleable.FormatedTextView_isMandatory, false)
        a.recycle()
    }

    private fun applyMandatoryMark() {
        if (isMandatory) {
            // The mark is appended to whatever text the view holds at this moment.
            TextSpanUtils.appendColoredText(this, "*", context.getThemePrimaryColor())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return try {
            // If handling the touch throws ActivityNotFoundException, as opening a link with no
            // matching app can, the event is reported as not handled instead of crashing.
            super.onTouchEvent(event)
        } catch (ignored: ActivityNotFoundException) {
            // No Implementation on Activity not found
            false
        }
    }

    fun setTextVp(@StringRes stringId: Int) {
        // Any exception from the lookup is dropped, and the current text stays unchanged.
        try {
            text = ResourceStrings.getStringById(stringId, context)
        } catch (ignored: Exception) {
        }
    }
}
