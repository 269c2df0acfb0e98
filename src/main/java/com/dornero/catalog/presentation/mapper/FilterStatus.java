/*
 * Two-value status: code switching over it handles only ACTIVE and DISABLED.
 */
package com.dornero.catalog.presentation.mapper;

public enum FilterStatus {
    ACTIVE, DISABLED;


}
