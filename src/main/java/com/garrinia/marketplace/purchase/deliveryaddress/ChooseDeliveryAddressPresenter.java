/*
 * Drives the delivery address step of checkout: it loads addresses through the interactor, decides
 * which one is selected, and then either shows a delivery zone warning or updates the address and
 * moves on. Each network call turns loading on, runs through a scheduler transformer, and turns
 * loading off in doFinally, which runs after success or error alike. Errors are only logged and
 * open dialogs cleared. The view may be detached, so most entry points check it first.
 * selectedAddress is the shared state: list loading and clicks write it, and the warning check and
 * its follow-up actions read it.
 */
package com.garrinia.marketplace.purchase.deliveryaddress;

import android.text.TextUtils;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.CartSessionManager;
import com.garrinia.datasource.config.MarketplaceConfig;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.purchase.model.address.MkpAddressBook;
import com.garrinia.marketplace.purchase.model.address.MkpCommonAddressHint;
import com.garrinia.marketplace.purchase.model.address.MkpMemberAddress;
import com.garrinia.marketplace.purchase.model.deliveryzone.DeliveryZoneWarning;
import com.garrinia.marketplace.purchase.model.deliveryzone.NonDeliverableProduct;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.marketplace.ws.result.ConfirmationResult;
import com.garrinia.marketplace.ws.result.GetMkpAddressBookResult;
import com.garrinia.marketplace.ws.result.LegacyGetMkpAddressBookResult;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public class ChooseDeliveryAddressPresenter extends SchedulerMvpPresenter<MktChooseDeliveryAddress.View> implements
		MktChooseDeliveryAddress.Presenter {
	public final MktChooseDeliveryAddress.Interactor interactor;
	public final ResourceStrings userPreferences;
	public final CartSessionManager cartDataSource;
	public final MarketplaceConfig marketplaceConfig;
	public final MktDialogsManager dialogsManager;
	/**
	 * Written by showAddresses and onAddressClicked; checkDeliveryZoneWarning,
	 * removeIncompatibleAddress and editSelectedAddress read it, so it should be set before they
	 * run.
	 */
	public MkpMemberAddress selectedAddress = null;
	/**
	 * Set true once the zone warning popin is shown and nothing in this class resets it; later
	 * successful confirmations pass this value to saveDeliveryPreference.
	 */
	public boolean deliveryWarningShown = false;

	public ChooseDeliveryAddressPresenter(MktChooseDeliveryAddress.Interactor interactor, ResourceStrings userPreferences, CartSessionManager cartDataSource, MarketplaceConfig marketplaceConfig, MktDialogsManager dialogsManager) {
		this.interactor = interactor;
		this.userPreferences = userPreferences;
		this.cartDataSource = cartDataSource;
		this.marketplaceConfig = marketplaceConfig;
		this.dialogsManager = dialogsManager;
	}

	/**
	 * Fetches the legacy address book for the given type; the result goes through applyAddresses
	 * to showAddresses, where a null list is ignored and an empty one opens the new address
	 * screen.
	 */
	@Override
	public void selectAddressSequence(int addressType) {
		if (view == null) {
			return;
		}
		setLoading(true);

		addDisposable(interactor.fetchLegacyAddressBookByType(addressType).compose(singleTransformer()).doFinally(() -> onAddressLoadFinished()).subscribe((result) -> onLegacyAddressBookLoaded(result), (e) -> handleError(e)));
	}

	public void showNoAddresses() {
		if (view != null) {
			view.openAddAddress();
		}
	}

	/**
	 * A null book is ignored; otherwise the list and the common zone hint are shown in that order.
	 */
	public final void applyAddressBook(MkpAddressBook addressBook) {
		if (addressBook == null) {
			return;
		}
		showAddresses(addressBook.getAddresses());
		showCommonAddressHint(addressBook.getCommonAddressHint());
	}

	public final void applyAddresses(List<MkpMemberAddress> addresses) {
		if (addresses == null) return;
		showAddresses(addresses);
	}

	public final void showCommonAddressHint(MkpCommonAddressHint hint) {
		// The hint is shown only when attached and the hint says it is valid; zones are joined as
		// "A, B, C" for display.
		if (view == null || hint == null || !hint.isValidForDisplay()) {
			return;
		}
		String zones = TextUtils.join(", ", hint.getCommonDeliveryZones());
		view.showAddressHint(hint.getHint(), zones);
	}

	/**
	 * address must be non-null because its sequence is read in both branches; the result only
	 * triggers an info message, not a list refresh.
	 */
	@Override
	public void setFavoriteAddress(MkpMemberAddress address, boolean byAddressId) {
		if (view == null) {
			return;
		}
		Single<LegacyGetMkpAddressBookResult> request;
		// By id, the view marks the favorite at once before the request returns.
		if (byAddressId) {
			view.setFavoriteSelected(address.sequence);
			request = interactor.fetchLegacyAddressBook(address.sequence);
		} else {
			// The same sequence value is sent, but to the by-zone fetch.
			request = interactor.fetchLegacyAddressBookByZone(address.sequence);
		}
		setLoading(true);
		addDisposable(request.compose(singleTransformer()).doFinally(() -> onAddressSelectionFinished()).subscribe((result) -> onAddressSelectionResult(result), (e) -> handleError(e)));
	}

	/**
	 * With a zone warning, shows the popin and defers the choice to the user; without one, updates
	 * the address and on success goes to the next step.
	 */
	public void checkDeliveryZoneWarning() {
		if (view == null || selectedAddress == null) {
			return;
		}
		DeliveryZoneWarning warning = selectedAddress.getDeliveryZoneWarning();
		if(warning != null) {
			boolean wholeCartIncompatible = warning.isWholeCartIncompatible();
			// When the whole cart is incompatible no thumbnails are shown, so the image list is
			// null.
			List<String> nonEligibleImages = wholeCartIncompatible ? null : extractImageUrls(warning.getNonEligibleItems());
			// Primary button: cancel the cart if nothing can be delivered, otherwise send the
			// selected address via removeIncompatibleAddress.
			Function0<Unit> primaryAction = wholeCartIncompatible ? this::cancelWholeCart : this::removeIncompatibleAddress;
			// Captured as a lambda so the body action knows which case was shown when it tracks
			// the back click.
			Function0<Unit> bodyAction = () -> onDeliveryWarningAcknowledged(wholeCartIncompatible);
			view.showDeliveryZoneWarning(warning, nonEligibleImages, primaryAction, bodyAction);
			deliveryWarningShown = true;
			trackDeliveryIncompatibilityPopin(wholeCartIncompatible);
		}else {
			setLoading(true);
			addDisposable(interactor.updateAddress(selectedAddress).compose(singleTransformer()).doFinally(() ->onSelectAddressFinished()).subscribe((result) -> onConfirmationSucceeded(result), (e) -> handleError(e)));
		}
	}

	/**
	 * Returns null for a null or empty input, but a possibly empty list otherwise; for example,
	 * two items where one has no image URL yield a single URL.
	 */
	public List<String> extractImageUrls(List<NonDeliverableProduct> nonEligibleItems) {
		List<String> imageUrls = new ArrayList<>();
		if (CollectionUtils.isEmptyList(nonEligibleItems)) {
			return null;
		}
		for (NonDeliverableProduct nonDeliverableProduct : nonEligibleItems) {
			if (nonDeliverableProduct != null
					&& !StringUtils.isNullOrEmpty(nonDeliverableProduct.getImageUrl())) {
				imageUrls.add(nonDeliverableProduct.getImageUrl());
			}
		}
		return imageUrls;
	}

	/**
	 * Stores the address first, so it stays selected even when the view is detached.
	 */
	@Override
	public void onAddressClicked(MkpMemberAddress mkpMemberAddress) {
		this.selectedAddress = mkpMemberAddress;
		if (view != null) {
			view.setSelectedAddress(selectedAddress.sequence);
			view.onAddressDefaultSet(mkpMemberAddress);
		}
	}

	private Unit onDeliveryWarningAcknowledged(boolean wholeCartIncompatible) {
		return acknowledgeDeliveryWarning(wholeCartIncompatible);
	}

	/**
	 * Only records the back tracking event; it returns Unit so it can serve as a Kotlin Function0
	 * result.
	 */
	public Unit acknowledgeDeliveryWarning(boolean cantAddAnything) {
		trackDeliveryIncompatibilityBack(cantAddAnything);
		return Unit.INSTANCE;
	}

	/**
	 * The cancel request runs only when attached, but the "Understood" event is tracked either
	 * way.
	 */
	public Unit cancelWholeCart() {
		if (view != null) {
			setLoading(true);
			addDisposable(interactor.cancelCart().compose(completableTransformer()).doFinally(() -> onCancelCartFinished()).subscribe(() -> onCancelCartCompleted(), (e) -> handleError(e)));
		}
		trackDeliveryIncompatibilityUnderstood();
		return Unit.INSTANCE;
	}

	/**
	 * Clears the locally held cart before telling the view, so the view sees an empty cart.
	 */
	private void onCancelCartCompleted() throws Exception {
		cartDataSource.clearCart();
		view.onCartCancelled();
	}

	private void onCancelCartFinished() throws Exception {
		setLoading(false);
	}

	/**
	 * Sends selectedAddress through the interactor without a view check; a successful result then
	 * saves the preference and moves to the next step.
	 */
	public Unit removeIncompatibleAddress() {
		setLoading(true);
		addDisposable(interactor.addAddress(selectedAddress).compose(singleTransformer()).doFinally(() -> onRemoveAddressFinished()).subscribe((result) -> onConfirmationReceived(result), (e) -> handleError(e)));
		trackDeliveryIncompatibilityRemove();
		return Unit.INSTANCE;
	}

	private void onRemoveAddressFinished() throws Exception {
		setLoading(false);
	}

	public void editSelectedAddress() {
		if (view != null) {
			view.openEditAddress(selectedAddress);
		}
	}

	/**
	 * Loading is not reset here; doFinally on each call does that after the error.
	 */
	public final void handleError(Throwable throwable) {
		Timber.e(throwable);
		if (dialogsManager != null) {
			dialogsManager.clearDialogs();
		}
	}

	public void trackBackToCart() {
		MixpanelEvent2 event = MktMpEventBuilder.click("Back to Cart", true).getEvent();
		interactor.trackPageView(event);
	}

	/**
	 * The warning flag is written as the marketplace enabled setting.
	 */
	public void saveDeliveryPreference(boolean cantAddAnything) {
		marketplaceConfig.setMarketplaceEnabled(cantAddAnything);
	}

	public void trackDeliveryIncompatibilityPopin(boolean cantAddAnything) {
		MixpanelEvent2 event = MktMpEventBuilder.viewPage("Popin Delivery Incompatibility", true).allCartIncompatibility(cantAddAnything).getEvent();
		interactor.trackPageView(event);
	}

	public void trackDeliveryIncompatibilityRemove() {
		MixpanelEvent2 event = MktMpEventBuilder.click("Delivery Incompatibility Remove", true).getEvent();
		interactor.trackPageView(event);
	}

	public void trackDeliveryIncompatibilityUnderstood() {
		MixpanelEvent2 event = MktMpEventBuilder.click("Delivery Incompatibility Understood", true).getEvent();
		interactor.trackPageView(event);
	}

	public void trackDeliveryIncompatibilityBack(boolean cantAddAnything) {
		MixpanelEvent2 event = MktMpEventBuilder.click("Delivery Incompatibility Back", true).allCartIncompatibility(cantAddAnything).getEvent();
		interactor.trackPageView(event);
	}

	/**
	 * Only a result whose actionSucceeded is true advances; a false result leaves the user on this
	 * step.
	 */
	private void onConfirmationReceived(ConfirmationResult result) throws Exception {
		if (view != null && result.actionSucceeded) {
			saveDeliveryPreference(deliveryWarningShown);
			view.navigateToNextStep();
		}
	}

	@Override
	public void onStepClicked(int stepPosition) {
		MixpanelEvent2 event = MktMpEventBuilder.click("Delivery Page Breadcrumb",
				true).getEvent();
		interactor.trackPageView(event);

		// Only positions below 1 are forwarded to the view, while every click is tracked.
		if (view != null && stepPosition < 1) {
			view.onAddressChosen(stepPosition);
		}
	}

	private void onLegacyAddressBookLoaded(LegacyGetMkpAddressBookResult result) throws Exception {
		applyAddresses(result.getAddresses());
	}

	private void onAddressLoadFinished() throws Exception {
		setLoading(false);
	}

	/**
	 * addresses must be non-null; the first address whose sequence equals the view's selected
	 * sequence is chosen via onAddressClicked.
	 */
	public final void restoreSelectedAddress(List<MkpMemberAddress> addresses) {
		if (view == null) {
			return;
		}

		int selectedSequence = view.getSelectedSequence();
		for (MkpMemberAddress address : addresses) {
			if (address.sequence == selectedSequence) {
				onAddressClicked(address);
				break;
			}
		}
	}

	private void onAddressSelectionFinished() throws Exception {
		setLoading(false);
	}

	private void onConfirmationSucceeded(ConfirmationResult result) throws Exception {
		if (view != null && result.actionSucceeded) {
			saveDeliveryPreference(deliveryWarningShown);
			view.navigateToNextStep();
		}
	}

	private void onSelectAddressFinished() throws Exception {
		setLoading(false);
	}

	/**
	 * Loading is cleared here as well as in doFinally; the second call does no further work in
	 * this class.
	 */
	private void onAddressSelectionResult(LegacyGetMkpAddressBookResult result) throws Exception {
		if (view != null) {
			view.showInfoMessage();
			setLoading(false);
		}
	}

	/**
	 * Unlike the legacy fetches, this result carries a whole address book, including the common
	 * zone hint.
	 */
	public void loadAddressBook() {
		setLoading(true);
		addDisposable(interactor.getAddressBook().compose(singleTransformer()).doFinally(() -> onAddressBookFetchFinished()).subscribe((result) -> onAddressBookResult(result), (e) -> handleError(e)));
	}

	private void onAddressBookResult(GetMkpAddressBookResult addressBookResult) throws Exception {
		applyAddressBook(addressBookResult.getAddressBook());
	}

	private void onAddressBookFetchFinished() throws Exception {
		setLoading(false);
	}

	/**
	 * Calls view.showAddresses before choosing a selection, so the list is on screen when the
	 * selection is applied.
	 */
	public void showAddresses(List<MkpMemberAddress> addresses) {
		if (view == null) {
			return;
		}
		if (CollectionUtils.isEmptyList(addresses)) {
			view.openNewAddressScreen();
			return;
		}
		view.showAddresses(addresses);

		// Prefer the view's current selection, then the favorite, then the first address
		selectedAddress = null;
		for (MkpMemberAddress address : addresses) {
			if (address.isFavorite) {
				selectedAddress = address;
				break;
			}
		}
		// Runs after the favorite scan so a match with the view's selection overrides the
		// favorite; for example, with sequences 3 (favorite) and 5 and the view on 5, address 5
		// wins, while with the view on 9 address 3 stays.
		restoreSelectedAddress(addresses);

		if (selectedAddress == null && !CollectionUtils.isEmptyList(addresses)) {
			selectedAddress = addresses.get(0);
		}
		// When restoreSelectedAddress matched, the view receives these two calls twice, once from
		// onAddressClicked and once here.
		if (selectedAddress != null) {
			view.onAddressDefaultSet(selectedAddress);
			view.setSelectedAddress(selectedAddress.sequence);
		}
	}
}
