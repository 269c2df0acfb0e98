/*
 * Builds an Apollo CustomTypeAdapter<Date> by passing a DateFormat from its provider to
 * ApolloClientFactory.createDateAdapter. Each get() reads the provider and calls that method
 * again.
 */
package com.garrinia.graphql;

import com.apollographql.apollo.api.CustomTypeAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Provider;

public final class DateAdapterFactory implements Factory<CustomTypeAdapter<Date>> {
  public final Provider<DateFormat> dateFormat;

  public DateAdapterFactory(Provider<DateFormat> dateFormat) {
    this.dateFormat = dateFormat;
  }

  @Override
  public CustomTypeAdapter<Date> get() {
    return provideDateAdapter(dateFormat.get());
  }

  public static DateAdapterFactory create(Provider<DateFormat> dateFormat) {
    return new DateAdapterFactory(dateFormat);
  }

  /**
   * A null adapter is rejected here by checkNotNullFromProvides with an exception instead of being
   * returned.
   */
  public static CustomTypeAdapter<Date> provideDateAdapter(DateFormat dateFormat) {
    return Preconditions.checkNotNullFromProvides(ApolloClientFactory.createDateAdapter(dateFormat));
  }
}
