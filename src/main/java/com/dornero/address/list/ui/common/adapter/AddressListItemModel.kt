/*
 * One list entry: an address row by default, or the add button.
 */
package com.dornero.address.list.ui.common.adapter

import com.dornero.address.abstraction.dto.Address

internal data class AddressListItemModel(
    val address: Address? = null,
    val itemType: AddressListItemType = AddressListItemType.ADDRESS
)
