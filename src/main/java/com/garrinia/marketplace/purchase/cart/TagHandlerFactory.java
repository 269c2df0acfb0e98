/*
 * Dagger Factory that asks CartModule for the TagHandler, which TagFormatterFactory needs in order
 * to build a TagFormatter. A null result throws NullPointerException.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.utils.tagformatter.TagHandler;

import dagger.internal.Factory;

public final class TagHandlerFactory implements Factory<TagHandler> {
  public final CartModule module;

  public TagHandlerFactory(CartModule module) {
    this.module = module;
  }

  @Override
  public TagHandler get() {
    return provideTagHandler(module);
  }

  public static TagHandlerFactory create(CartModule module) {
    return new TagHandlerFactory(module);
  }

  public static TagHandler provideTagHandler(CartModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createTagHandler());
  }
}
