/*
 * Provides a text view whose appearance, color and text come from XML attributes when it is built.
 * Both constructors run readAttributes, which applies a text appearance type, then a color, then a
 * translated string resource. setTranslatableRes and setViewType let callers change the text and
 * style later.
 */
package com.dornero.kawaui.atom.textview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.dornero.kawaui.R
import com.dornero.kawaui.translation.Translations
import com.dornero.kawaui.utils.getThemeAttrResourceId

class KawaUiTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    @SuppressLint("CustomViewStyleable")
    private fun readAttributes(attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.KawaUiTextView)
        // A missing type attribute reads as 0, which fromIndex maps to SMALL, so every view gets a
        // text appearance; a number fromIndex does not know throws.
        val typeValue = styledAttributes.getInt(R.styleable.KawaUiTextView_textViewtype, 0)
        val translatableRes = styledAttributes.getResourceId(R.styleable.KawaUiTextView_translatableRes, 0)
        val type = TextViewType.fromIndex(typeValue)
        setViewType(type)
        val color = styledAttributes.getColor(
            R.styleable.KawaUiTextView_android_textColor,
            ContextCompat.getColor(context, R.color.gray_dark)
        )
        // This is set after the text appearance so that the attribute, or the gray default,
        // overrides any color that appearance carries.
        setTextColor(color)
        setTranslatableRes(translatableRes)
        styledAttributes.recycle()
    }

    private fun init(attrs: AttributeSet?) {
        readAttributes(attrs)
    }

    private fun applyTextAppearance(type: TextViewType) {
        TextViewCompat.setTextAppearance(this, context.getThemeAttrResourceId(type.attrRes))
    }

    fun setTranslatableRes(@StringRes translatableRes: Int) {
        // Resource id 0 means no translatable text was given, so the current text is left as it
        // is.
        when (translatableRes) {
            0 -> { // Do nothing
            }
            else -> {
                val translator = Translations.translator
                text = translator.translate(context, translatableRes)
            }
        }
    }

    fun setViewType(type: TextViewType?) {
        if (type != null) applyTextAppearance(type)
    }
}
