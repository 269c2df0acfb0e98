package com.garrinia.utils;

import java.text.Normalizer;

public final class StringUtils {

    private StringUtils() {
    }

    /** The text without its accents (decomposed, combining marks dropped). */
    public static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
