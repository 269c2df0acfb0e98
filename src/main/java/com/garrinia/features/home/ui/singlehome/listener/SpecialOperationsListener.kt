package com.garrinia.features.home.ui.singlehome.listener

/**
 * The top products module: a tap on a product family, or on the special operation itself.
 */
interface SpecialOperationsListener : OnProductFamilySelectedListener {
    fun onSpecialOperationClick()
}
