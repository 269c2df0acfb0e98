// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): marks a field that
// references a row of another table.
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ForeignKey {
}
