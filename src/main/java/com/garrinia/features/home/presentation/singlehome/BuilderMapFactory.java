/*
 * Dagger factory that builds a DisplayableItemDispatcher from a map keyed by KClass whose values
 * are ModuleDisplayableItemBuilder instances for ModuleView. The whole map comes from one
 * provider, which is read on each get and passed as-is to newInstance. Which module classes the
 * dispatcher can handle therefore depends entirely on the entries bound into that map.
 */
package com.garrinia.features.home.presentation.singlehome;

import com.garrinia.features.home.presentation.model.ModuleView;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import kotlin.reflect.KClass;

public final class BuilderMapFactory implements Factory<DisplayableItemDispatcher> {
    public final Provider<Map<KClass<?>, ModuleDisplayableItemBuilder<ModuleView>>> builders;

    public BuilderMapFactory(Provider<Map<KClass<?>, ModuleDisplayableItemBuilder<ModuleView>>> provider) {
        this.builders = provider;
    }

    public static BuilderMapFactory create(Provider<Map<KClass<?>, ModuleDisplayableItemBuilder<ModuleView>>> provider) {
        return new BuilderMapFactory(provider);
    }

    public static DisplayableItemDispatcher newInstance(Map<KClass<?>, ModuleDisplayableItemBuilder<ModuleView>> map) {
        return new DisplayableItemDispatcher(map);
    }

    @Override
    public DisplayableItemDispatcher get() {
        return newInstance(builders.get());
    }
}
