package com.dornero.flashsales.core.entity

/**
 * State of a sub filter as the catalog service sends it in [AdditionalProp.state].
 */
enum class CheckState(val value: Int) {
    CHECKABLE(0),
    CHECKED(1),
    DISABLED(2)
}
