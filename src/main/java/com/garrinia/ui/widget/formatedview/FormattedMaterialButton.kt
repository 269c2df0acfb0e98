package com.garrinia.ui.widget.formatedview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import com.google.android.material.button.MaterialButton
import com.garrinia.utils.ResourceStrings

open class FormattedMaterialButton : MaterialButton {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.buttonStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, com.garrinia.R.styleable.FormattedMaterialButton)

        // try to get @id of the text resource
        val textId = a.getResourceId(com.garrinia.R.styleable.FormattedMaterialButton_android_text, 0)
        a.recycle()

        // if text resource is defined
        if (!isInEditMode && textId != 0) {
            // set the text using the resource label
            text = ResourceStrings.getStringById(textId, context)
        }
    }
}
