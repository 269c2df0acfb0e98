/*
 * Item decoration that draws a drawable as a divider either below or above chosen items.
 * isDividerAt picks the positions and isDividerAfter picks the side. By default both return true,
 * so every item gets a divider below it.
 */
package com.garrinia.ui.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int dividerHeight;
    public int horizontalInset = 0;

    public DrawableDividerDecoration(Context context, int resId) {
        divider = androidx.core.content.ContextCompat.getDrawable(context, resId);
        // The drawable needs an intrinsic height, since a drawable without one reports -1 and that
        // would become the offset.
        dividerHeight = divider.getIntrinsicHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >= 0 && isDividerAt(position)) {
            // The offset goes on the same side where onDraw paints, so the divider lands in space
            // reserved for it.
            if (isDividerAfter(position)) {
                outRect.bottom = dividerHeight;
            } else {
                outRect.top = dividerHeight;
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The horizontal extent is the parent's content width minus the inset on each side, and it
        // is the same for every child.
        final int left = parent.getPaddingLeft() + horizontalInset;
        final int right = parent.getWidth() - parent.getPaddingRight() - horizontalInset;

        c.save();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && isDividerAt(position)) {
                final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                final int top;
                final int bottom;
                if (isDividerAfter(position)) {
                    // The divider starts past the bottom margin. For example, a child bottom of
                    // 200, a margin of 8 and a height of 2 give a divider from 208 to 210.
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + dividerHeight;
                } else {
                    // Drawn above the top margin so it does not overlap the item's margin area.
                    top = child.getTop() - params.topMargin - dividerHeight;
                    // For example, a child top of 300, a top margin of 8 and a height of 2 give a
                    // divider from 290 to 292.
                    bottom = top + dividerHeight;
                }

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
        c.restore();
    }

    public void setHorizontalInset(int horizontalInset) {
        // This changes only the drawn width, not the offsets.
        this.horizontalInset = horizontalInset;
    }

    public boolean isDividerAfter(int position) {
        return true;
    }

    public boolean isDividerAt(int position) {
        return true;
    }
}
