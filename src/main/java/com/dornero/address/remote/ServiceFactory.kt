/*
 * Creates Retrofit-backed implementations of the member and checkout service interfaces from a
 * Retrofit instance that the caller configures. @JvmStatic lets Java code call these helpers
 * directly on ServiceFactory.
 */
package com.dornero.address.remote

import com.dornero.address.remote.service.CheckoutService
import com.dornero.address.remote.service.MemberService
import retrofit2.Retrofit

internal abstract class ServiceFactory {

    companion object {

        @JvmStatic
        fun createMemberService(retrofit: Retrofit): MemberService {
            return retrofit.create(MemberService::class.java)
        }

        @JvmStatic
        fun createCheckoutService(retrofit: Retrofit): CheckoutService {
            return retrofit.create(CheckoutService::class.java)
        }
    }
}
