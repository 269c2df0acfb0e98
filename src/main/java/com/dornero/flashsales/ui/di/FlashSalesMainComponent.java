/*
 * Declares one component that extends eleven feature dependency interfaces, so a single instance
 * can stand in for every feature that needs any of them, plus the entry point for injecting
 * FlashSalesActivity.
 */
package com.dornero.flashsales.ui.di;

import com.dornero.catalog.di.CatalogDependencies;
import com.dornero.catalog.sort.di.SortingDependencies;
import com.dornero.flashsales.home.di.SalesHomeDependencies;
import com.dornero.flashsales.productdetails.di.container.ProductsContainerDependencies;
import com.dornero.flashsales.productdetails.di.delivery.DeliveryInfoDependencies;
import com.dornero.flashsales.productdetails.di.ecopart.EcoPartDependencies;
import com.dornero.flashsales.productdetails.di.reinsurance.ReinsuranceDependencies;
import com.dornero.flashsales.start.di.SalesDependencies;
import com.dornero.flashsales.ui.FlashSalesActivity;
import com.dornero.productselection.di.ProductOptionsDependencies;
import com.dornero.sales.catalog.filter.di.FiltersMainDependencies;
import com.garrinia.app.injection.MemberComponent;

public interface FlashSalesMainComponent extends SalesHomeDependencies, CatalogDependencies, SalesDependencies, ProductsContainerDependencies, ProductOptionsDependencies, FiltersMainDependencies, SortingDependencies, MasterDetailFlowDependencies, DeliveryInfoDependencies, ReinsuranceDependencies, EcoPartDependencies {
    void inject(FlashSalesActivity activity);

    interface Factory {
        /**
         * The MemberComponent passed here is where the implementation draws its values from.
         */
        FlashSalesMainComponent create(MemberComponent memberComponent);
    }
}
