/*
 * Describes one return reason; every field except id may be null.
 */
package com.dornero.features.returns.returns.domain.model

data class ReturnReasonTypeFront(
    val id: Long,
    val displayComment: Boolean?,
    val description: String?,
    val value: String?
)
