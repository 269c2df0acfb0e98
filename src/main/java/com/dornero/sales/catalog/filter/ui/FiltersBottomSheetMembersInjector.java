/*
 * Injects the map of component dependency objects, keyed by dependency class, into a
 * FiltersBottomSheet. Injection assigns the sheet's dependencyMap field directly, so that field
 * must stay visible within this package.
 */
package com.dornero.sales.catalog.filter.ui;

import com.dornero.flashsales.core.di.ComponentDependencies;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

public final class FiltersBottomSheetMembersInjector implements
    MembersInjector<FiltersBottomSheet> {
  private final Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider;

  public FiltersBottomSheetMembersInjector(
      Provider<Map<Class<? extends ComponentDependencies>, ComponentDependencies>> dependenciesProvider) {
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public void injectMembers(FiltersBottomSheet instance) {
    // Resolves the map at each injection rather than at construction.
    injectDependencies(instance, dependenciesProvider.get());
  }

  public static void injectDependencies(
      FiltersBottomSheet instance,
      Map<Class<? extends ComponentDependencies>, ComponentDependencies> dependencies) {
    // Overwrites any map already present on the sheet.
    instance.dependencyMap = dependencies;
  }
}
