/*
 * Holds a fixed list of four lowercase travel keywords, reachable both as a public static field
 * and through getKeywords().
 */
package com.garrinia.vpcore.tracking;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class TravelKeywords {
    public static final List<String> keywords = CollectionsKt.listOf("travel", "voyage", "viajes", "viaggi");

    public static final List<String> getKeywords() {
        return keywords;
    }
}
