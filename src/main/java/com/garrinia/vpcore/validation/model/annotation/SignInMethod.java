/*
 * Source-retained annotation type holding the three sign-in method names as string constants.
 */
package com.garrinia.vpcore.validation.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SignInMethod {
    String FACEBOOK = "Facebook";
    String CLASSIC = "Classic";
    String SMARTLOCK = "Smartlock";
}
