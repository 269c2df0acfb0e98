package com.dornero.address.list.ui.common.adapter

/**
 * What the list adapter asks of the row holding the add-address button.
 */
internal interface AddAddressViewHolderContract {
    fun bindOnClick(onCLick: () -> Unit)
}
