/*
 * Pairs optional phone and tablet color strings; empty() gives a value with both left null.
 */
package com.garrinia.features.home.presentation.model

data class BackgroundColor(
    val phone: String?,
    val tablet: String?
) {
    override fun toString(): String = "BackgroundColorView(phone=$phone, tablet=$tablet)"

    companion object {
        fun empty(): BackgroundColor {
            return BackgroundColor(null, null)
        }
    }
}
