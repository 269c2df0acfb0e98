/*
 * Item decoration that reserves a band below chosen items and paints it as a background strip with
 * a row of dots. getItemOffsets makes the room and onDraw fills it, and both ask isDividerAt which
 * positions qualify.
 */
package com.garrinia.ui.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.ui.common.R;

public class DotDividerDecoration extends RecyclerView.ItemDecoration {

    public final Paint dotPaint;
    public final Paint backgroundPaint;
    public final int dotRadius;
    public final int dotSpacing;
    public final int bandHeight;
    /**
     * Not final, so setSideInset can change it. It affects only where the dots are drawn, not the
     * offsets.
     */
    public int sideInset;

    @SuppressWarnings("deprecation")
	public DotDividerDecoration(Context context) {
        dotPaint = new Paint();
        dotPaint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.gray));
        dotPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));

        sideInset = ResourceUtils.getPixelSize(context, 16);
        dotSpacing = ResourceUtils.getPixelSize(context, 8);
        bandHeight = ResourceUtils.getPixelSize(context, 8);
        dotRadius = ResourceUtils.getPixelSize(context, 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A negative position means the view has no adapter position and gets no band.
        if (position >= 0 && isDividerAt(position)) {
            outRect.bottom = bandHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && isDividerAt(position)) {
                int leftDot = child.getLeft() + sideInset;
                int rightDot = child.getRight() - sideInset;
                int topDot = child.getBottom();
                int bottomDot = child.getBottom() + bandHeight;

                // Subtracting and adding sideInset back makes the background span the child's full
                // width, from getLeft to getRight.
                c.drawRect(leftDot - sideInset, topDot, rightDot + sideInset, bottomDot, backgroundPaint);

                // The first dot sits dotRadius/2 past leftDot, and dot n sits at leftDot +
                // n*(dotRadius+dotSpacing). With a radius of 2, a spacing of 8 and leftDot at 16,
                // the dots fall at 17, 26, 36 and so on, stopping before rightDot.
                for (int x = leftDot + dotRadius / 2, position2 = 0; x < rightDot; x = leftDot + (dotRadius + dotSpacing) * ++position2) {
                    // Dots are centred vertically in the band.
                    c.drawCircle(x, topDot + bandHeight / 2, dotRadius, dotPaint);
                }
            }
        }
    }

    public void setSideInset(int sideInset) {
        this.sideInset = sideInset;
    }

    // Subclasses decide which positions get a divider.
    public boolean isDividerAt(int position) {
        throw null;
    }
}
