/*
 * Bundle put wrappers that return the same bundle, so several values can be set in one chained
 * expression. Nullable values are passed straight through.
 */
package com.garrinia.core.utils.kotlinx.android.os

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun Bundle.putIntValue(key: String, value: Int): Bundle {
    putInt(key, value)
    return this
}

fun Bundle.putStringValue(key: String, value: String?): Bundle {
    putString(key, value)
    return this
}

fun Bundle.putParcelableValue(key: String, value: Parcelable?): Bundle {
    putParcelable(key, value)
    return this
}

fun Bundle.putSerializableValue(key: String, value: Serializable?): Bundle {
    putSerializable(key, value)
    return this
}
