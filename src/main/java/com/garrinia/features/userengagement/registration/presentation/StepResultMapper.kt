/*
 * Maps the selected button value to a result code: 0, 1 and 2 pass through unchanged, and any
 * other value becomes -1.
 */
package com.garrinia.features.userengagement.registration.presentation

import com.garrinia.features.userengagement.registration.presentation.model.ButtonCollectionContentModel

internal fun ButtonCollectionContentModel.toResultCode(): Int = when (fieldValue) {
    0 -> 0
    1 -> 1
    2 -> 2
    else -> -1
}
