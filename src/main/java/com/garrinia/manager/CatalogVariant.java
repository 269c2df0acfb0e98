/*
 * Three catalog variant constants, which carry no string value, unlike the sibling variant enums.
 */
package com.garrinia.manager;

/**
 * Catalog variants.
 */
public enum CatalogVariant {
	VAR1_MEDIACATALOG,
	VAR2_CONTROL,
	VAR3_ORIGINAL;
}
