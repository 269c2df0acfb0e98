/*
 * Failed result carrying the error and the home id it belongs to.
 */
package com.garrinia.features.home.presentation.singlehome

data class ErrorResult(
    val throwable: Throwable,
    val homeId: Long
) : Result() {

    override fun toString(): String = "Error(throwable=$throwable, homeId=$homeId)"
}
