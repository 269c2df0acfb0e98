/*
 * Supplies the CatalogContract.Interactor by handing a MktMemberRetrofitService to
 * CatalogModule.provideCatalogInteractor. get() fetches the service from its provider and goes
 * through the static provideInteractor.
 */
package com.garrinia.marketplace.catalog;

import com.garrinia.marketplace.ws.service.MktMemberRetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CatalogInteractorFactory implements Factory<CatalogContract.Interactor> {
    
    public final CatalogModule module;
    public final Provider<MktMemberRetrofitService> memberService;
    
    public CatalogInteractorFactory(CatalogModule module, Provider<MktMemberRetrofitService> memberService) {
        this.module = module;
        this.memberService = memberService;
    }
    
    public static CatalogInteractorFactory create(CatalogModule module, Provider<MktMemberRetrofitService> memberService) {
        return new CatalogInteractorFactory(module, memberService);
    }

    public static CatalogContract.Interactor provideInteractor(CatalogModule instance, MktMemberRetrofitService memberService) {
        // A null interactor from the module makes Preconditions.checkNotNullFromProvides throw
        // here instead of returning null.
        return Preconditions.checkNotNullFromProvides(instance.provideCatalogInteractor(memberService));
    }
    
    @Override
    public CatalogContract.Interactor get() {
        return provideInteractor(module, memberService.get());
    }
}
