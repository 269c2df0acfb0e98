/*
 * Holds one choice of a button collection as two integer values.
 */
package com.garrinia.features.userengagement.registration.data.stepform.entity

import androidx.annotation.Keep

@Keep
data class ButtonCollectionContentEntity(
    val title: Int,
    val fieldValue: Int
)
