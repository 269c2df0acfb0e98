package com.dornero.flashsales.core.entity

/**
 * Converts this [AdditionalProp.state] to the corresponding [CheckState] enum
 * value. If the state is not a valid state, an IllegalStateException will be thrown.
 */
fun AdditionalProp.toCheckState(): CheckState {
    // The comparison uses each CheckState's value, so a state string has to match one of the three
    // exactly.
    return when (state) {
        CheckState.CHECKABLE.value -> CheckState.CHECKABLE
        CheckState.CHECKED.value -> CheckState.CHECKED
        CheckState.DISABLED.value -> CheckState.DISABLED
        else -> throw IllegalStateException("Wrong sub filter state: $state")
    }
}
