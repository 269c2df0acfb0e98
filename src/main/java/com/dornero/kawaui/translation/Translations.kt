/*
 * Holds the process-wide Translator that turns string resource ids into text. It defaults to
 * Context.getString until setCustomTranslator replaces it.
 */
package com.dornero.kawaui.translation

import android.content.Context

import androidx.annotation.StringRes

internal object Translations {
    /**
     * Returns the object itself, for callers that expect an instance.
     */
    val instance: Translations get() = this

    var translator: Translator = object : Translator {
        override fun translate(context: Context, @StringRes stringRes: Int): CharSequence {
            return context.getString(stringRes)
        }
    }
        private set

    /**
     * Replace the [Translator] used to resolve string resources.
     */
    @JvmStatic
    fun setCustomTranslator(translator: Translator) {
        this.translator = translator
    }
}
