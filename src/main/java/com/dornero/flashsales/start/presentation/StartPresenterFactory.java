/*
 * Supplies SalesMapper objects. create always hands back the single factory held in
 * InstanceHolder, while get and newInstance build a new SalesMapper on every call.
 */
package com.dornero.flashsales.start.presentation;

import dagger.internal.Factory;

public final class StartPresenterFactory implements Factory<SalesMapper> {
  public static StartPresenterFactory create() {
    return InstanceHolder.getInstance();
  }

  public static SalesMapper newInstance() {
    return new SalesMapper();
  }

  @Override
  public SalesMapper get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    public static final StartPresenterFactory factory = new StartPresenterFactory();

    public static StartPresenterFactory getInstance() {
      return factory;
    }
  }
}
