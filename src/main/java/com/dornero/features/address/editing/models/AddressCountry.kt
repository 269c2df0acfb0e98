/*
 * Maps country ids to postcode length limits; FRANCE and DEFAULT take the default limit of 15.
 */
package com.dornero.features.address.editing.models

private const val DEFAULT_POSTCODE_LENGTH_LIMIT = 15

internal enum class AddressCountry(val countryId: Int, val postcodeLength: Int = DEFAULT_POSTCODE_LENGTH_LIMIT) {
    FRANCE(1),
    VP_SPAIN(3, 9),
    VP_ITALY(4, 11),
    PRIVALIA_SPAIN(66, 9),
    PRIVALIA_ITALY(69, 11),
    DEFAULT(-1);
}
