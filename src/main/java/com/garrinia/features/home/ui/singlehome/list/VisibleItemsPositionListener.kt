/*
 * Callback that receives the first and last visible positions of a list.
 */
package com.garrinia.features.home.ui.singlehome.list

interface VisibleItemsPositionListener {
    fun updateVisibleRange(firstVisibleItemPosition: Int, lastVisibleItemPosition: Int)
}
