package com.garrinia.ui.widget.formatedview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.textfield.TextInputLayout
import com.garrinia.utils.ResourceStrings

open class FormatedEditText : AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // The hint is read before the helper runs, so the helper's text handling does not
        // overwrite it.
        readAttributes(attrs)
        FormattedViewHelper(context, attrs).apply(this)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // read needed values from the attributes set
        val a = getContext().obtainStyledAttributes(attrs, com.garrinia.R.styleable.FormatedEditText)

        // try to get @id of the hint resource
        val hintId = a.getResourceId(com.garrinia.R.styleable.FormatedEditText_android_hint, -1)

        // Recycled before the resource lookup, since only the id is needed.
        a.recycle()

        // if hint resource is defined
        if (hintId > 0) {
            // set the hint using the resource label
            hint = ResourceStrings.getStringById(hintId, context)
        }
    }

    override fun setError(error: CharSequence?) {
        // A TextInputLayout wraps its EditText in an inner frame, so the layout is the grandparent
        // and not the direct parent.
        val parent = parent?.parent

        if (parent is TextInputLayout) {
            // If EditText is placed inside a TextInputLayout
            parent.error = error
        } else {
            // Fall back to the default behaviour
            super.setError(error)
        }
    }
}
