/*
 * Binding for a MaterialCardView with no bound children. bind rejects null with a
 * NullPointerException and casts any other view.
 */
package com.dornero.premium.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the premium logo card of the top view.
 */
public final class PremiumLogoBinding implements ViewBinding {
	public final MaterialCardView root;

	public PremiumLogoBinding(MaterialCardView root) {
		this.root = root;
	}

	@Override
	public MaterialCardView getRoot() {
		return root;
	}

	public static PremiumLogoBinding bind(View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// TopViewBinding uses this for its premium_logo child. A view of any other type fails here
		// with a ClassCastException.
		return new PremiumLogoBinding((MaterialCardView) rootView);
	}
}
