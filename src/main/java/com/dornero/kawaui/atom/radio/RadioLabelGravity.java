/*
 * Maps radio label positions onto android.view.Gravity constants. START and END follow layout
 * direction; LEFT and RIGHT do not.
 */
package com.dornero.kawaui.atom.radio;

import android.view.Gravity;

public enum RadioLabelGravity {
    LEFT(Gravity.LEFT),
    START(Gravity.START),
    RIGHT(Gravity.RIGHT),
    END(Gravity.END);

    public final int value;

    RadioLabelGravity(int value) {
        this.value = value;
    }
}
