/*
 * View binding for a ConstraintLayout that holds an image, a guideline and a text view. bind looks
 * up the three children by id in a fixed order. It then either returns a binding that holds them
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.dornero.premium.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.premium.R;

/**
 * View binding for the bottom image section of the loyalty landing page.
 */
public final class BottomImageSectionBinding implements ViewBinding {
	public final ConstraintLayout root;

	public final ImageView bottomImage;

	/**
	 * Same object as root, because bind passes the cast rootView for both.
	 */
	public final ConstraintLayout layout;

	public final Guideline guideline;

	public final KawaUiTextView textOnBottomImage;

	public BottomImageSectionBinding(ConstraintLayout root, ImageView bottomImage,
			ConstraintLayout layout, Guideline guideline,
			KawaUiTextView textOnBottomImage) {
		this.root = root;
		this.bottomImage = bottomImage;
		this.layout = layout;
		this.guideline = guideline;
		this.textOnBottomImage = textOnBottomImage;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	public static BottomImageSectionBinding bind(View rootView) {
		// Any missing child view leaves the block and reports its id below.
		int id;
		missingId: {
			// id is assigned before each lookup, so after a break it still holds the id that was
			// not found.
			id = R.id.bottom_image;
			ImageView bottomImage = ViewBindings.findChildViewById(rootView, id);
			if (bottomImage == null) {
				break missingId;
			}

			// This is the root itself, not a child lookup. A root of any other type fails here
			// with a ClassCastException.
			ConstraintLayout layout = (ConstraintLayout) rootView;

			id = R.id.guideline;
			Guideline guideline = ViewBindings.findChildViewById(rootView, id);
			if (guideline == null) {
				break missingId;
			}

			id = R.id.text_on_bottom_image;
			KawaUiTextView textOnBottomImage = ViewBindings.findChildViewById(rootView, id);
			if (textOnBottomImage == null) {
				break missingId;
			}

			return new BottomImageSectionBinding((ConstraintLayout) rootView, bottomImage, layout,
					guideline, textOnBottomImage);
		}
		// Example: if only the guideline is absent, id holds R.id.guideline and the message names
		// that resource.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
