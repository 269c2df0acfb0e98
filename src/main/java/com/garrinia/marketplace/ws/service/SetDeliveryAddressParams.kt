/*
 * Reads each field of a MemberAddress once, at construction, into read-only properties; telephone
 * becomes phone, and the rest keep their names.
 */
package com.garrinia.marketplace.ws.service

import androidx.annotation.Keep
import com.garrinia.ws.model.MemberAddress

@Keep
class SetDeliveryAddressParams(address: MemberAddress) {

    val sequence: Int = address.sequence
    val addressName: String = address.addressName
    val firstName: String = address.firstName
    val lastName: String = address.lastName
    val address1: String = address.address1
    /**
     * Only address2 may be null.
     */
    val address2: String? = address.address2
    val zipCode: String = address.zipCode
    val city: String = address.city
    val phone: String = address.telephone
    val countryId: Int = address.countryId

}
