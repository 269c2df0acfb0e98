/*
 * Describes a return reason keyed by id; every other field is optional and defaults to null.
 */
package com.dornero.features.returns.returns.presentation.common.model

data class ReturnReasonTypeFrontPresentation (
    val id:Long,
    val displayComment:Boolean? = null,
    val description: String? = null,
    val value:String? = null
    )
