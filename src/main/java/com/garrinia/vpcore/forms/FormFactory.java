/*
 * Supplies a new LorroviaFeedbackManager from FormModule.provideForm() on every get() and throws
 * NullPointerException if that returns null. create() reuses one holder-built factory.
 */
package com.garrinia.vpcore.forms;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FormFactory implements Factory<LorroviaFeedbackManager> {
  @Override
  public LorroviaFeedbackManager get() {
    return newInstance();
  }

  public static FormFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LorroviaFeedbackManager newInstance() {
    return Preconditions.checkNotNullFromProvides(FormModule.provideForm());
  }

  public static final class InstanceHolder {
    public static final FormFactory INSTANCE = new FormFactory();
  }
}
