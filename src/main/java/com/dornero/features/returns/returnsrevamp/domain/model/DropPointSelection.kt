package com.dornero.features.returns.returnsrevamp.domain.model

/**
 * The drop point chosen for a return, named by its delivery mode.
 */
data class DropPointSelection(val deliveryMode: Int)
