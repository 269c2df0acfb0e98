package com.garrinia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's pull-to-refresh container, as the layouts and bindings name it.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public SwipeRefreshLayout(Context context) {
        super(context);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
