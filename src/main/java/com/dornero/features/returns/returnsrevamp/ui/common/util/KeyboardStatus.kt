package com.dornero.features.returns.returnsrevamp.ui.common.util

/**
 * Whether the soft keyboard takes part of the screen, as KeyboardStatusObserver sees it.
 */
enum class KeyboardStatus {
    OPEN,
    CLOSED
}
