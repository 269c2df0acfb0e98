/*
 * Pairs an optional step form state with an optional navigation target, both defaulting to null.
 */
package com.garrinia.features.userengagement.registration.presentation

internal data class StepFormStateTargetWrapper(
        val state: StepFormState? = null,
        val navigationTarget: NavigationTarget? = null
)
