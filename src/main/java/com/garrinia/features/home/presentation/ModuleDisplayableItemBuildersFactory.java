/*
 * Provides a map from Kotlin classes to ModuleDisplayableItemBuilder<ModuleView> for Dagger.
 * create stores six builder providers, and get() resolves all six and passes them to
 * provideBuilders. That method delegates the building of the map to
 * HomeModuleBuilderRegistry.createModuleItemBuilders and rejects a null result.
 */
package com.garrinia.features.home.presentation;

import com.garrinia.features.home.presentation.model.ModuleView;
import com.garrinia.features.home.presentation.singlehome.EmptyItemsBuilder;
import com.garrinia.features.home.presentation.singlehome.HomeModuleItemsBuilder;
import com.garrinia.features.home.presentation.singlehome.ListItemsBuilder;
import com.garrinia.features.home.presentation.singlehome.ModuleDisplayableItemBuilder;
import com.garrinia.features.home.presentation.singlehome.ProductDetailItemsBuilder;
import com.garrinia.features.home.presentation.singlehome.ProductInfoItemsBuilder;
import com.garrinia.features.home.presentation.singlehome.SingleModuleItemsBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlin.reflect.KClass;

/**
 * Keys are kotlin.reflect.KClass values, so a java.lang.Class used as a lookup key will not match
 * any entry.
 */
public final class ModuleDisplayableItemBuildersFactory implements Factory<Map<KClass<?>, ModuleDisplayableItemBuilder<ModuleView>>> {

    /**
     * Each field pairs a role name with a builder type, for example headerBuilderProvider holds a
     * ListItemsBuilder, so match fields to builders by type when changing the wiring.
     */
    public final Provider<ListItemsBuilder> headerBuilderProvider;

    public final Provider<HomeModuleItemsBuilder> bannerBuilderProvider;

    public final Provider<EmptyItemsBuilder> productBuilderProvider;

    public final Provider<ProductInfoItemsBuilder> menuBuilderProvider;

    public final Provider<ProductDetailItemsBuilder> sectionBuilderProvider;

    public final Provider<SingleModuleItemsBuilder> footerBuilderProvider;


    /**
     * Stores the providers without resolving them; nothing is built until get().
     */
    public ModuleDisplayableItemBuildersFactory(
            Provider<ListItemsBuilder> headerBuilderProvider,
            Provider<HomeModuleItemsBuilder> bannerBuilderProvider,
            Provider<EmptyItemsBuilder> productBuilderProvider,
            Provider<ProductInfoItemsBuilder> menuBuilderProvider,
            Provider<ProductDetailItemsBuilder> sectionBuilderProvider,
            Provider<SingleModuleItemsBuilder> footerBuilderProvider

    ) {
        this.headerBuilderProvider = headerBuilderProvider;
        this.bannerBuilderProvider = bannerBuilderProvider;
        this.productBuilderProvider = productBuilderProvider;
        this.menuBuilderProvider = menuBuilderProvider;
        this.sectionBuilderProvider = sectionBuilderProvider;
        this.footerBuilderProvider = footerBuilderProvider;

    }

    public static ModuleDisplayableItemBuildersFactory create(
            Provider<ListItemsBuilder> headerBuilderProvider,
            Provider<HomeModuleItemsBuilder> bannerBuilderProvider,
            Provider<EmptyItemsBuilder> productBuilderProvider,
            Provider<ProductInfoItemsBuilder> menuBuilderProvider,
            Provider<ProductDetailItemsBuilder> sectionBuilderProvider,
            Provider<SingleModuleItemsBuilder> footerBuilderProvider
    ) {
        return new ModuleDisplayableItemBuildersFactory(
                headerBuilderProvider,
                bannerBuilderProvider,
                productBuilderProvider,
                menuBuilderProvider,
                sectionBuilderProvider,
                footerBuilderProvider
        );
    }

    /**
     * Each parameter type is distinct, so the compiler enforces the positional order of the
     * arguments when this method is called.
     */
    public static Map<KClass<?>, ModuleDisplayableItemBuilder<ModuleView>> provideBuilders(
            ListItemsBuilder headerBuilderProvider,
            HomeModuleItemsBuilder bannerBuilderProvider,
            EmptyItemsBuilder productBuilderProvider,
            ProductInfoItemsBuilder menuBuilderProvider,
            ProductDetailItemsBuilder sectionBuilderProvider,
            SingleModuleItemsBuilder footerBuilderProvider) {

        // checkNotNullFromProvides throws a NullPointerException if the registry returns null and
        // otherwise returns the map as is, so get() never hands Dagger a null map.
        return Preconditions.checkNotNullFromProvides(HomeModuleBuilderRegistry.createModuleItemBuilders(headerBuilderProvider,
                bannerBuilderProvider,
                productBuilderProvider,
                menuBuilderProvider,
                sectionBuilderProvider,
                footerBuilderProvider));
    }

    @Override
    public Map<KClass<?>, ModuleDisplayableItemBuilder<ModuleView>> get() {
        // All six providers are resolved on every call, in parameter order, and the registry is
        // called again each time; nothing is cached in this class.
        return provideBuilders(
                headerBuilderProvider.get(),
                bannerBuilderProvider.get(),
                productBuilderProvider.get(),
                menuBuilderProvider.get(),
                sectionBuilderProvider.get(),
                footerBuilderProvider.get());
    }
}
