/*
 * MaterialEditText that first applies the shared helper attributes. It then resolves android:hint
 * as a string resource and sets it as both the hint and the floating label. Last, it sets the
 * accent typeface and the base and text colors.
 */
package com.garrinia.ui.widget.formatedview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.core.content.ContextCompat
import com.rengwuxian.materialedittext.MaterialEditText
import com.garrinia.utils.ResourceStrings

open class FormatedMaterialEditText : MaterialEditText {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // The helper runs before applyStyle, so any italic style the helper sets is already on the
        // typeface that becomes the accent typeface.
        FormattedViewHelper(context, attrs).apply(this)
        readAttributes(attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(attrs: AttributeSet?) {
        // read needed values from the attributes set
        val a = getContext().obtainStyledAttributes(attrs, com.garrinia.R.styleable.FormatedEditText)

        // try to get @id of the hint resource
        val hintId = a.getResourceId(com.garrinia.R.styleable.FormatedEditText_android_hint, -1)
        // The array is recycled once the id has been read; no attribute is read after this point.
        a.recycle()

        // if hint resource is defined
        if (hintId > 0) {
            // set the hint using the resource label
            val realHint = ResourceStrings.getStringById(hintId, context)
            hint = realHint
            floatingLabelText = realHint
        }

        applyStyle()
    }

    private fun applyStyle() {
        // Reuses the view's current typeface for the accent text, so the label and the field share
        // one font.
        setAccentTypeface(typeface)
        setBaseColor(ContextCompat.getColor(context, com.garrinia.R.color.edittext_hint_grey))
        setTextColor(ContextCompat.getColor(context, com.garrinia.R.color.text_color))
    }
}
