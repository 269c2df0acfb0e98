/*
 * Static helper that assigns a ResourceStrings instance to a UniverseFilterViewHolder's
 * stringProvider field, the field its constructor fills through injection.
 */
package com.garrinia.marketplace.catalog.filters.templates.universe;

import com.garrinia.utils.ResourceStrings;
import dagger.MembersInjector;

public final class UniverseFilterViewHolder_MembersInjector {
  public static void injectStringProvider(UniverseFilterViewHolder instance,
      ResourceStrings stringProvider) {
    instance.stringProvider = stringProvider;
  }
}
