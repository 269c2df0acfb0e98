/*
 * View binding for a ConstraintLayout with a logo card, two text views and an image. bind looks up
 * four children in a fixed order and binds the logo through PremiumLogoBinding. It then either
 * returns the binding or throws a NullPointerException naming the first missing id.
 */
package com.dornero.premium.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.premium.R;

/**
 * View binding for the top view of the loyalty landing page.
 */
public final class TopViewBinding implements ViewBinding {
	public final ConstraintLayout root;

	/**
	 * This holds a wrapped binding, not the card view; reach the card through premiumLogo.root or
	 * premiumLogo.getRoot().
	 */
	public final PremiumLogoBinding premiumLogo;

	public final KawaUiTextView subtitle;

	public final KawaUiTextView title;

	public final ImageView topImage;

	/**
	 * subtitle comes before title and both are KawaUiTextView, so swapping them compiles but binds
	 * the wrong views.
	 */
	public TopViewBinding(ConstraintLayout root, PremiumLogoBinding premiumLogo,
			KawaUiTextView subtitle, KawaUiTextView title,
			ImageView topImage) {
		this.root = root;
		this.premiumLogo = premiumLogo;
		this.subtitle = subtitle;
		this.title = title;
		this.topImage = topImage;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	public static TopViewBinding bind(View rootView) {
		// Any missing child view leaves the block and reports its id below.
		int id;
		missingId: {
			id = R.id.premium_logo;
			View premiumLogo = ViewBindings.findChildViewById(rootView, id);
			if (premiumLogo == null) {
				break missingId;
			}
			// Bound at once: a logo view that is not a MaterialCardView fails here with a
			// ClassCastException before the other ids are checked.
			PremiumLogoBinding binding_premiumLogo = PremiumLogoBinding.bind(premiumLogo);

			id = R.id.subtitle;
			KawaUiTextView subtitle = ViewBindings.findChildViewById(rootView, id);
			if (subtitle == null) {
				break missingId;
			}

			id = R.id.title;
			KawaUiTextView title = ViewBindings.findChildViewById(rootView, id);
			if (title == null) {
				break missingId;
			}

			id = R.id.top_image;
			ImageView topImage = ViewBindings.findChildViewById(rootView, id);
			if (topImage == null) {
				break missingId;
			}

			return new TopViewBinding((ConstraintLayout) rootView, binding_premiumLogo, subtitle,
					title, topImage);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
