/*
 * Exposes the HomeDao from HomeDatabase.getHomeDao to Dagger. The factory holds no state, so
 * create always returns the same InstanceHolder object.
 */
package com.garrinia.features.home.database;

import com.garrinia.features.home.database.home.HomeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDaoFactory implements Factory<HomeDao> {
  @Override
  public HomeDao get() {
    return newInstance();
  }

  public static HomeDaoFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HomeDao newInstance() {
    // A null DAO fails here with NullPointerException rather than later, when it is used.
    return Preconditions.checkNotNullFromProvides(HomeDatabase.getHomeDao());
  }

  public static final class InstanceHolder {
    public static final HomeDaoFactory INSTANCE = new HomeDaoFactory();

    public static HomeDaoFactory getInstance() {
      return INSTANCE;
    }
  }
}
