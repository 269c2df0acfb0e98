/*
 * Creates MemberAddressViewModel instances for injection, pairing a member address data source
 * with a member address service. Both providers are kept from creation and read afresh inside
 * get(), whose values go to newInstance and on to the constructor.
 */
package com.garrinia.features.purchase.delivery;

import com.garrinia.datasource.MemberAddressDataSource;
import com.garrinia.features.purchase.network.service.MemberAddressService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberAddressViewModelFactory implements Factory<MemberAddressViewModel> {
    public final Provider<MemberAddressDataSource> memberAddressDataSourceProvider;

    public final Provider<MemberAddressService> memberAddressServiceProvider;

    public MemberAddressViewModelFactory(Provider<MemberAddressDataSource> memberAddressDataSourceProvider, Provider<MemberAddressService> memberAddressServiceProvider) {
        this.memberAddressDataSourceProvider = memberAddressDataSourceProvider;
        this.memberAddressServiceProvider = memberAddressServiceProvider;
    }

    @Override
    public MemberAddressViewModel get() {
        // Nothing is cached, so each call builds a new view model and queries both providers, the
        // data source first.
        return newInstance(memberAddressDataSourceProvider.get(), memberAddressServiceProvider.get());
    }

    public static MemberAddressViewModelFactory create(Provider<MemberAddressDataSource> memberAddressDataSourceProvider, Provider<MemberAddressService> memberAddressServiceProvider) {
        return new MemberAddressViewModelFactory(memberAddressDataSourceProvider, memberAddressServiceProvider);
    }

    /**
     * Static form for callers already holding both dependencies; it does no null checks of its
     * own.
     */
    public static MemberAddressViewModel newInstance(MemberAddressDataSource dataSource, MemberAddressService memberAddressService) {
        return new MemberAddressViewModel(dataSource, memberAddressService);
    }

}
