/*
 * Adapts TextWatcher to a single callback that receives the text after each change, ignoring the
 * other two notifications.
 */
package com.dornero.kawaui.atom.textinput

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that hands the text, once changed, to a function.
 */
class FunctionTextWatcher(afterTextChanged: (String) -> Unit) : TextWatcher {

    private val onAfterTextChanged = afterTextChanged

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * A null Editable is passed on as an empty string, so the function never receives null.
     */
    override fun afterTextChanged(s: Editable?) {
        onAfterTextChanged(s?.toString().orEmpty())
    }
}
