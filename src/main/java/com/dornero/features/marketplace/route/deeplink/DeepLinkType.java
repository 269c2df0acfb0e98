/*
 * Enumerates five kinds of deep link.
 */
package com.dornero.features.marketplace.route.deeplink;

public enum DeepLinkType {
    THEMATIC,
    MERCHANT,
    PRODUCTSHEET,
    PRODUCTSHEET_WITH_CONTEXT,
    HOME;

    /**
     * Builds a new array on every call, listing all five constants in declaration order, so
     * callers may change it freely.
     */
    public static final DeepLinkType[] allTypes() {
        return new DeepLinkType[] {
                THEMATIC,
                MERCHANT,PRODUCTSHEET,PRODUCTSHEET_WITH_CONTEXT,HOME
        };
    }
}
