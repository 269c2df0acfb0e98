/*
 * Factory for the app's DateFormat with no inputs. create always returns the one shared instance
 * from InstanceHolder, and each get asks AppModule again and throws if it returns null.
 */
package com.garrinia.app.injection;

import dagger.internal.Factory;

import java.text.DateFormat;

public final class DateFormatFactory implements Factory<DateFormat> {
  public static DateFormatFactory create() {
    return InstanceHolder.getInstance();
  }

  public static DateFormat provideDateFormat() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDateFormat());
  }

  @Override
  public DateFormat get() {
    return provideDateFormat();
  }

  /**
   * Holding the instance in a nested class means it is created when create is first called, not
   * when the factory class loads.
   */
  public static final class InstanceHolder {
    public static final DateFormatFactory INSTANCE = new DateFormatFactory();

    public static DateFormatFactory getInstance() {
      return INSTANCE;
    }
  }
}
