/*
 * Factory that creates a new CartDao on every get call, with one shared factory kept in
 * InstanceHolder.
 */
package com.garrinia.datasource;

import dagger.internal.Factory;

public final class DataSourceFactory
  implements Factory<CartDao>
{
  public static DataSourceFactory getInstance()
  {
    return DataSourceFactory.InstanceHolder.getInstance();
  }
  
  public static CartDao createInstance()
  {
    return new CartDao();
  }
  
  @Override
  public CartDao get()
  {
    return createInstance();
  }
  
  public static final class InstanceHolder
  {
    /**
     * Created when InstanceHolder is first initialized, which happens on the first getInstance
     * call, and reused afterwards.
     */
    public static final DataSourceFactory instance = new DataSourceFactory();
    
    public static DataSourceFactory getInstance()
    {
      return instance;
    }
  }
}
