/*
 * Adds a lambda-based item selection setter to AdapterView by wrapping the lambda in an
 * OnItemSelectedListener that forwards each selection.
 */
package com.garrinia.marketplace.purchase.cart.adapter

import android.view.View
import android.widget.Adapter
import android.widget.AdapterView

fun <T : Adapter> AdapterView<T>.setOnItemSelected(onItemSelected: (AdapterView<*>?, View?, Int, Long) -> Unit) {
    // Assigning the listener replaces any listener set earlier, because the view holds only one.
    onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onItemSelected.invoke(parent, view, position, id)
        }

        // A cleared selection never reaches the lambda.
        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }
}
