/*
 * Binding for a LinearLayout with no bound children. bind rejects a null view with a
 * NullPointerException and otherwise casts the view.
 */
package com.dornero.premium.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the bottom view of the loyalty landing page.
 */
public final class BottomViewBinding implements ViewBinding {
	public final LinearLayout root;

	public BottomViewBinding(LinearLayout root) {
		this.root = root;
	}

	@Override
	public LinearLayout getRoot() {
		return root;
	}

	public static BottomViewBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// A view of any other type fails here with a ClassCastException.
		return new BottomViewBinding((LinearLayout) rootView);
	}
}
