/*
 * Frame that inflates a layout holding one logo ImageView. It sets the initial image from the
 * dialogLogoMark styled attribute, with defaults taken from the dialogIconStyle theme attribute.
 * The public setters then change that image's resource, padding and scale type directly.
 */
package com.garrinia.dialogs

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.garrinia.R

class DialogIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.dialogIconStyle) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val logoImage: ImageView

    /**
     * Applies the same padding to all four sides.
     */
    fun setLogoImagePadding(padding: Int) {
        logoImage.setPadding(padding, padding, padding, padding)
    }

    fun setLogoImageResource(resId: Int) {
        logoImage.setImageResource(resId)
    }

    fun setLogoImageScaleType(scaleType: ImageView.ScaleType) {
        logoImage.scaleType = scaleType
    }

    /**
     * Inflation must come before findViewById, or logo_mark is not found. When dialogLogoMark is
     * not set, the resource id is 0. The typed array is recycled only after its value has been
     * read.
     */
    init {
        inflate(context, R.layout.view_dialog_icon, this)

        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.DialogIconView, defStyleAttr, 0)
        val logoResource = styledAttributes.getResourceId(R.styleable.DialogIconView_dialogLogoMark, 0)

        logoImage = findViewById(R.id.logo_mark)
        logoImage.setImageResource(logoResource)

        styledAttributes.recycle()
    }
}
