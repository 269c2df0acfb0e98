// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): declares a migration class
// that runs when the database reaches the given version (the generated holder registers it).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Migration {
    int version();

    Class<?> database();
}
