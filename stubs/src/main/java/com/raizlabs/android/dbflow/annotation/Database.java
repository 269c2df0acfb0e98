// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): declares a database and
// its schema version (the generated holder registers it with that version).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Database {
    int version();
}
