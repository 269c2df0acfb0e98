/*
 * Installs Spinner selection callbacks that pass on only the position. The second variant
 * suppresses selections made before the user first touches the spinner.
 */
package com.garrinia.core.utils.kotlinx.android.view

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

fun Spinner.setOnItemSelectedCallback(onItemSelected: (pos: Int) -> Unit) {
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onItemSelected.invoke(position)
        }

    }
}

fun Spinner.setOnUserItemSelectedCallback(onItemSelected: (pos: Int) -> Unit) {
    var userInteraction = false
    setOnTouchListener { _, _ ->
        userInteraction = true
        // Returning false leaves the touch for the spinner to handle as usual.
        false
    }
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) = Unit

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // The flag is never reset, so after the first touch any later selection is reported,
            // including one set in code.
            if (userInteraction) {
                onItemSelected.invoke(position)
            }
        }
    }
}
