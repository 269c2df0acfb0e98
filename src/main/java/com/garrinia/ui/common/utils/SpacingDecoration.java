/*
 * Item decoration that puts the same fixed gap on all four sides of every item.
 */
package com.garrinia.ui.common.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public SpacingDecoration(Context context, int resId) {
        // Reads the gap from a dimension resource in pixels.
        this(context.getResources().getDimensionPixelSize(resId));
    }

    public SpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // This overwrites whatever the superclass set. Because each item gets the gap on every
        // side, adjacent items end up 2*spacing apart.
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
