/*
 * Wraps a member's addresses with a flag for whether more may be created; both default to false
 * and an empty list when absent.
 */
package com.dornero.address.remote.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.dornero.address.abstraction.dto.AddressList

@Keep
internal data class AddressListResponse(
    @SerializedName("can_create_more_addresses") override val canCreateMoreAddresses: Boolean = false,
    @SerializedName("member_address_list") override val memberAddressList: List<AddressAPI> = emptyList()
) : AddressList
