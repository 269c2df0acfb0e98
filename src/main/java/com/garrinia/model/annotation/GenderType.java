/*
 * Runtime-retained marker for int gender codes on type uses and parameters; UNDEFINED (-1) lies
 * outside the 0–2 code range.
 */
package com.garrinia.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.PARAMETER})
public @interface GenderType {
    int OTHER = 0;
    int MALE = 1;
    int FEMALE = 2;
    int UNDEFINED = -1;
}
