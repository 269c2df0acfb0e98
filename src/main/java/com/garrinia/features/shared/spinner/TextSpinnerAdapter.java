/*
 * Generic ArrayAdapter that shows each item's text in item_text_spinner rows and uses
 * item_text_spinner_dropdown for the opened list.
 */
package com.garrinia.features.shared.spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.garrinia.R;

import java.util.List;

public class TextSpinnerAdapter<T> extends ArrayAdapter<T> {

    public TextSpinnerAdapter(Context context, List<T> objects) {
        super(context, R.layout.item_text_spinner, objects);

        setDropDownViewResource(R.layout.item_text_spinner_dropdown);
    }
}
