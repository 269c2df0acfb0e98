/*
 * Radio button that builds with the app-compat radio button style by default, then applies text,
 * drawables and paint flags from XML through FormattedViewHelper.
 */
package com.garrinia.ui.widget.formatedview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatRadioButton

open class FormatedRadioButton : AppCompatRadioButton {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.radioButtonStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        FormattedViewHelper(context, attrs).apply(this)
    }
}
