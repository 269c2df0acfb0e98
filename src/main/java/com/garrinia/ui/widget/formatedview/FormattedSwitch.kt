/*
 * SwitchCompat that, once built, applies text, drawables and paint flags from its XML attributes
 * through FormattedViewHelper.
 */
package com.garrinia.ui.widget.formatedview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

class FormattedSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    init {
        FormattedViewHelper(context, attrs).apply(this)
    }
}
