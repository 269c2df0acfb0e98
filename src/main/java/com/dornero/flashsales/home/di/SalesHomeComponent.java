/*
 * Contract for the home screen's injector: Factory builds one from the dependencies and a sale
 * parameter, and inject fills a SalesHomeFragment.
 */
package com.dornero.flashsales.home.di;

import com.dornero.flashsales.home.ui.SalesHomeFragment;
import com.dornero.router.features.flashsales.SaleParameter;

/**
 * Component dependency injection of Home
 */
public interface SalesHomeComponent {

    void inject(SalesHomeFragment fragment);

    interface Factory {

        SalesHomeComponent create(SalesHomeDependencies dependencies, SaleParameter saleParameter);

    }
}
