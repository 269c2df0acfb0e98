/*
 * Wraps SpannableString so a span whose bounds fall outside the text is logged and skipped instead
 * of throwing.
 */
package com.dornero.orderpipe.common.utils

import android.text.SpannableString
import timber.log.Timber

class SafeSpannableString(charSequence: CharSequence) : SpannableString(charSequence) {

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        try {
            super.setSpan(what, start, end, flags)
        } catch (e: IndexOutOfBoundsException) {
            Timber.w(e, SafeSpannableString::class.java.simpleName)
        }
    }
}
