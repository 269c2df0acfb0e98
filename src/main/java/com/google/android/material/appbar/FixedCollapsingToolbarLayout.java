package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The collapsing toolbar of the operation info screen (ActivityOperationInfoBinding), inflated
 * from its layout.
 */
public class FixedCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public FixedCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public FixedCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
