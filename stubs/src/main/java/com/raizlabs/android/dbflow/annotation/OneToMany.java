// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow, not served by any registry): marks a getter whose
// related rows are saved and deleted with the model (the generated adapter does the work).
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface OneToMany {
    Method[] methods() default {};

    enum Method {
        SAVE, DELETE, LOAD, ALL
    }
}
