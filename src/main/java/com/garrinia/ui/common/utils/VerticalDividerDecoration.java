package com.garrinia.ui.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Vertical divider decoration.
 */
public class VerticalDividerDecoration extends RecyclerView.ItemDecoration {

	/**
	 * The Rect for bounds storage
	 */
	public final Rect bounds = new Rect();
	/**
	 * The Divider.
	 */
	public final Drawable divider;

	/**
	 * Instantiates a new Vertical divider decoration.
	 *
	 * @param context         the context
	 * @param dividerDrawable the divider drawable
	 */
	@SuppressWarnings("deprecation")
	public VerticalDividerDecoration(Context context, int dividerDrawable) {
		divider = androidx.core.content.ContextCompat.getDrawable(context, dividerDrawable);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// Each item reserves the divider width on both sides, so adjacent items are separated by
		// two widths.
		outRect.set(divider.getIntrinsicWidth(), 0, divider.getIntrinsicWidth(), 0);
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
		if (layoutManager == null) {
			return;
		}
		c.save();

		final int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			int position = parent.getChildAdapterPosition(child);
			// Children without an adapter position still get dividers, unlike the other
			// decorations.
			if (position < 0 || isDividerAt(position)) {
				// Decorated bounds include the offsets reserved above, so dividers land in that
				// space.
				layoutManager.getDecoratedBoundsWithMargins(child, bounds);
				// Translation is added so dividers follow items during animations.
				final int right = bounds.right + Math.round(child.getTranslationX());
				final int left = right - divider.getIntrinsicWidth();
				final int topBound = child.getTop();
				final int bottomBound = child.getBottom();
				divider.setBounds(left, topBound, right, bottomBound);
				divider.draw(c);

				final int leftBound = bounds.left + Math.round(child.getTranslationX());
				final int rightBound = leftBound + divider.getIntrinsicWidth();
				divider.setBounds(leftBound, topBound, rightBound, bottomBound);
				divider.draw(c);
			}
		}
		c.restore();
	}

	/**
	 * Is divider at boolean. Subclasses decide which positions get a divider.
	 *
	 * @param position the position
	 * @return the boolean
	 */
	public boolean isDividerAt(int position) {
		// Subclasses must override this; calling the base throws.
		throw null;
	}
}
