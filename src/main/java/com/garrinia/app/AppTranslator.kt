/*
 * Implements Translator by resolving a string resource id through ResourceStrings with the given
 * context.
 */
package com.garrinia.app

import android.content.Context
import com.dornero.kawaui.translation.Translator
import com.garrinia.utils.ResourceStrings

class AppTranslator : Translator {
    override fun translate(context: Context, resourceId: Int): CharSequence {
        return ResourceStrings.getStringById(resourceId, context)
    }
}
