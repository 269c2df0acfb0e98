/*
 * Factory that returns a fresh CartDetailDao from every get call; the factory itself is a single
 * shared instance held by InstanceHolder.
 */
package com.garrinia.datasource;

import dagger.internal.Factory;

public final class StoreDataSourceFactory
  implements Factory<CartDetailDao>
{
  public static StoreDataSourceFactory getInstance()
  {
    return StoreDataSourceFactory.InstanceHolder.getInstance();
  }
  
  public static CartDetailDao createInstance()
  {
    return new CartDetailDao();
  }
  
  @Override
  public CartDetailDao get()
  {
    return createInstance();
  }
  
  public static final class InstanceHolder
  {
    /**
     * Initialized on first access to InstanceHolder, so the factory is created lazily and only
     * once.
     */
    public static final StoreDataSourceFactory instance = new StoreDataSourceFactory();
    
    public static StoreDataSourceFactory getInstance()
    {
      return instance;
    }
  }
}
