/*
 * Builds the map collaborators by hand, each provider returning a new concrete instance behind its
 * domain interface, with nothing cached between calls. The pickup-point interactor needs a map
 * interactor, so a caller gets one from provideGoogleMapInteractor first and passes it in.
 */
package com.dornero.pickuppoint.presentation.maps.di

import android.content.Context
import com.dornero.pickuppoint.domain.abstraction.GoogleMapIconMarkerFactory
import com.dornero.pickuppoint.domain.abstraction.usecase.GoogleMapInteractor
import com.dornero.pickuppoint.domain.abstraction.usecase.PickUpPointInteractor
import com.dornero.pickuppoint.presentation.maps.GoogleMapInteractorImpl
import com.dornero.pickuppoint.presentation.maps.PickUpPointInteractorImpl
import com.dornero.pickuppoint.presentation.maps.PickUpPointMarkerIconFactory

class MapsModule {
    fun provideGoogleMapInteractor(): GoogleMapInteractor = GoogleMapInteractorImpl()

    fun provideGoogleMapIconMarkerFactory(context: Context): GoogleMapIconMarkerFactory =
        PickUpPointMarkerIconFactory(context)

    fun providePickUpPointInteractor(googleMapInteractor: GoogleMapInteractor): PickUpPointInteractor =
        PickUpPointInteractorImpl(googleMapInteractor)
}
