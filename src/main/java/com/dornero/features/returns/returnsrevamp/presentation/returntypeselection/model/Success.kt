/*
 * Wraps the return-method rows so they can be passed around as one value.
 */
package com.dornero.features.returns.returnsrevamp.presentation.returntypeselection.model

data class Success(
    val items: List<ReturnMethodOption>
)
