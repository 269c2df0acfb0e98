/*
 * Button that builds with the app-compat button style by default, then applies text, drawables and
 * paint flags from its XML attributes through FormattedViewHelper.
 */
package com.garrinia.ui.widget.formatedview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatButton

open class FormatedButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.buttonStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        FormattedViewHelper(context, attrs).apply(this)
    }
}
