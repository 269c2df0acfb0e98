/*
 * Produces a String by passing the String from its provider through
 * ApolloClientFactory.graphqlUrl, so the injected value is the transformed result rather than the
 * input. A null result is rejected by checkNotNullFromProvides.
 */
package com.garrinia.graphql;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringTransformFactory implements Factory<String> {
  public final Provider<String> value;

  public StringTransformFactory(Provider<String> value) {
    this.value = value;
  }

  @Override
  public String get() {
    return provideTransformedString(value.get());
  }

  public static StringTransformFactory create(Provider<String> value) {
    return new StringTransformFactory(value);
  }

  public static String provideTransformedString(String value) {
    return Preconditions.checkNotNullFromProvides(ApolloClientFactory.graphqlUrl(value));
  }
}
