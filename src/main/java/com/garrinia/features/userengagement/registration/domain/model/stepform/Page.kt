/*
 * Names one form step and keeps its fields in list order.
 */
package com.garrinia.features.userengagement.registration.domain.model.stepform

data class Page(val stepName: String, val fields: List<FormField>)
