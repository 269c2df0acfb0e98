/*
 * A member's addresses plus whether another may be created.
 */
package com.dornero.address.abstraction.dto

interface AddressList {
    val canCreateMoreAddresses: Boolean

    val memberAddressList: List<Address>
}
