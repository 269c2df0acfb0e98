/*
 * Hands Dagger the BannerDao returned by BannerDatabase.getBannerDao, through a single shared
 * factory instance kept in InstanceHolder.
 */
package com.garrinia.features.home.database;

import com.garrinia.features.home.database.banner.BannerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerDaoFactory implements Factory<BannerDao> {
  @Override
  public BannerDao get() {
    return newInstance();
  }

  public static BannerDaoFactory create() {
    return InstanceHolder.getInstance();
  }

  public static BannerDao newInstance() {
    // If getBannerDao returns null, checkNotNullFromProvides throws NullPointerException instead
    // of passing null on.
    return Preconditions.checkNotNullFromProvides(BannerDatabase.getBannerDao());
  }

  public static final class InstanceHolder {
    public static final BannerDaoFactory INSTANCE = new BannerDaoFactory();

    public static BannerDaoFactory getInstance() {
      return INSTANCE;
    }
  }
}
