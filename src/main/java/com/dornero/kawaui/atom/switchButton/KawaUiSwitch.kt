/*
 * A switch whose label, text appearance and text colour are read from the KawaUiSwitch styled
 * attributes when it is constructed; the label comes from the translator rather than being read as
 * plain text.
 */
package com.dornero.kawaui.atom.switchButton

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.dornero.kawaui.R
import com.dornero.kawaui.atom.textview.TextViewType
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.utils.getThemeAttrResourceId

class KawaUiSwitch(
    context: Context,
    attrs: AttributeSet?
) : SwitchCompat(context, attrs) {

    init {
        // Runs during construction, so the translated label, appearance and colour are in place
        // before the view is first drawn.
        applyAttributes(attrs)
    }

    fun setViewType(kawaUiSwitchType: TextViewType?) {
        kawaUiSwitchType?.let {
            applyViewType(it)
        }
    }

    fun applyViewType(kawaUiSwitchType: TextViewType) {
        // Applies the text appearance whose id the theme supplies for the type's attrRes.
        TextViewCompat.setTextAppearance(this, context.getThemeAttrResourceId(kawaUiSwitchType.attrRes))
    }

    fun applyAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.KawaUiSwitch)
        setTranslatableRes(typedArray.getResourceId(R.styleable.KawaUiSwitch_translatableRes, 0))
        // A null result from fromIndex is ignored by setViewType, and the appearance is left as it
        // is.
        setViewType(TextViewType.fromIndex(typedArray.getInt(R.styleable.KawaUiSwitch_textViewtype, 0)))
        // This runs after the text appearance is applied, so the explicit colour wins over any
        // colour that appearance sets; gray_dark is used when the attribute is absent.
        this.setTextColor(typedArray.getColor(R.styleable.KawaUiSwitch_android_textColor, ContextCompat.getColor(context, R.color.gray_dark)))
        typedArray.recycle()
    }
    fun setTranslatableRes(@StringRes translatableRes: Int) {
        // getResourceId returns 0 when the attribute is missing, so 0 means "keep the current
        // text".
        if (translatableRes != 0) {
            text = Translations.translator.translate(context, translatableRes)
        }
    }
}
