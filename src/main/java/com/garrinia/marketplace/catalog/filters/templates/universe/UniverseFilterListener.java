/*
 * Receives taps from both row kinds of the universe adapter, one method per kind, each with the
 * row's already-toggled item.
 */
package com.garrinia.marketplace.catalog.filters.templates.universe;

public interface UniverseFilterListener {

    void onUniverseItemToggled(UniverseFiltersAdapter.UniverseFilterItem item);

    void onSubitemToggled(UniverseFiltersAdapter.UniverseFilterItem item);
}
