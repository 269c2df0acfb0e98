package com.garrinia.features.home.presentation.singlehome

/**
 * Outcome of a home load: success or error.
 */
sealed class Result {
    companion object
}
