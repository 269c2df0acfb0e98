package com.garrinia.ui.anim;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * The type Resize width animation.
 */
public class ResizeWidthAnimation extends Animation {
	/**
	 * The View.
	 */
	public View view;
	/**
	 * The Start width.
	 */
	public int startWidth;
	/**
	 * The Width delta.
	 */
	public int widthDelta;
	/**
	 * The Layout params.
	 */
	public ViewGroup.LayoutParams layoutParams;

	/**
	 * Instantiates a new Resize width animation.
	 *
	 * @param view       the view
	 * @param targetWith the target with
	 */
	public ResizeWidthAnimation(View view, int targetWith) {
		this.view = view;
		layoutParams = view.getLayoutParams();
		// Starts from the measured width, so the view must already have been measured when this is
		// built.
		startWidth = view.getMeasuredWidth();
		widthDelta = targetWith - startWidth;
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation transformation) {
		// Time 0 is skipped so the first frame does not overwrite the width before animation
		// begins.
		if (interpolatedTime == 0) {
			return;
		}
		// Linear in interpolated time, e.g. start 100, target 300, time 0.5 gives 200.
		layoutParams.width = (int) (startWidth + widthDelta * interpolatedTime);
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}

}
