package com.dornero.kawaui.utils

import android.content.Context
import android.content.res.TypedArray

import androidx.annotation.StyleableRes

import com.dornero.kawaui.translation.Translations

/**
 * Fetch a text from a RES_ID or the raw id and translate it using [Translations.translator] if we fetch an id.
 * @param context Application Context to translate It
 * @param attrRes Attribute to fetch the text
 */
fun TypedArray.getTextOrTranslated(context: Context, @StyleableRes attrRes: Int): CharSequence {
    // 0 means the attribute holds no resource, for example a literal string or nothing at all.
    val textId = this.getResourceId(attrRes, 0)
    return if (textId == 0) {
        // A missing attribute yields an empty string, not null.
        getText(attrRes) ?: ""
    } else {
        Translations.translator.translate(context, textId)
    }
}

@JvmName("getTextOrTranslatedOf")
fun getTextOrTranslated(typedArray: TypedArray, context: Context, @StyleableRes attrRes: Int): CharSequence =
    typedArray.getTextOrTranslated(context, attrRes)
