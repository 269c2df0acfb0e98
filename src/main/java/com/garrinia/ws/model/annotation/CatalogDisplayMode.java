/*
 * Integer constants that name catalog layouts by column count, from one to four; the annotation is
 * kept in source only.
 */
package com.garrinia.ws.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Defines Catalog display mode
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CatalogDisplayMode {
    int ONE_COLUMN = 1;
    int TWO_COLUMNS = 2;
    int THREE_COLUMNS = 3;
    int FOUR_COLUMNS = 4;
}
