/*
 * Builds CatalogRepositoryImpl from the catalog Retrofit API and three stores: column count
 * preferences, filter store and sort preferences. The constructor only keeps the providers. get()
 * resolves all four on each call and passes them to newInstance(), which builds the repository
 * with the constructor's argument order.
 */
package com.dornero.catalog.data;

import com.dornero.sales.store.ColumnCountPreferences;
import com.dornero.sales.store.FilterStore;
import com.dornero.sales.store.SortPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Go by type, not name: salesStoreProvider holds ColumnCountPreferences, sessionProvider holds
 * FilterStore and filterProvider holds SortPreferences. Editing by field name alone could wire the
 * wrong store.
 */
public final class CatalogRepositoryFactory implements Factory<CatalogRepositoryImpl> {
	public final Provider<CatalogApi> apiProvider;
	public final Provider<ColumnCountPreferences> salesStoreProvider;
	public final Provider<FilterStore> sessionProvider;
	public final Provider<SortPreferences> filterProvider;

	/**
	 * The parameters map one-to-one, in order, onto apiProvider, salesStoreProvider,
	 * sessionProvider and filterProvider.
	 */
	public CatalogRepositoryFactory(Provider<CatalogApi> catalogApiProvider, Provider<ColumnCountPreferences> columnCountPreferencesProvider, Provider<FilterStore> filterStoreProvider, Provider<SortPreferences> sortPreferencesProvider) {
		apiProvider = catalogApiProvider;
		salesStoreProvider = columnCountPreferencesProvider;
		sessionProvider = filterStoreProvider;
		filterProvider = sortPreferencesProvider;
	}

	public static CatalogRepositoryFactory create(Provider<CatalogApi> catalogApiProvider, Provider<ColumnCountPreferences> columnCountPreferencesProvider, Provider<FilterStore> filterStoreProvider, Provider<SortPreferences> sortPreferencesProvider) {
		return new CatalogRepositoryFactory(catalogApiProvider, columnCountPreferencesProvider, filterStoreProvider, sortPreferencesProvider);
	}

	/**
	 * The order api, column count, filter store, sort preferences must match the
	 * CatalogRepositoryImpl constructor.
	 */
	public static CatalogRepositoryImpl newInstance(CatalogApi api, ColumnCountPreferences columnCountPreferences, FilterStore filterStore, SortPreferences sortPreferences) {
		return new CatalogRepositoryImpl(api, columnCountPreferences, filterStore, sortPreferences);
	}

	@Override
	public CatalogRepositoryImpl get() {
		// Each call resolves all four providers again and returns a new repository. Whether the
		// stores behind it are shared depends on how their providers are bound.
		return newInstance(apiProvider.get(), salesStoreProvider.get(), sessionProvider.get(), filterProvider.get());
	}
}
