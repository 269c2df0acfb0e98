/*
 * View binding for a ConstraintLayout holding three images, three text views and two barriers.
 * bind resolves eight required children by id in a fixed order and builds the binding only when
 * all of them are found. The first id that is missing ends the search and is reported in a
 * NullPointerException. The root is rootView itself, cast to ConstraintLayout.
 */
package com.dornero.premium.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.textview.KawaUiTextView;
import com.dornero.premium.R;

/**
 * View binding for the advantages section of the loyalty landing page.
 */
public final class EarlyAccessBinding implements ViewBinding {
	public final ConstraintLayout root;

	/**
	 * Barriers are looked up like any other child, so the layout must keep both barrier ids or
	 * bind throws.
	 */
	public final Barrier earlyAccessBarrier;

	public final ImageView earlyAccessImage;

	public final KawaUiTextView earlyAccessTitle;

	public final ImageView noShippingFeeImage;

	public final ImageView promotionBenefitImage;

	public final KawaUiTextView promotionBenefitTitle;

	public final Barrier shippingFeeBarrier;

	public final KawaUiTextView shippingFeeTitle;

	/**
	 * Arguments are positional and several share a type. Swapping two ImageView or two
	 * KawaUiTextView arguments still compiles but binds the wrong views.
	 */
	public EarlyAccessBinding(ConstraintLayout root, Barrier earlyAccessBarrier,
			ImageView earlyAccessImage, KawaUiTextView earlyAccessTitle,
			ImageView noShippingFeeImage, ImageView promotionBenefitImage,
			KawaUiTextView promotionBenefitTitle, Barrier shippingFeeBarrier,
			KawaUiTextView shippingFeeTitle) {
		this.root = root;
		this.earlyAccessBarrier = earlyAccessBarrier;
		this.earlyAccessImage = earlyAccessImage;
		this.earlyAccessTitle = earlyAccessTitle;
		this.noShippingFeeImage = noShippingFeeImage;
		this.promotionBenefitImage = promotionBenefitImage;
		this.promotionBenefitTitle = promotionBenefitTitle;
		this.shippingFeeBarrier = shippingFeeBarrier;
		this.shippingFeeTitle = shippingFeeTitle;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	public static EarlyAccessBinding bind(View rootView) {
		// Any missing child view leaves the block and reports its id below.
		int id;
		missingId: {
			// id is set before each lookup, so a break leaves it holding the id that was not
			// found.
			id = R.id.early_access_barrier;
			Barrier earlyAccessBarrier = ViewBindings.findChildViewById(rootView, id);
			if (earlyAccessBarrier == null) {
				break missingId;
			}

			id = R.id.early_access_image;
			ImageView earlyAccessImage = ViewBindings.findChildViewById(rootView, id);
			if (earlyAccessImage == null) {
				break missingId;
			}

			id = R.id.early_access_title;
			KawaUiTextView earlyAccessTitle = ViewBindings.findChildViewById(rootView, id);
			if (earlyAccessTitle == null) {
				break missingId;
			}

			// Example: if no_shipping_fee_image and shipping_fee_title are both absent, the search
			// stops here at the fourth lookup and only no_shipping_fee_image is reported.
			id = R.id.no_shipping_fee_image;
			ImageView noShippingFeeImage = ViewBindings.findChildViewById(rootView, id);
			if (noShippingFeeImage == null) {
				break missingId;
			}

			id = R.id.promotion_benefit_image;
			ImageView promotionBenefitImage = ViewBindings.findChildViewById(rootView, id);
			if (promotionBenefitImage == null) {
				break missingId;
			}

			id = R.id.promotion_benefit_title;
			KawaUiTextView promotionBenefitTitle = ViewBindings.findChildViewById(rootView, id);
			if (promotionBenefitTitle == null) {
				break missingId;
			}

			id = R.id.shipping_fee_barrier;
			Barrier shippingFeeBarrier = ViewBindings.findChildViewById(rootView, id);
			if (shippingFeeBarrier == null) {
				break missingId;
			}

			id = R.id.shipping_fee_title;
			KawaUiTextView shippingFeeTitle = ViewBindings.findChildViewById(rootView, id);
			if (shippingFeeTitle == null) {
				break missingId;
			}

			// rootView is cast only after all eight lookups succeed, so a wrong root type shows up
			// here as a ClassCastException, not as a missing-id error.
			return new EarlyAccessBinding((ConstraintLayout) rootView, earlyAccessBarrier,
					earlyAccessImage, earlyAccessTitle, noShippingFeeImage, promotionBenefitImage,
					promotionBenefitTitle, shippingFeeBarrier, shippingFeeTitle);
		}
		// id here is always one of the eight R.id values assigned above, so getResourceName
		// receives a real resource id.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
