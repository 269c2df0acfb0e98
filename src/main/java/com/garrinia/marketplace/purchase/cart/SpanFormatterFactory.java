/*
 * Dagger Factory that gets the cart's SpanFormatter from CartModule.createSpanFormatter on each
 * get call.
 */
package com.garrinia.marketplace.purchase.cart;

import dagger.internal.Factory;

public final class SpanFormatterFactory implements Factory<SpanFormatter> {
  public final CartModule module;

  public SpanFormatterFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public SpanFormatter get() {
    return provideSpanFormatter(module);
  }

  public static SpanFormatterFactory create(CartModule module) {
    return new SpanFormatterFactory(module);
  }

  public static SpanFormatter provideSpanFormatter(CartModule module) {
    // A null formatter from the module is rejected with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSpanFormatter());
  }
}
