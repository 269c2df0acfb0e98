/*
 * Screen where the buyer reviews terms of sales and newsletter opt-ins before paying, acting as
 * the view the presenter drives. createIntent packs both lists and the cart totals into extras.
 * onCreate binds views, attaches the presenter, routes adapter callbacks to it, and then either
 * seeds it from the extras or restores its saved bundle. The result stays RESULT_CANCELED unless
 * the presenter calls finishWithSuccess. presenter and dialogsManager come from injectMembers
 * through the terms-of-sales subcomponent, and presenter must be set before onCreate runs.
 */
package com.garrinia.marketplace.purchase.cgv;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.purchase.cgv.model.network.NewsletterWsItem;
import com.garrinia.marketplace.purchase.cgv.model.network.TermOfSalesWsItem;
import com.garrinia.marketplace.purchase.cgv.model.ui.CgvUiItem;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MktTermsOfSalesActivity extends ToolbarBaseActivity implements MktTermsOfSalesContract.MktTermsOfSalesView {

	/**
	 * createIntent and onCreate must use the same keys, or the lists come back null and the totals
	 * come back as 0.0.
	 */
	private static final String TERMS_OF_SALES_EXTRA = "termsOfSales";
	private static final String NEWSLETTER_OPTINS_EXTRA = "newsletterOptins";

	private static final String TOTAL_EXTRA = "cartTotal";
	private static final String DELIVERY_FEES_EXTRA = "deliveryFees";

	/**
	 * Holds the presenter's own bundle inside the activity state; its presence decides between
	 * restoring and reseeding in onCreate.
	 */
	private static final String PRESENTER_STATE_KEY = "presenterStateKey";

	/**
	 * Assigned directly by MktTermsOfSalesMembersInjector, hence not private; null until injection
	 * runs.
	 */
	public MktTermsOfSalesPresenterImpl presenter;
	public MktDialogsManager dialogsManager;
	public CgvAdapter optionsAdapter;
	//views
	public TextView validationButton;
	public TextView totalLabel;
	public TextView deliveryFeesLabel;


	/**
	 * Copies each list into an ArrayList as putParcelableArrayListExtra requires. termsOfSales
	 * must not be null, but a null newsletter list just leaves that extra out, and onCreate then
	 * reads null for it.
	 */
	public static Intent createIntent(Context context, List<TermOfSalesWsItem> termsOfSales, List<NewsletterWsItem> newsletterOptins, double total, double deliveryFees) {
		Intent intent = new Intent(context, MktTermsOfSalesActivity.class);
		intent.putParcelableArrayListExtra(TERMS_OF_SALES_EXTRA, new ArrayList<>(termsOfSales));
		if (newsletterOptins != null)
			intent.putParcelableArrayListExtra(NEWSLETTER_OPTINS_EXTRA, new ArrayList<>(newsletterOptins));
		intent.putExtra(TOTAL_EXTRA, total);
		intent.putExtra(DELIVERY_FEES_EXTRA, deliveryFees);
		return intent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to canceled so that leaving by close or back reports no success; only
		// finishWithSuccess switches to RESULT_OK.
		setResult(RESULT_CANCELED);
		setContentView(R.layout.activity_mkt_order_pipe_terms_of_sales);
		// Must run before restoreTotals and the button text below, which write into the views it
		// looks up.
		bindViews();
		showCloseNavigationIcon();
		presenter.attachView(this);
		// The adapter must exist before the presenter is seeded, because showItems calls
		// submitItems on it.
		optionsAdapter = new CgvAdapter(this, this::onNewsletterChecked, this::onTermChecked, this::openLink);
		RecyclerView optionsView = findViewById(R.id.options);
		optionsView.setAdapter(optionsAdapter);
		optionsView.setLayoutManager(new LinearLayoutManager(this));
		Bundle extras = getIntent().getExtras();
		// Restoring from the saved bundle keeps a recreated activity from resetting the presenter
		// with the original extras.
		if (savedInstanceState == null || !savedInstanceState.containsKey(PRESENTER_STATE_KEY)) {
			// Without extras, both lists reach setTermsData as null.
			List<TermOfSalesWsItem> termsOfSales = extras == null ? null : extras.getParcelableArrayList(TERMS_OF_SALES_EXTRA);
			List<NewsletterWsItem> newsletterOptins = extras == null ? null : extras.getParcelableArrayList(NEWSLETTER_OPTINS_EXTRA);
			presenter.setTermsData(termsOfSales, newsletterOptins);
		} else
			presenter.restoreState(savedInstanceState.getBundle(PRESENTER_STATE_KEY));
		// Totals always come from the intent rather than saved state, because the intent is kept
		// when the activity is recreated.
		restoreTotals(extras);
		validationButton.setText(presenter.getPayButtonText());
	}

	@Override
	public void onDestroy() {
		// Pairs with attachView in onCreate and runs before the activity's own teardown.
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored under PRESENTER_STATE_KEY, which onCreate checks to choose between restoring and
		// seeding.
		outState.putBundle(PRESENTER_STATE_KEY, presenter.saveState());
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean shouldShowCartMenu() {
		return false;
	}

	@Override
	public void handleCartClick() {
	}

	@Override
	public void setLoading(boolean loading) {
		if (loading)
			WaitDialog.showDelayed(this);
		else
			WaitDialog.hide();
	}

	@Override
	public void showItems(List<CgvUiItem> items) {
		optionsAdapter.submitItems(items);
	}

	@Override
	public void setValidationEnabled(boolean active) {
		validationButton.setEnabled(active);
	}

	@Override
	public void finishWithSuccess() {
		// Replaces the RESULT_CANCELED set in onCreate before closing.
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void dismissDialogs() {
		// dialogsManager can be null because its provider does not check the module's value.
		if (dialogsManager != null)
			dialogsManager.dismissDialogs();
	}

	/**
	 * Adapter callbacks pass the item's UUID and new state to the presenter unchanged.
	 */
	public final void onTermChecked(UUID id, boolean checked) {
		presenter.onTermOfSalesChecked(id, checked);
	}

	public final void onNewsletterChecked(UUID id, boolean checked) {
		presenter.onNewsletterChecked(id, checked);
	}

	public final void bindViews() {
		TextView secureLabel = findViewById(R.id.cart_summary_secure_label);
		// Puts the padlock drawable at the start side of the secure label, which follows the
		// layout direction.
		secureLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(this, R.drawable.ic_cart_padlock_vect), null, null, null);

		validationButton = findViewById(R.id.cart_validation_btn);
		totalLabel = findViewById(R.id.cart_total_lbl);
		deliveryFeesLabel = findViewById(R.id.cart_delivery_fees_lbl);

		// Clicks go to the presenter through onValidateClick; setValidationEnabled decides whether
		// the button accepts them.
		validationButton.setOnClickListener(this::onValidateClick);
	}

	private void onValidateClick(View v) {
		presenter.onPayClicked();
	}

	public final void openLink(String link) {
		// Null links are ignored; any other link is parsed as a URI and handed to whichever app
		// handles ACTION_VIEW.
		if (link == null)
			return;
		Intent browserIntent = new Intent(Intent.ACTION_VIEW);
		browserIntent.setData(Uri.parse(link));
		startActivity(browserIntent);
	}

	public final void restoreTotals(Bundle extras) {
		// Without extras the labels keep their layout text; a missing key reads as 0.0 before the
		// presenter formats it.
		if (extras == null)
			return;

		totalLabel.setText(presenter.formatPrice(extras.getDouble(TOTAL_EXTRA)));
		deliveryFeesLabel.setText(presenter.formatPrice(extras.getDouble(DELIVERY_FEES_EXTRA)));
	}

	@Override
	public void injectMembers() {
		// Builds a subcomponent around a module that holds this activity only weakly, then fills
		// presenter and dialogsManager.
		MarketplaceComponentProvider.requireComponent()
				.termOfSalesSubComponent(new MktTermsOfSalesProvider(new WeakReference<>(this)))
				.inject(this);
	}
}
