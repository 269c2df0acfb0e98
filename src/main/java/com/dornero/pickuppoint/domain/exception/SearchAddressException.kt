/*
 * Closed set of address-search failures, each a singleton object carrying no data.
 */
package com.dornero.pickuppoint.domain.exception

sealed class SearchAddressException : Exception() {
    object NoAddressFoundException : SearchAddressException()

    object NoPickUpPointsNearException : SearchAddressException()
}
