/*
 * Its static provideForm() returns a new LorroviaFeedbackManager on each call, and INSTANCE is
 * built eagerly at class load.
 */
package com.garrinia.vpcore.forms;

public final class FormModule {
  public static final FormModule INSTANCE;

  static {
    FormModule module = new FormModule();
    INSTANCE = module;
  }

  public static final LorroviaFeedbackManager provideForm() {
    return new LorroviaFeedbackManager();
  }
}
