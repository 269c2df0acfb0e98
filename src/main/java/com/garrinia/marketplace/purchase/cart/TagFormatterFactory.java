/*
 * Dagger Factory that builds a TagFormatter from CartModule and a TagHandler taken from its
 * provider on each get call.
 */
package com.garrinia.marketplace.purchase.cart;

import com.garrinia.utils.tagformatter.TagFormatter;
import com.garrinia.utils.tagformatter.TagHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagFormatterFactory implements Factory<TagFormatter> {
  public final CartModule module;

  public final Provider<TagHandler> handlerProvider;

  public TagFormatterFactory(CartModule module, Provider<TagHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public TagFormatter get() {
    return provideTagFormatter(module, handlerProvider.get());
  }

  public static TagFormatterFactory create(CartModule module,
      Provider<TagHandler> handlerProvider) {
    return new TagFormatterFactory(module, handlerProvider);
  }

  public static TagFormatter provideTagFormatter(CartModule module, TagHandler handler) {
    // Unlike the other cart factories, this one returns the module's result without
    // checkNotNullFromProvides, so a null formatter passes through as is.
    return module.createTagFormatter(handler);
  }
}
