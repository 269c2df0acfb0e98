/*
 * Lists the states the address list view model publishes and AddressListFragment renders: Loading,
 * successes grouped under Result, and failures under Failure. Because the class is sealed, the
 * fragment's when expression covers each case without an else branch.
 */
package com.dornero.address.list.ui.common

import com.dornero.address.abstraction.dto.Address
import com.dornero.address.abstraction.dto.AddressList

sealed class ListState {

    // region State: Success
    sealed class Result : ListState() {

        object Dismissed : Result()

        data class AddressListRetrieved(val addressList: AddressList) : Result()

        /**
         * The address defaults to null, and the fragment passes it to onAddressSet either way.
         */
        data class AddressSetAsDelivery(val address: Address? = null) : Result()

        data class AddressSetAsBilling(val address: Address? = null) : Result()

        object AddressDeleted : Result()
    }
    // endregion

    object Loading : ListState()

    // region State: Failure
    sealed class Failure : ListState() {

        object NotSelected : ListState()

        object SomethingWrong : Failure()
    }
    // endregion
}
