/*
 * Wraps the search address used for a pickup point search.
 */
package com.dornero.pickuppoint.domain.abstraction.dto

interface SearchParameters {
    val searchAddress: SearchAddress
}
