/*
 * Contract for sort dialogs: implementers build the options model from arguments, and a listener
 * hears the chosen method and the dismissal.
 */
package com.garrinia.ui.common.sortdialog

import android.os.Bundle

interface SortDialog<T : Any?> {
    fun createModel(arguments: Bundle): SortModel<T>

    interface Listener<T : Any?> {
        fun onSelected(method: SortMethod<out T>)
        fun onDismiss()
    }

    abstract class SortModel<T>(
        val sortMethods: Array<SortMethod<T>>,
        val selectedIndex: Int,
        val defaultIndex: Int
    )
}
