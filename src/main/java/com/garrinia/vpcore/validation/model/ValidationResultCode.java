package com.garrinia.vpcore.validation.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int as a validation result code.
 * To refer to the value mapping, please see {@link ValidationResultCodes}.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ValidationResultCode {

}
