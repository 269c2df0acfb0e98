/*
 * Holds form pages; pageCount defaults to the pages list size.
 */
package com.garrinia.features.userengagement.registration.domain.model.stepform

data class StepForm(
    val pages: List<Page>,
    val pageCount: Int = pages.size
)
