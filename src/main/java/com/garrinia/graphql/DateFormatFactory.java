/*
 * Supplies the DateFormat returned by ApolloClientFactory.createDateFormat. It takes no inputs, so
 * create() hands out one shared factory held by InstanceHolder.
 */
package com.garrinia.graphql;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

public final class DateFormatFactory implements Factory<DateFormat> {
  @Override
  public DateFormat get() {
    return provideDateFormat();
  }

  public static DateFormatFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DateFormat provideDateFormat() {
    return Preconditions.checkNotNullFromProvides(ApolloClientFactory.createDateFormat());
  }

  /**
   * The holder's INSTANCE is created when the nested class is first used, not when the outer class
   * loads.
   */
  public static final class InstanceHolder {
    public static final DateFormatFactory INSTANCE = new DateFormatFactory();

    public static DateFormatFactory getInstance() {
      return INSTANCE;
    }
  }
}
