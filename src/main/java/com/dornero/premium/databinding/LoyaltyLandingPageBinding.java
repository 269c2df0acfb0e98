/*
 * Inflates or binds the loyalty landing page layout and exposes its views as typed fields. inflate
 * always inflates the view detached, attaches it afterwards when asked, then hands it to bind.
 * bind looks up twelve children by id in a fixed order; four of them are sections bound through
 * their own binding classes, each of which runs its own checks. The first id that cannot be found,
 * at either level, ends binding with a NullPointerException that names it.
 */
package com.dornero.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dornero.kawaui.atom.button.KawaUiButton;
import com.dornero.kawaui.atom.notification.KawaUiNotification;
import com.dornero.orderpipe.common.view.addtocartbanner.AddToCartFeedbackView;
import com.dornero.orderpipe.toolbar.NoSolidToolbar;
import com.dornero.premium.R;

/**
 * A view binding class for the resource layout/activity_loyalty_landing_page.xml
 */
public final class LoyaltyLandingPageBinding implements ViewBinding {
	public final ConstraintLayout root;

	/**
	 * Looked up under R.id.add_to_cart_layout. Several fields here are named differently from
	 * their ids, so search by id when editing the layout.
	 */
	public final AddToCartFeedbackView addToCartFeedback;

	/**
	 * Bound from the view with id advantages through EarlyAccessBinding.
	 */
	public final EarlyAccessBinding advantages;

	public final CardView bottomCallToAction;

	public final BottomImageSectionBinding bottomImageSection;

	public final BottomViewBinding bottomView;

	/**
	 * Looked up under R.id.landing_page_toolbar.
	 */
	public final NoSolidToolbar toolbar;

	public final KawaUiNotification notification;

	public final FrameLayout progressBar;

	public final ScrollView scrollableContent;

	public final View scrollingSpacing;

	/**
	 * Looked up under R.id.subscribe_to_premium_action.
	 */
	public final KawaUiButton subscribeButton;

	public final TopViewBinding topView;

	public LoyaltyLandingPageBinding(ConstraintLayout root,
			AddToCartFeedbackView addToCartFeedback, EarlyAccessBinding advantages,
			CardView bottomCallToAction, BottomImageSectionBinding bottomImageSection,
			BottomViewBinding bottomView, NoSolidToolbar toolbar,
			KawaUiNotification notification, FrameLayout progressBar,
			ScrollView scrollableContent, View scrollingSpacing,
			KawaUiButton subscribeButton, TopViewBinding topView) {
		this.root = root;
		this.addToCartFeedback = addToCartFeedback;
		this.advantages = advantages;
		this.bottomCallToAction = bottomCallToAction;
		this.bottomImageSection = bottomImageSection;
		this.bottomView = bottomView;
		this.toolbar = toolbar;
		this.notification = notification;
		this.progressBar = progressBar;
		this.scrollableContent = scrollableContent;
		this.scrollingSpacing = scrollingSpacing;
		this.subscribeButton = subscribeButton;
		this.topView = topView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Inflates with no parent and no attaching; the caller places getRoot() itself.
	 */
	public static LoyaltyLandingPageBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static LoyaltyLandingPageBinding inflate(LayoutInflater inflater,
			ViewGroup parent, boolean attachToParent) {
		// Always passes false and attaches manually below. With true, inflate would return the
		// parent rather than the inflated root, and bind would then receive the wrong view.
		View root = inflater.inflate(R.layout.activity_loyalty_landing_page, parent, false);
		// attachToParent set to true with a null parent throws a NullPointerException at addView.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static LoyaltyLandingPageBinding bind(View rootView) {
		// Any missing child view leaves the block and reports its id below.
		int id;
		missingId: {
			id = R.id.add_to_cart_layout;
			AddToCartFeedbackView addToCartFeedback = ViewBindings.findChildViewById(rootView, id);
			if (addToCartFeedback == null) {
				break missingId;
			}

			// Sections are bound as soon as they are found, so a child missing inside advantages
			// is reported before any later top-level id is checked.
			id = R.id.advantages;
			View advantages = ViewBindings.findChildViewById(rootView, id);
			if (advantages == null) {
				break missingId;
			}
			// When a child inside this section is missing, the nested bind throws with the nested
			// id, for example early_access_image, not advantages.
			EarlyAccessBinding binding_advantages = EarlyAccessBinding.bind(advantages);

			id = R.id.bottom_call_to_action;
			CardView bottomCallToAction = ViewBindings.findChildViewById(rootView, id);
			if (bottomCallToAction == null) {
				break missingId;
			}

			id = R.id.bottom_image_section;
			View bottomImageSection = ViewBindings.findChildViewById(rootView, id);
			if (bottomImageSection == null) {
				break missingId;
			}
			BottomImageSectionBinding binding_bottomImageSection = BottomImageSectionBinding.bind(bottomImageSection);

			id = R.id.bottom_view;
			View bottomView = ViewBindings.findChildViewById(rootView, id);
			if (bottomView == null) {
				break missingId;
			}
			// BottomViewBinding.bind only casts the view, so a view that is not a LinearLayout
			// fails here with a ClassCastException rather than a missing-id error.
			BottomViewBinding binding_bottomView = BottomViewBinding.bind(bottomView);

			id = R.id.landing_page_toolbar;
			NoSolidToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.notification;
			KawaUiNotification notification = ViewBindings.findChildViewById(rootView, id);
			if (notification == null) {
				break missingId;
			}

			id = R.id.progress_bar;
			FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = R.id.scrollable_content;
			ScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
			if (scrollableContent == null) {
				break missingId;
			}

			id = R.id.scrolling_spacing;
			View scrollingSpacing = ViewBindings.findChildViewById(rootView, id);
			if (scrollingSpacing == null) {
				break missingId;
			}

			id = R.id.subscribe_to_premium_action;
			KawaUiButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
			if (subscribeButton == null) {
				break missingId;
			}

			id = R.id.top_view;
			View topView = ViewBindings.findChildViewById(rootView, id);
			if (topView == null) {
				break missingId;
			}
			// Example: if top_view exists but its title is absent, the exception comes from
			// TopViewBinding.bind and names title.
			TopViewBinding binding_topView = TopViewBinding.bind(topView);

			// rootView is cast to ConstraintLayout only after all twelve lookups succeed.
			return new LoyaltyLandingPageBinding((ConstraintLayout) rootView, addToCartFeedback,
					binding_advantages, bottomCallToAction, binding_bottomImageSection, binding_bottomView,
					toolbar, notification, progressBar, scrollableContent, scrollingSpacing,
					subscribeButton, binding_topView);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
