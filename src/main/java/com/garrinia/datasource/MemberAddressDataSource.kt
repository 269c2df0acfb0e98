package com.garrinia.datasource

import com.garrinia.ws.result.address.GetAddressBookResult
import com.garrinia.ws.result.alerts.GetSubscriptionsResult
import com.garrinia.ws.model.MemberAddress
import com.garrinia.ws.service.MemberAddressRetrofitService
import com.garrinia.ws.service.MemberSubscriptionsRetrofitService
import io.reactivex.Single

class MemberAddressDataSource(
        private val memberAddressRetrofitService: MemberAddressRetrofitService,
        private val memberSubscriptionsService: MemberSubscriptionsRetrofitService
) {

    /**
     * Adds a new address for this member
     *
     * @return the member's address list
     */
    fun addAddress(memberAddress: MemberAddress): Single<List<MemberAddress>> {
        return memberAddressRetrofitService.addAddress(memberAddress)
                .map { it.datas }
    }

    /**
     * Get all Subscriptions for this member
     *
     * @return All list of subscriptions
     */
    fun getSubscriptions(): Single<List<GetSubscriptionsResult.MemberSubscription>> {
        return memberSubscriptionsService.getSubscriptions()
                .map {
                    // A null response or null datas yields an empty list rather than an error.
                    it?.datas?.toList().orEmpty()
                }
    }
}
