// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): marks a model class
// stored in a table of the given database.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Table {
    Class<?> database();

    boolean cachingEnabled() default false;

    boolean useBooleanGetterSetters() default true;
}
