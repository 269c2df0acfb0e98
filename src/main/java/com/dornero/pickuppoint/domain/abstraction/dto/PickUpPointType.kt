package com.dornero.pickuppoint.domain.abstraction.dto

/**
 * The kind of a pickup point, as the search answers it.
 */
enum class PickUpPointType
