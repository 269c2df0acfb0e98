package com.garrinia.features.userengagement.registration.presentation.model

/**
 * A field the user fills in; only a mandatory one has to be filled before the page is sent.
 */
interface Validable {

    val isMandatory: Boolean

    fun shouldValidate(): Boolean = isMandatory
}
