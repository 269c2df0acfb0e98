/*
 * Turns an integer key into display text for a given Android Context.
 */
package com.dornero.kawaui.translation;

import android.content.Context;

public interface Translator {
    CharSequence translate(Context context, int key);
}
