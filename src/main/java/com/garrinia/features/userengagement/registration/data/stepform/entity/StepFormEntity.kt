/*
 * Root of the step-form layout, holding the pages in list order.
 */
package com.garrinia.features.userengagement.registration.data.stepform.entity

import androidx.annotation.Keep

@Keep
data class StepFormEntity(
    val pages: List<PageEntity>
)
