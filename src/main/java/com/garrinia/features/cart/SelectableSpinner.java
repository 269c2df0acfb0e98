package com.garrinia.features.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Spinner that also notifies its item-selected listener when the same position is set twice in a
 * row through setSelection. selectedPosition records the last requested position, starting at -1
 * so the first call never triggers the extra notification.
 */
public class SelectableSpinner extends AppCompatSpinner {
    public int selectedPosition = -1;

    public SelectableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        // The extra notification fires only when the spinner already shows this position and the
        // previous call asked for it too. For example, setSelection(2) followed by setSelection(2)
        // fires once more on the second call. The listener receives null for the parent and view
        // and 0 for the id, so it must tolerate null arguments.
        if (position == getSelectedItemPosition() && selectedPosition == position) {

            AdapterView.OnItemSelectedListener onItemSelectedListener = getOnItemSelectedListener();

            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(null, null, position, 0);
            }

        }
        this.selectedPosition = position;
    }

}
