/*
 * Makes a ReturnDocumentMapper per get() call, matching the summaryMapper parameter of
 * MainViewModelFactory. create() does not allocate; it returns the one factory InstanceHolder
 * holds, built once when that class is initialized.
 */
package com.dornero.features.returns.returns.presentation.common.mapper;

import dagger.internal.Factory;

public final class SummaryMapperFactory implements Factory<ReturnDocumentMapper> {
  @Override
  public ReturnDocumentMapper get() {
    return newInstance();
  }

  public static SummaryMapperFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ReturnDocumentMapper newInstance() {
    return new ReturnDocumentMapper();
  }

  public static final class InstanceHolder {
    public static final SummaryMapperFactory INSTANCE = new SummaryMapperFactory();

    public static SummaryMapperFactory getInstance() {
      return INSTANCE;
    }
  }
}
