/*
 * Exposes adding and updating a member's saved addresses as Single streams. The ViewModel keeps no
 * subscriptions of its own, so the caller subscribes to and disposes of them. Adding goes through
 * MemberAddressDataSource and yields the resulting address list. Updating calls
 * MemberAddressService directly with a parameter built from the address. Both run on the io
 * scheduler and emit on the main thread.
 */
package com.garrinia.features.purchase.delivery

import androidx.lifecycle.ViewModel
import com.garrinia.datasource.MemberAddressDataSource
import com.garrinia.features.purchase.network.model.UpdateMemberAddressParam
import com.garrinia.features.purchase.network.service.MemberAddressService
import com.garrinia.ws.model.MemberAddress
import com.garrinia.ws.result.address.GetAddressBookResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MemberAddressViewModel(
        private val memberRetrofitDataSource: MemberAddressDataSource,
        private val memberAddressService: MemberAddressService
) : ViewModel() {

    fun addMemberAddress(newAddress: MemberAddress): Single<List<MemberAddress>> {
        return memberRetrofitDataSource.addAddress(newAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateMemberAddress(address: MemberAddress): Single<GetAddressBookResult> {
        // Fields are passed by position, so their order must match UpdateMemberAddressParam's
        // constructor; a mismatch between same-typed fields would swap values without any compile
        // error.
        return memberAddressService.updateMemberAddress(UpdateMemberAddressParam(
                address.sequence,
                address.firstName,
                address.lastName,
                address.address1,
                address.address2,
                address.address3,
                address.zipCode,
                address.city,
                address.digicode,
                address.floor,
                address.state,
                address.companyName,
                address.telephone,
                address.addressName,
                address.isFavorite
        )).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
