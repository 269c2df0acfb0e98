/*
 * Contract of the sales injection graph: a Factory builds it from dependencies and a
 * SalesParameter, then inject() fills a SalesFragment.
 */
package com.dornero.flashsales.start.di;

import com.dornero.flashsales.start.SalesFragment;
import com.dornero.router.features.flashsales.SalesParameter;

public interface SalesComponent {

    void inject(SalesFragment fragment);

    interface Factory {
        SalesComponent create(SalesDependencies dependencies,
            SalesParameter parameter);
    }
}
