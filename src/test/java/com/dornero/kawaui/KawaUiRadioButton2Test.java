/*
 * Builds KawaUiRadioButton2 from Robolectric attribute sets and checks that android:checked and
 * kawaButtonGravity decide whether it starts checked and on which side its button drawable sits.
 */
package com.dornero.kawaui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;

import com.dornero.kawaui.atom.radio.KawaUiRadioButton2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // until com.garrinia.app joins the build
public class KawaUiRadioButton2Test {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void radioButtonTakesItsCheckedStateAndButtonSideFromXml() {
        AttributeSet endChecked = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.checked, "true")
                .addAttribute(R.attr.kawaButtonGravity, "end")
                .build();
        KawaUiRadioButton2 radio = new KawaUiRadioButton2(activity, endChecked);
        assertTrue(radio.isChecked());
        // getCompoundDrawables returns left, top, right, bottom, so with gravity "end" the left
        // slot is empty and the drawable is in slot 2.
        assertNull(radio.getCompoundDrawables()[0]);
        assertNotNull(radio.getCompoundDrawables()[2]);

        // An empty attribute set gives the defaults: unchecked, with the drawable on the left.
        KawaUiRadioButton2 plain = new KawaUiRadioButton2(activity, Robolectric.buildAttributeSet().build());
        assertFalse(plain.isChecked());
        assertNotNull(plain.getCompoundDrawables()[0]);
    }
}
