/*
 * Dagger factory that builds a HomeModuleItemsBuilder from a BannerItemBuilder and a
 * FooterBuilder. homeHandler and displayHandler hold those two providers in that order, and get
 * resolves both on every call before passing them to newInstance. In this document,
 * HomeDataSourceFactory and HomeLoaderFactory are the factories for those two types, each built
 * from a PaginationHelper.
 */
package com.garrinia.features.home.presentation.singlehome;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeStateFactory implements Factory<HomeModuleItemsBuilder> {
    public final Provider<BannerItemBuilder> homeHandler;
    public final Provider<FooterBuilder> displayHandler;

    public HomeStateFactory(Provider<BannerItemBuilder> provider, Provider<FooterBuilder> provider2) {
        this.homeHandler = provider;
        this.displayHandler = provider2;
    }

    public static HomeStateFactory create(Provider<BannerItemBuilder> provider, Provider<FooterBuilder> provider2) {
        return new HomeStateFactory(provider, provider2);
    }

    public static HomeModuleItemsBuilder newInstance(BannerItemBuilder bannerItemBuilder, FooterBuilder footerBuilder) {
        return new HomeModuleItemsBuilder(bannerItemBuilder, footerBuilder);
    }

    @Override
    public HomeModuleItemsBuilder get() {
        return newInstance(homeHandler.get(), displayHandler.get());
    }
}
