/*
 * Static helpers that store a CartDataSource and a CitiesService on a ChoosePickupPointActivity;
 * the data source is written to its memberSession field.
 */
package com.garrinia.features.purchase.pickuppoint;

import com.garrinia.datasource.CartDataSource;
import com.garrinia.features.purchase.network.service.CitiesService;


public final class ChoosePickupPointActivityMembersInjector {

    public static void injectDataSource(ChoosePickupPointActivity instance, CartDataSource dataSource) {
        instance.memberSession = dataSource;
    }

    public static void injectCitiesService(ChoosePickupPointActivity instance, CitiesService citiesService) {
        instance.citiesService = citiesService;
    }
}
