/*
 * Supplies the List of RegainSelectedProduct that ReturnsManagersModule.getSelectedProducts takes
 * from a ReturnOrderParameter. get() reads the ReturnOrderParameter Provider and passes it, with
 * the held module, to the static provideRegainSelectedProducts, which throws if the module returns
 * null. An empty list passes that check and is returned as is; the contents of the list are not
 * inspected here.
 */
package com.dornero.features.returns.returns.ui.common.di;

import com.dornero.features.returns.returns.domain.model.RegainSelectedProduct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import com.dornero.router.features.orders.returns.ReturnOrderParameter;

public final class RegainSelectedProductListFactory implements Factory<List<RegainSelectedProduct>> {
    public final ReturnsManagersModule module;

    /**
     * Named routerProvider, it supplies the ReturnOrderParameter that the products are read from.
     */
    public final Provider<ReturnOrderParameter> routerProvider;

    public RegainSelectedProductListFactory(ReturnsManagersModule module,
            Provider<ReturnOrderParameter> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    @Override
    public List<RegainSelectedProduct> get() {
        return provideRegainSelectedProducts(module, routerProvider.get());
    }

    public static RegainSelectedProductListFactory create(ReturnsManagersModule module,
            Provider<ReturnOrderParameter> routerProvider) {
        return new RegainSelectedProductListFactory(module, routerProvider);
    }

    /**
     * The module's result passes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static List<RegainSelectedProduct> provideRegainSelectedProducts(
            ReturnsManagersModule instance, ReturnOrderParameter router) {
        return Preconditions.checkNotNullFromProvides(instance.getSelectedProducts(router));
    }
}
