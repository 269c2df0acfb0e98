/*
 * Source-only marker whose long constants are each a distinct single bit, so values can be
 * combined into one mask with OR and tested with AND.
 */
package com.garrinia.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface HomeType {
    /**
     * For example, HOME | WINE gives 0x28, and (mask & WINE) != 0 tests for WINE.
     */
    long DEFAULT = 0x01L;
    long LOUNGE = 0x02L;
    long FASHION = 0x04L;
    long HOME = 0x08L;
    long KITCHENDINING = 0x10L;
    long WINE = 0x20L;
    long TRAVEL = 0x40L;
    long LOISIR = 0x80L;
    long ROSEDEAL = 0x100L;
    long KITCHENDININGDE = 0x200L;
    long ENFANTS = 0x400L;
    long FILTRE12 = 0x800L;
    long FILTRE13 = 0x1000L;
    long FILTRE14 = 0x2000L;
    long FILTRE15 = 0x4000L;
    long GEOLOCATED = 0x8000L;
    long SPECIAL_EVENT = 0x10000L;
}
