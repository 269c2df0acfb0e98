/*
 * Describes one step of the form: its name and its fields in list order.
 */
package com.garrinia.features.userengagement.registration.data.stepform.entity

import androidx.annotation.Keep

@Keep
data class PageEntity(
    val stepName: String,
    val fields: List<FieldEntity>
)
