/*
 * Replaces a null CharSequence with an empty string and returns any other value unchanged.
 */
package com.dornero.kawaui.utils;

public final class CharSequenceUtils {

    public static final CharSequence orEmpty(CharSequence charSequence) {
        if (charSequence == null) {
            return "";
        }
        return charSequence;
    }
}
