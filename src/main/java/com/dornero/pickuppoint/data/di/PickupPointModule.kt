/*
 * Dagger bindings for the pickup point feature. Each Retrofit interface is created from the
 * injected Retrofit and wrapped in its repository implementation.
 */
package com.dornero.pickuppoint.data.di

import com.dornero.pickuppoint.data.remote.CheckoutRepositoryImpl
import com.dornero.pickuppoint.data.remote.CheckoutService
import com.dornero.pickuppoint.data.remote.PickUpPointRepositoryImpl
import com.dornero.pickuppoint.data.remote.PickupPointService
import com.dornero.pickuppoint.domain.respository.CheckoutRepository
import com.dornero.pickuppoint.domain.respository.PickUpPointRespository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
class PickupPointModule {

    /**
     * These providers are unscoped, so Dagger calls them again for every injection that needs
     * them.
     */
    @Provides
    fun pickupPointService(retrofit: Retrofit): PickupPointService {
        return retrofit.create(PickupPointService::class.java)
    }

    @Provides
    fun pickUpPointRepository(pickupPointService: PickupPointService): PickUpPointRespository =
        PickUpPointRepositoryImpl(pickupPointService)

    /**
     * The parameter name is not a qualifier. Dagger matches by type, so this service is built from
     * the same Retrofit binding as the pickup point service.
     */
    @Provides
    fun checkoutService(retrofitOrderPipe: Retrofit): CheckoutService {
        return retrofitOrderPipe.create(CheckoutService::class.java)
    }

    @Provides
    fun checkoutRepository(checkoutService: CheckoutService): CheckoutRepository =
        CheckoutRepositoryImpl(checkoutService)

}
