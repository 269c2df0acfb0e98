/*
 * Supplies InsertPositionCalculator instances for Dagger without dependencies. create() always
 * returns the single factory held in InsertPositionCalculatorHolder, while get() and newInstance()
 * build a new calculator on every call.
 */
package com.dornero.catalog.presentation.helper;

import dagger.internal.Factory;

public final class InsertPositionCalculatorFactory implements Factory<InsertPositionCalculator> {
  @Override
  public InsertPositionCalculator get() {
    return newInstance();
  }

  public static InsertPositionCalculatorFactory create() {
    return InsertPositionCalculatorHolder.getInstance();
  }

  public static InsertPositionCalculator newInstance() {
    return new InsertPositionCalculator();
  }

  public static final class InsertPositionCalculatorHolder {
    public static final InsertPositionCalculatorFactory INSTANCE = new InsertPositionCalculatorFactory();

    public static InsertPositionCalculatorFactory getInstance() {
      return INSTANCE;
    }
  }
}
