/*
 * Drives a marketplace product page. It loads a product sheet through the interactor and pushes
 * each part into the view through the bind methods. It also turns view actions such as add to
 * cart, seller, delivery terms, pictures, alternatives and data-sheet links into navigation,
 * dialogs and analytics events. sheetData and merchantMetas are the shared state: bindProductSheet
 * and bindMerchant set them, and most handlers and trackers read them afterwards. Subscriptions
 * are registered with addDisposable. A page view requested before any sheet exists is held back
 * through trackingPending until binding finishes.
 */
package com.garrinia.marketplace.productsheet.productpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.core.utils.UrlUtils;
import com.garrinia.features.cart.wrapper.AddToCartResult;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.SchedulerMvpPresenter;
import com.garrinia.marketplace.assurance.AssuranceDataFactory;
import com.garrinia.marketplace.model.ProductOffer;
import com.garrinia.marketplace.productsheet.model.AlternativeProduct;
import com.garrinia.marketplace.productsheet.model.AlternativesProducts;
import com.garrinia.marketplace.productsheet.model.DataSheetTab;
import com.garrinia.marketplace.productsheet.model.DeliveryFeeInclusion;
import com.garrinia.marketplace.productsheet.model.DeliveryFeeInclusions;
import com.garrinia.marketplace.productsheet.model.DeliveryInfos;
import com.garrinia.marketplace.productsheet.model.DeliveryTextDetails;
import com.garrinia.marketplace.productsheet.model.MerchantMetas;
import com.garrinia.marketplace.productsheet.model.MktWineQuote;
import com.garrinia.marketplace.productsheet.model.ProductPicture;
import com.garrinia.marketplace.productsheet.model.ProductSheetData;
import com.garrinia.marketplace.productsheet.model.SizeGuide2;
import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.marketplace.tracking.TrackingState;
import com.garrinia.marketplace.utils.DiscountCalculator;
import com.garrinia.marketplace.utils.MktDeviceUtils;
import com.garrinia.marketplace.utils.MktMpEventBuilder;
import com.garrinia.marketplace.utils.OtherProductsProvider;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.marketplace.utils.TrackingUtils;
import com.garrinia.marketplace.ws.result.GetProductSheetResult;
import com.garrinia.model.MktOtherProduct;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.result.cart.GetCartResult;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import timber.log.Timber;

/**
 * The inherited view field can be null, so the entry points check it before use; the bind helpers
 * instead take the view as a parameter from bindProductSheet, which has already checked it.
 */
public class ProductSheetPresenter extends SchedulerMvpPresenter<ProductSheet.View> implements ProductSheet.Presenter {

	/**
	 * getMerchantOrThematicId falls back to this value, and it is passed on when opening
	 * alternatives and product descriptions.
	 */
	public int selectedId;
	/**
	 * trackProductPageView sets this when it runs before sheetData exists; bindProductSheet checks
	 * it after binding and sends the deferred page view, which clears it again.
	 */
	public boolean trackingPending;
	/**
	 * A value of 1 takes the merchant branch in getMerchantOrThematicId, newTrackingBuilder and
	 * cross-product tracking; any other value takes the other branch.
	 */
	public int sourceType;
	public final ProductSheet.Interactor interactor;
	public final ResourceStrings resources;
	public final PriceFormatter priceFormatter;
	public final DiscountCalculator discountFormatter;
	public final OtherProductsProvider productRepository;
	public final MktDeviceUtils deviceUtils;
	/**
	 * Holds the last bound or restored sheet. isInStock, hasMultiplePictures, bindDiscountRate and
	 * several trackers dereference it without a check, so they expect a sheet to be bound.
	 */
	public ProductSheetData sheetData;
	/**
	 * Only bindMerchant assigns this, and only for a non-null merchant; a later sheet without a
	 * merchant does not reset it.
	 */
	public MerchantMetas merchantMetas;
	public final MktDialogsManager dialogsManager;
	/**
	 * Built in bindPictures over that sheet's picture list, and set to null in detachView before
	 * the base class drops the view.
	 */
	public Function1<ClickProductPictureItem, Unit> pictureClickListener;

	public ProductSheetPresenter(ProductSheet.Interactor interactor, ResourceStrings resources, PriceFormatter priceFormatter, DiscountCalculator discountFormatter, OtherProductsProvider productRepository, MktDeviceUtils deviceUtils, MktDialogsManager dialogsManager) {
		this.interactor = interactor;
		this.resources = resources;
		this.priceFormatter = priceFormatter;
		this.discountFormatter = discountFormatter;
		this.productRepository = productRepository;
		this.deviceUtils = deviceUtils;
		this.dialogsManager = dialogsManager;
	}

	/**
	 * Used as the filter in onAddToCart: only the MarketplaceResult variant carries a cart
	 * response, and any other variant leaves the stream empty.
	 */
	public static boolean isAddToCartSuccess(AddToCartResult result) throws Exception {
		return result instanceof AddToCartResult.MarketplaceResult;
	}

	/**
	 * Only reached after isAddToCartSuccess accepted the same value, so the cast holds.
	 */
	public static GetCartResult extractCartResult(AddToCartResult result) throws Exception {
		AddToCartResult.MarketplaceResult marketplaceResult = (AddToCartResult.MarketplaceResult) result;
		return marketplaceResult.getResponse();
	}

	@Override
	public void detachView() {
		pictureClickListener = null;
		super.detachView();
	}

	/**
	 * @param id Mkt ID of the  product
	 */
	public void fetchProductSheet(final String id) {
		if (null == view) {
			return;
		}
		// Content stays hidden until bindProductSheet calls showContent(true); a response without
		// data or a failed request only clears dialogs, so the content remains hidden.
		view.showContent(false);

		// Loading starts at subscription and ends in doFinally, so it is switched off after
		// success, error or disposal alike.
		addDisposable(interactor.getProductSheet(id)
				.compose(singleTransformer())
				.doOnSubscribe(this::onProductFetchStart)
				.doFinally(this::onProductFetchEnd)
				.subscribe(this::onProductSheetResult, this::onFetchError));
		// Load cross products
		loadProductPage(id);
	}

	@Override
	public void onReadMore() {
		// merchantMetas exists only after a sheet with a merchant was bound, so a tap before that
		// returns here without tracking anything.
		if (null == dialogsManager || null == merchantMetas || null == merchantMetas.aboutUrl) {
			return;
		}
		trackReadMoreBrand();
		dialogsManager.showDialog(resources.getStringByKeyId(R.string.mobile_marketplace_product_about_seller_title), merchantMetas.aboutUrl, resources.getStringByKeyId(R.string.mobile_global_controls_button_ok));
	}

	@Override
	public void onAccessSeller() {
		// Tracking runs before the guard, so the event is sent even when no catalog opens;
		// newTrackingBuilderWithOffer tolerates a null sheetData.
		trackSeeShop();
		if (null != sheetData && null != view && null != sheetData.merchantMetas) {
			view.openCatalog(sheetData.merchantMetas.id);
		}
	}

	public void onSizeGuide() {
		trackSizeGuideClick();
	}

	@Override
	public void onPrivateCopy() {
		if (view != null) {
			view.openCopieInfo();
		}
	}

	@Override
	public void onEcoPart() {
		if (view != null) {
			view.openEcopartInfo();
		}
	}

	@Override
	public void onDeee() {
		if (view != null) {
			view.openDeeeInfo();
		}
	}

	@Override
	public void onAccessDelivery() {
		// Both URLs are required: the dialog shows termsUrl, and its action later opens
		// termsPdfUrl through onTermsPdfClicked.
		if (null == dialogsManager
				|| null == merchantMetas
				|| null == merchantMetas.termsUrl
				|| null == merchantMetas.termsPdfUrl
		) {
			return;
		}
		trackDeliveryReturnsClick();
		dialogsManager.showDialogWithAction(resources.getStringByKeyId(R.string.mobile_marketplace_product_button_access_delivery_return),
				merchantMetas.termsUrl,
				resources.getStringByKeyId(R.string.mobile_global_controls_button_ok),
				this::onTermsPdfClicked);
	}

	@Override
	public void onAssuranceItemClick(int type) {
		if (view == null) {
			return;
		}
		view.openAssurance(AssuranceDataFactory.typeFromCode(type));
	}

	@Override
	public void onAddToCart() {
		// A direct add needs exactly one offer and sheet status 0, the same rule bindOffer uses to
		// show the price.
		if (view == null || sheetData == null || !isSingleOfferAvailable(sheetData)) {
			return;
		}
		int quantity = view.getSelectedPictureIndex();
		// The single offer is index 0, guaranteed by isSingleOfferAvailable above.
		ProductOffer offer = sheetData.offers.get(0);
		trackAddToCart(quantity);

		// A non-marketplace result is filtered out, and RxJava's toSingle then signals
		// NoSuchElementException, so that case ends in handleError rather than onAddToCartResult.
		addDisposable(interactor.addToCart(offer.id, offer.productOfferId, offer.version, quantity, getMerchantOrThematicId(), sourceType)
				.filter(ProductSheetPresenter::isAddToCartSuccess)
				.map(result -> extractCartResult(result))
				.toSingle()
				.compose(singleTransformer())
				.doOnSubscribe(disposable -> onAddToCartStart(disposable))
				.doFinally(() -> onAddToCartEnd())
				.subscribe(this::onAddToCartResult, this::handleError));
	}

	@Override
	public void onSelectModel() {
		// Tracking runs before the null guard.
		trackAddToCartStart();
		if (null == sheetData || null == view) {
			return;
		}
		view.openExpressPurchase(sheetData.id, getMerchantOrThematicId(), sourceType);
	}

	public boolean restoreState(Bundle savedState) {
		// Returns true only after rebinding a sheet found under the key; a null bundle or a
		// missing entry gives false. sheetData is assigned even when bindProductSheet then skips
		// binding because no view is attached.
		if (null != savedState) {
			sheetData = savedState.getParcelable("SAVED_SATE");
			if (null != sheetData) {
				bindProductSheet(sheetData);
				return true;
			}
		}
		return false;
	}

	public Bundle saveState() {
		Bundle saveState = new Bundle();
		// Same key as restoreState; a null sheetData is stored as null, and restoreState then
		// returns false.
		saveState.putParcelable("SAVED_SATE", sheetData);
		return saveState;
	}

	public void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
	}

	public void setSourceType(int sourceType) {
		this.sourceType = sourceType;
	}

	public void loadProduct(String oldProductId) {
		// Loading is switched off again by onDescriptionLoaded when a view is attached, or by
		// onLoadFailed.
		setLoading(true);
		loadCrossProducts(oldProductId);
		addDisposable(productRepository.loadProductAndIds(oldProductId, this::onDescriptionLoaded, this::onLoadFailed));
	}

	/**
	 * These private adapters return Unit.INSTANCE so they fit the Kotlin function types that the
	 * view and the repository take.
	 */
	private Unit onOtherProductSelected(String productId) {
		loadProduct(productId);
		return Unit.INSTANCE;
	}

	private Unit onDataSheetLinkClicked(String title, String url) {
		showProductDetails(title, url);
		return Unit.INSTANCE;
	}

	public Unit onMerchantClicked() {
		trackBrandSoldByClick();
		if (null != sheetData && null != sheetData.merchantMetas && null != view) {
			view.openCatalog(sheetData.merchantMetas.id);
		}
		return Unit.INSTANCE;
	}

	/**
	 * @return merchant id when the source is a merchant, else selectedId
	 */
	public int getMerchantOrThematicId() {
		// With sourceType 1 and merchantMetas.id 42 this returns 42; with sourceType 1 but no
		// merchant bound yet, or with any other sourceType, it returns selectedId.
		int merchantOrthematicId;
		if (sourceType == 1 && merchantMetas != null) {
			merchantOrthematicId = merchantMetas.id;
		} else {
			merchantOrthematicId = selectedId;
		}
		return merchantOrthematicId;
	}

	private Unit onDeliveryFeeClicked(DeliveryFeeInclusion payload) {
		showDeliveryFeeDialog(payload);
		return Unit.INSTANCE;
	}

	private Unit onSizeGuideAction() {
		onSizeGuide();
		return Unit.INSTANCE;
	}

	private Unit onPictureSelected(List<ProductPicture> pictures, ClickProductPictureItem item) {
		openPictureGallery(pictures, item.getImageView(), item.getPosition());
		return Unit.INSTANCE;
	}

	private Unit onTermsPdfClicked() {
		// merchantMetas is read at click time; onAccessDelivery only offers this action after
		// checking that merchantMetas and termsPdfUrl are non-null.
		openTermsPdf(merchantMetas.termsPdfUrl);
		return Unit.INSTANCE;
	}

	private void onAddToCartStart(Disposable ignoredDisposable) throws Exception {
		setLoading(true);
	}

	private void onAddToCartEnd() throws Exception {
		setLoading(false);
	}

	private void onProductFetchStart(Disposable disposable) throws Exception {
		setLoading(true);
	}

	private void onProductFetchEnd() throws Exception {
		setLoading(false);
	}

	private void onFetchError(Throwable ignoredThrowable) throws Exception {
		// The error is only logged and dialogs are cleared; the loading flag is reset by
		// doFinally, not here.
		Timber.e(ignoredThrowable);
		hideDialogs();
	}

	/**
	 * Shared failure callback for loadProduct and loadProductPage; it ends loading and clears
	 * dialogs.
	 */
	public Unit onLoadFailed() {
		setLoading(false);
		hideDialogs();
		return Unit.INSTANCE;
	}

	public Unit onOtherProductsLoaded(List<MktOtherProduct> products) {
		// Fewer than two other products are not shown at all. The list must not be null, because
		// size() is called on it.
		if (null == view || products.size() < 2) {
			return Unit.INSTANCE;
		}
		// The view gets formatPrice for its price labels; choosing a product runs loadProduct with
		// that product's id.
		view.showOtherProducts(products, this::formatPrice, productId -> onOtherProductSelected(productId));
		return Unit.INSTANCE;
	}

	public void onProductSheetResult(GetProductSheetResult response) {
		if (null == view) {
			return;
		}
		ProductSheetData productSheet = response.datas;
		if (productSheet != null) {
			bindProductSheet(productSheet);
		} else {
			hideDialogs();
		}
	}

	public void hideDialogs() {
		if (dialogsManager != null) {
			dialogsManager.clearDialogs();
		}
	}

	public void handleError(Throwable throwable) {
		Timber.e(throwable);
		if (dialogsManager != null) {
			dialogsManager.clearDialogs();
		}
	}

	public void onViewShown() {
		if (null != sheetData && null != view) {
			view.setTitle(sheetData.brandName);
		}
		trackProductPageView();
	}

	public void onAddToCartResult(GetCartResult response) {
		if (view == null) {
			return;
		}
		// Result 16 is the only code handled as a refusal. The alert text comes first from the
		// cart restriction, then from the fixed stock-expired strings when msgKey is empty, and
		// otherwise from the title and text strings keyed by msgKey.
		if (response.result == 16) {
			String title = null;
			String message = null;
			GetCartResult.AddProductError error = response.error;
			if (error != null && error.cartRestriction != null) {
				title = error.cartRestriction.getMessageTitle();
				message = error.cartRestriction.getMessageHtmlContent();
			} else if (StringUtils.isEmpty(response.msgKey)) {
				title = resources.getStringByKeyId(R.string.mobile_orderpipe_cart_alert_cart_stock_expired_title);
				message = resources.getStringByKeyId(R.string.mobile_orderpipe_cart_alert_cart_stock_expired_text);
			} else {
				title = resources.getTitleString(response.msgKey);
				message = resources.getTextString(response.msgKey);
			}
			if (dialogsManager != null) {
				dialogsManager.showAlert(title, message);
			}
			// A refused add shows only the alert, never the success message.
			return;
		}
		if (response.datas == null) {
			// Missing cart data is logged as a synthetic NullPointerException, but the success
			// message below is still shown.
			Timber.e(new NullPointerException("GetCartResult result: " + response.result + ", error: " + response.error + ", msgKey: " + response.msgKey));
		}
		view.showAddToCartSuccess();
	}

	public void bindProductSheet(ProductSheetData product) {
		if (null == view) {
			return;
		}
		// Must be assigned before the helpers run: bindAvailability, bindOffer, bindDeliveryInfo
		// and bindDiscountRate read status or flags from the field rather than from the argument.
		this.sheetData = product;
		view.showContent(true);
		view.setLoading(false);
		bindPictures(view, sheetData.pictures);
		view.setTabVisible(hasMultiplePictures());
		view.setTitle(product.brandName);
		view.setNote(product.name);
		view.setSubtitle(product.subName);
		bindAvailability(view);
		bindOffer(view, sheetData);
		bindSizeGuide(view, product.sizeGuide);
		bindOffers(view, product.offers);
		bindDeliveryInfo(view, product.deliveryInfo);
		bindWineQuote(view, product.wineQuote);
		bindBrandContentUrl(view, product.brandContentUrl);
		bindDataSheetTabs(view, sheetData.dataSheetTabs);
		bindLegalMention(view, sheetData);
		bindMerchant(view, sheetData.merchantMetas);
		bindAlternatives(view, sheetData.alternatives);
		//Track view only at the end of the view binding
		if (trackingPending) {
            trackProductPageView();
        }
	}

	public void bindSizeGuide(ProductSheet.View view, SizeGuide2 sizeGuide) {
		// The title and the URL must both be non-empty; otherwise no popup is added, and nothing
		// already shown is removed.
		if (sizeGuide == null || StringUtils.isEmpty(sizeGuide.getTitle()) || StringUtils.isEmpty(sizeGuide.getUrl())) {
			return;
		}
		// The guide URL is percent-encoded and passed as the url query parameter of an embedded
		// Google Docs viewer address, so the document opens inside that viewer.
		String viewerUrl = "https://docs.google.com/gview?embedded=true&url=" + UrlUtils.encode(sizeGuide.getUrl());
		view.showInfoPopup(sizeGuide.getTitle(), viewerUrl, this::onSizeGuideAction);
	}

	public void bindOffer(ProductSheet.View view, ProductSheetData data) {
		if (isSingleOfferAvailable(data)) {
			ProductOffer offer = findBestOffer(data.offers);
			// findBestOffer ignores offers whose status is not 0, so a single offer with another
			// status hides the price even when the sheet itself is in stock.
			if (offer == null) {
				view.setPriceVisible(false);
			} else {
				// Quantity is capped by both stock and maxInCart: stock 7 with maxInCart 5 gives
				// 5, which CollectionUtils.rangeList receives together with 1 to build the sizes
				// list.
				int quantity = Math.min(offer.stock, offer.maxInCart);
				view.setSizes(CollectionUtils.rangeList(quantity, 1));
				view.setPriceVisible(true);
			}
		} else {
			view.setPriceVisible(false);
		}
		// The stock row appears only with two or more offers and sheet status 0.
		view.setStockVisible(hasMultipleOffers(data));
	}

	public void bindPictures(ProductSheet.View view, List<ProductPicture> pictures) {
		List<String> pictureUrls = getPictureUrls(pictures);
		// A null list, or one whose URLs are all empty, returns before any listener is built, so
		// no picture row is shown.
		if (CollectionUtils.isEmpty(pictureUrls)) {
			return;
		}
		pictureClickListener = clickItem -> onPictureSelected(pictures, clickItem);
		view.showFilters(pictureUrls, pictureClickListener);
		if (null == deviceUtils) {
			return;
		}
		// The result of isMobile() is stored as isTablet; the second row is shown only when it is
		// false.
		boolean isTablet = deviceUtils.isMobile();
		// This counts raw pictures, including ones with empty URLs: three pictures with one usable
		// URL still pass, and the row gets a single URL.
		if (!isTablet && CollectionUtils.size(pictures) > 1) {
			view.showCategories(pictureUrls, pictureClickListener);
		}
	}

	public void bindWineQuote(ProductSheet.View view, MktWineQuote wineQuote) {
		if (null == wineQuote || !wineQuote.isDisplayable()) {
			return;
		}
		String quote = wineQuote.getContent();
		// Content that does not start with a double quote is wrapped, so Great becomes "Great".
		// The object is changed in place, so binding it again does not wrap it twice.
		if (quote != null && !quote.startsWith("\"")) {
			wineQuote.setContent("\"" + quote + "\"");
		}
		view.showWineQuote(wineQuote);
	}

	public void bindBrandContentUrl(ProductSheet.View view, String brandContentUrl) {
		// Any non-null value, even an empty string, takes the show branch.
		if (brandContentUrl != null) {
			view.showUnavailableMessage(brandContentUrl);
		} else {
			view.hideUnavailableMessage();
		}
	}

	public void bindDataSheetTabs(ProductSheet.View view, List<DataSheetTab> dataSheetTabs) {
		if (CollectionUtils.isEmpty(dataSheetTabs)) {
			return;
		}
		Function2<String, String, Unit> listener = (title, url) -> onDataSheetLinkClicked(title, url);
		for (DataSheetTab tab : dataSheetTabs) {
			// HTML content wins over a URL, and a tab with neither is skipped; only URL tabs get
			// the listener, which leads to showProductDetails.
			if (!StringUtils.isEmpty(tab.getHtmlContent())) {
				view.showPopup(tab.getTitle(), tab.getHtmlContent(), false, null);
			} else if (!StringUtils.isEmpty(tab.getUrl())) {
				view.showPopup(tab.getTitle(), tab.getUrl(), true, listener);
			}
		}
	}

	public void bindLegalMention(ProductSheet.View view, ProductSheetData data) {
		ProductOffer offer = findBestOffer(data.offers);
		if (offer != null) {
			// The justification is trimmed; the flag passed with it is true when the result is
			// null or empty.
			String legalMentionNote = trimOrNull(offer.retailPriceJustification);
			view.setStockText(legalMentionNote, StringUtils.isEmpty(legalMentionNote));
		}
		// Null or empty mentions become null, others are trimmed, and the flag is true when the
		// main mention is null.
		String legalMention = StringUtils.isEmpty(data.legalMention) ? null : data.legalMention.trim();
		String legalMentionMention = StringUtils.isEmpty(data.legalMentionSmall) ? null : data.legalMentionSmall.trim();
		view.setAlcoholWarning(legalMention, legalMentionMention, StringUtils.isEmpty(legalMention));
	}

	public void bindAvailability(ProductSheet.View view) {
		// Status 0 sets the availability text and status 1 uses setDeliveryDates. Any other
		// non-zero status, not just 2, goes to setPriceDetails with the status-2 strings, so the
		// formatUnavailability methods only get 1 or 2 from here.
		if (isUnavailable()) {
			if (isSoonAvailable()) {
				view.setDeliveryDates(formatStatus(1), formatUnavailabilityTitle(1), formatUnavailabilityInfo(1));
			} else {
				view.setPriceDetails(formatStatus(2), formatUnavailabilityTitle(2), formatUnavailabilityInfo(2));
			}
		} else {
			view.setAvailabilityText(formatStatus(0));
		}
	}

	public void bindOffers(ProductSheet.View view, List<ProductOffer> offers) {
		ProductOffer offer = findBestOffer(offers);
		if (offer != null) {
			view.setDescription(priceFormatter.formatPriceWithSuperscript(offer.price, null));
			// Price 0 hides this row, because only a positive price passes the check.
			view.setReviewsVisible(offer.price > 0.0f);
			view.setOldPrice(priceFormatter.formatPriceWithSuperscript(offer.retailPrice, null));
			// Visible only when the retail price is positive and above the price: price 20 with
			// retail 30 shows it, while retail 0 or 20 hides it.
			view.setWarrantyVisible(offer.retailPrice > 0 && offer.retailPrice > offer.price);
			bindQtPrice(view, offer);
			bindQtRetailPrice(view, offer);
			bindDiscountRate(view, offer);
			view.setColor(formatEcoPart(offer));
			view.setShopName(formatDeeeText(offer));
			view.setSizeText(formatPrivateCopy(offer));
		}
		// Evaluated over all offers, whatever their status, and also when no offer qualifies as
		// best.
		view.setShippingVisible(hasVariablePrices(offers));
	}

	public void bindDiscountRate(ProductSheet.View view, ProductOffer offer) {
		String discount = discountFormatter.formatDiscountPercent(offer.price, offer.retailPrice);
		// The percentage is shown only when the formatter returns text and the bound sheet's
		// showDiscountRate flag is set.
		boolean show = discount != null && sheetData.showDiscountRate;
		view.setDeliveryText(discount, (show ? View.VISIBLE : View.GONE));
	}

	public void bindQtPrice(ProductSheet.View view, ProductOffer offer) {
		String qtPrice = formatRetailPrice(offer.qtPriceType, offer.qtPrice);
		// formatRetailPrice returns an empty string for a qtPrice of 0 or less, which hides the
		// row.
		view.setDiscountText(qtPrice, (StringUtils.isEmpty(qtPrice) ? View.GONE : View.VISIBLE));
	}

	public void bindQtRetailPrice(ProductSheet.View view, ProductOffer offer) {
		// The row shows only a positive qtRetailPrice above qtPrice: qtPrice 2.5 with
		// qtRetailPrice 3 formats 3, while a qtRetailPrice of 2.5 or 0 gives an empty string and
		// hides it.
		String qtRetailPrice = (offer.qtRetailPrice <= 0.0f || offer.qtRetailPrice <= offer.qtPrice)
				? ""
				: formatRetailPrice(offer.qtPriceType, offer.qtRetailPrice);
		view.setTitleWithCount(qtRetailPrice, (StringUtils.isEmpty(qtRetailPrice) ? View.GONE : View.VISIBLE));
	}

	public void bindAlternatives(ProductSheet.View view, List<AlternativesProducts> alternatives) {
		if (CollectionUtils.isEmpty(alternatives)) {
			view.setReviewVisible(false);
			return;
		}
		// Only the first group and its first product decide the label and the initial selection;
		// the whole product list is still passed for choosing.
		AlternativesProducts productColors = alternatives.get(0);
		List<AlternativeProduct> products = productColors.products;
		if (CollectionUtils.isEmpty(products)) {
			view.setReviewVisible(false);
			return;
		}
		AlternativeProduct selection = products.get(0);
		view.setReviewVisible(true);
		view.showAlternativeProducts(productColors.name + " :", selection.name, products, this::onAlternativeSelected);
		view.setSelectedTab(selection.getId());
	}

	public void bindDeliveryInfo(ProductSheet.View view, DeliveryInfos deliveryInfo) {
		// Delivery details are hidden when there is no info or when the sheet status is not 0.
		if (deliveryInfo == null || !isInStock()) {
			view.setBadgeVisible(false);
			return;
		}
		// The doubled %%s survives this format as a literal %s, so words A and B give the template
		// "A %s B %s", which is passed to setAttributes together with the delays.
		String deliveryDelay = StringUtils.format(
				"%s %%s %s %%s",
				resources.getStringByKeyId(R.string.mobile_marketplace_orderpipe_delivery_text),
				resources.getStringByKeyId(R.string.mobile_marketplace_orderpipe_between_delivery_text));
		view.setBadgeVisible(true);
		view.setAttributes(deliveryInfo.getDeliveryDelays(), deliveryDelay);
		DeliveryFeeInclusion payload = deliveryInfo.getDeliveryFeeIncluded();
		// When the included-fee payload is displayable, formatShippingCost returns an empty price
		// and an extra action opens showDeliveryFeeDialog with that payload.
		boolean isIncluded = DeliveryFeeInclusions.isDisplayable(payload);
		view.showStockBadge(buildDeliveryFee(
				deliveryInfo.getDeliveryFee(),
				deliveryInfo.getDeliveryFeeInfo(),
				deliveryInfo.getDeliveryInfo(),
				deliveryInfo.getDeliveryFreeAboveAmountWithVat(),
				isIncluded));
		if (isIncluded) {
			view.showActionDialog(payload.getButtonLabel(), () -> onDeliveryFeeClicked(payload));
		}
	}

	public void bindMerchant(ProductSheet.View view, MerchantMetas merchant) {
		if (merchant != null) {
			// merchantMetas is kept for onReadMore, onAccessDelivery, getMerchantOrThematicId and
			// the terms tracking.
			merchantMetas = merchant;
			String soldBy = formatSoldBy(merchant.name);
			view.showInfoAction(soldBy, merchant.name, this::onMerchantClicked);
			view.setCertifiedVisible(true);
			view.setBrand(merchant.imageUrl);
			view.setBreadcrumb(merchant.description);
		} else {
			view.setCertifiedVisible(false);
		}
	}

	public void openTermsPdf(String termsPdfUrl) {
		if (view == null) {
			return;
		}
		trackBrandTermsAccess();
		view.openDocument(termsPdfUrl);
	}

	public boolean isInStock() {
		// Status 0 is the only in-stock value; 1 and any other value count as unavailable, with 1
		// also counting as soon available.
		return sheetData.status == 0;
	}

	public boolean isUnavailable() {
		return sheetData.status != 0;
	}

	public boolean isSoonAvailable() {
		return sheetData.status == 1;
	}

	public boolean isSingleOfferAvailable(ProductSheetData data) {
		// The stock check reads the sheetData field rather than data, so the argument is expected
		// to be the bound sheet, as it is in bindOffer.
		return CollectionUtils.size(data.offers) == 1 && isInStock();
	}

	public String formatShippingCost(float shipCost, boolean deliveryIsIncluded) {
		// An included delivery gives an empty string. Otherwise a fee of 0 or less gives the
		// free-shipping text, and a positive fee such as 4.9 goes through formatPrice.
		if (deliveryIsIncluded) {
			return "";
		} else if (shipCost <= 0) {
			return resources.getStringByKeyId(R.string.mobile_marketplace_product_free_shipping_cost_text);
		}
		return priceFormatter.formatPrice(shipCost);
	}

	public DeliveryTextDetails buildDeliveryFee(float deliveryFee, String deliveryFeeInfo, String deliveryInfo, float freeAboveAmount, boolean deliveryIsIncluded) {
		String newPrice = formatShippingCost(deliveryFee, deliveryIsIncluded);
		String deliveryFeeDescription;
		String disclaimer;
		// When delivery is included, deliveryFeeInfo moves to the disclaimer slot and the
		// description is blank; otherwise it is the description and deliveryInfo becomes the
		// disclaimer.
		if (deliveryIsIncluded) {
			deliveryFeeDescription = "";
			disclaimer = StringUtils.isEmpty(deliveryFeeInfo) ? "" : deliveryFeeInfo;
		} else {
			deliveryFeeDescription = StringUtils.isEmpty(deliveryFeeInfo) ? "" : deliveryFeeInfo;
			disclaimer = StringUtils.isEmpty(deliveryInfo) ? "" : deliveryInfo;
		}
		// The flag is true only for a positive threshold, although the amount is formatted in
		// every case.
		return new DeliveryTextDetails(newPrice, deliveryFeeDescription, disclaimer, freeAboveAmount > 0.0f, priceFormatter.formatPrice(freeAboveAmount));
	}

	public String formatRetailPrice(int type, float amount) {
		// Types 1 to 8 each pick a unit-specific format string; any other type formats the amount
		// with an empty pattern.
		if (amount <= 0.0f) {
			return "";
		}
		String text = "";
		if (type == 1) {
			text = resources.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_l);
		} else if (type == 2) {
			text = resources.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_cl);
		} else if (type == 3) {
			text = resources.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_ml);
		} else if (type == 4) {
			text = resources.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_kg);
		} else if (type == 5) {
			text = resources.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_g);
		} else if (type == 6) {
			text = resources.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_m);
		} else if (type == 7) {
			text = resources.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_m2);
		} else if (type == 8) {
			text = resources.getStringByKeyId(R.string.mobile_marketplace_product_text_retail_price_m3);
		}
		return StringUtils.format(text, amount);
	}

	public ProductOffer findBestOffer(List<ProductOffer> offers) {
		if (CollectionUtils.isEmpty(offers)) {
			return null;
		}
		// The sentinel at Float.MAX_VALUE stands in until a status-0 offer with a lower price
		// replaces it. Ties keep the earlier offer because the comparison is strict.
		ProductOffer bestOffer = new ProductOffer();
		bestOffer.price = Float.MAX_VALUE;
		for (ProductOffer offer : offers) {
			if (offer.status == 0 && offer.price < bestOffer.price) {
				bestOffer = offer;
			}
		}
		// The sentinel is still in place when no offer has status 0, so null is returned then.
		return (bestOffer.price == Float.MAX_VALUE) ? null : bestOffer;
	}

	public boolean hasVariablePrices(List<ProductOffer> offers) {
		float price;
		// Null, empty and single-offer lists never count as variable.
		if (CollectionUtils.size(offers) <= 1) {
			return false;
		}
		price = offers.get(0).price;
		// Each price is compared with the first: 10, 10, 12 gives true, and 10, 10 gives false.
		for (ProductOffer offer : offers) {
			if (offer.price != price) {
				// Variable price
				return true;
			}
		}
		return false;
	}

	public List<String> getPictureUrls(List<ProductPicture> pictures) {
		// A null list gives null, which bindPictures treats as empty; empty URLs are dropped from
		// a non-null list.
		if (pictures == null) {
			return null;
		}
		List<String> pictureUrls = new ArrayList<>();
		for (ProductPicture picture : pictures) {
			String pictureUrl = picture.getPictureUrl();
			if (!StringUtils.isEmpty(pictureUrl)) {
				pictureUrls.add(pictureUrl);
			}
		}
		return pictureUrls;
	}

	public boolean hasMultiplePictures() {
		return CollectionUtils.size(sheetData.pictures) > 1;
	}

	public boolean hasMultipleOffers(ProductSheetData data) {
		return CollectionUtils.size(data.offers) > 1 && isInStock();
	}

	public String formatStatus(int status) {
		switch (status) {
			case 1:
				return resources.getStringByKeyId(R.string.mobile_marketplace_product_status_back_soon_text);
			case 2:
				return resources.getStringByKeyId(R.string.mobile_marketplace_product_status_sold_out_text);
			case 0:
				return resources.getStringByKeyId(R.string.mobile_marketplace_product_status_available_text);
			// Unknown statuses fall back to the status-1 text.
			default:
				return resources.getStringByKeyId(R.string.mobile_marketplace_product_status_back_soon_text);
		}
	}

	public String formatUnavailabilityInfo(int status) {
		switch (status) {
			case 1:
				return resources.getStringByKeyId(R.string.mobile_marketplace_product_text_back_soon_info);
			case 2:
				return resources.getStringByKeyId(R.string.mobile_marketplace_product_text_unavailable_info);
			default:
				// Only 1 and 2 are valid here; bindAvailability never passes another value.
				throw new IllegalArgumentException("Unavailability only accepts " + "SOON_AVAILABLE and SOLD_OUT statuses");
		}
	}

	public String formatUnavailabilityTitle(int status) {
		switch (status) {
			case 1:
				return resources.getStringByKeyId(R.string.mobile_marketplace_product_product_back_soon_title);
			case 2:
				return resources.getStringByKeyId(R.string.mobile_marketplace_product_product_unavailable_title);
			default:
				throw new IllegalArgumentException("Unavailability only accepts " + "SOON_AVAILABLE and SOLD_OUT statuses");
		}
	}

	public String formatSoldBy(String merchantName) {
		// A null or empty name gives an empty string rather than a formatted sentence.
		if (merchantName != null && merchantName.length() > 0) {
			return resources.getFormattedString(R.string.mobile_marketplace_product_sold_delivered_by_text, merchantName);
		}
		return "";
	}

	public String formatEcoPart(ProductOffer offer) {
		float ecoPartPrice = offer.ecoPartPrice;
		// The three surcharge formatters return an empty string for 0 or negative amounts and
		// otherwise put the currency-formatted amount into their own string.
		if (ecoPartPrice <= 0.0f) {
			return "";
		}
		String price = priceFormatter.formatCurrency(ecoPartPrice);
		return resources.getFormattedString(R.string.mobile_marketplace_product_text_ecopartmeuble_long, price);
	}

	public String formatPrivateCopy(ProductOffer offer) {
		float privateCopyPrice = offer.privateCopyPrice;
		if (privateCopyPrice <= 0.0f) {
			return "";
		}
		String price = priceFormatter.formatCurrency(privateCopyPrice);
		return resources.getFormattedString(R.string.mobile_marketplace_product_text_copie_long, price);
	}

	public String formatDeeeText(ProductOffer offer) {
		float deeePrice = offer.deeePrice;
		if (deeePrice <= 0.0f) {
			return "";
		}
		String price = priceFormatter.formatCurrency(deeePrice);
		return resources.getFormattedString(R.string.mobile_marketplace_product_text_ecopart_long, price);
	}

	public String formatPrice(float price) {
		return priceFormatter.formatPrice(price);
	}

	public void showProductDetails(String title, String url) {
		// Tracking happens before the URL check, so an invalid URL is still tracked but opens
		// nothing.
		trackProductDetailsView(title);
		if (view != null && UrlUtils.isValidUrl(url)) {
			view.openDataSheet(title, url);
		}
	}

	public void showDeliveryFeeDialog(DeliveryFeeInclusion deliveryFeeIncluded) {
		if (null == dialogsManager) {
			return;
		}
		// Tracked only when a dialogs manager exists; the dialog shows both amounts formatted by
		// formatPrice.
		trackDeliveryInfoClick();
		dialogsManager.showDetailedDialog(priceFormatter.formatPrice(deliveryFeeIncluded.getTotalAmount()),
				priceFormatter.formatPrice(deliveryFeeIncluded.getDeliveryFeeIncludedAmount()),
				deliveryFeeIncluded.getTitle(),
				deliveryFeeIncluded.getContent(),
				resources.getStringByKeyId(R.string.mobile_global_controls_button_ok),
				deliveryFeeIncluded.getTotalAmountLabel(),
				deliveryFeeIncluded.getDeliveryFeeIncludedLabel());
	}

	public void onAlternativeSelected(AlternativeProduct alternative) {
		// Tracking reads sheetData.alternatives, so a sheet must already be bound.
		trackVariationClick(alternative);
		if (null != view) {
			view.openAlternativeProduct(alternative, sourceType, selectedId);
		}
	}

	public void openPictureGallery(List<ProductPicture> allPicture, ImageView imageView, int position) {
		if (null != view) {
			view.openPictureViewer(allPicture, imageView, position);
		}
	}

	/**
	 * Load cross products
	 */
	public void loadProductPage(String productId) {
		addDisposable(productRepository.loadProductsFor(productId, this::onOtherProductsLoaded, this::onLoadFailed));
	}

	/**
	 * Tracks the click on a cross product
	 */
	public void loadCrossProducts(String oldProductId) {
		// The tracking stream runs on the computation scheduler, and errors are only logged.
		addDisposable(productRepository.getProduct(oldProductId)
				.subscribeOn(Schedulers.computation())
				.subscribe(mktOtherProduct -> trackCrossProductClick(oldProductId, mktOtherProduct), Timber::e));
	}

	public Unit onDescriptionLoaded(String description, List<String> images) {
		if (view != null) {
			// Loading is ended only when a view is attached; otherwise the flag keeps its value.
			setLoading(false);
			view.openProductSheet(description, sourceType, selectedId, images);
		}
		return Unit.INSTANCE;
	}

	public String trimOrNull(String text) {
		if (text != null) {
			return text.trim();
		} else {
			return null;
		}
	}

	public void trackProductPageView() {
		// Without a sheet this only marks the view as pending; bindProductSheet sends it once
		// binding is done.
		if (null == sheetData) {
			trackingPending = true;
			return;
		}
		TrackingState trackingState = TrackingState.INSTANCE;
		MixpanelEvent2 event = newTrackingBuilderWithOffer("View Product Page")
				.marketplaceBrand(Collections.singletonList(sheetData.brandName))
				.marketplaceMerchant(Collections.singletonList(trackedMerchantName()))
				.withSourceAndId(trackingState.getMode(), trackingState.getValue())
				.withMarketplaceContextId(trackingState.getLabel())
				.withProductVariationId(TrackingUtils.findImageVariationId(sheetData.offers))
				.withProductFrontId(sheetData.id)
				.withStockStatus(sheetData.status)
				.getEvent();
		interactor.trackEvent(event);
		trackingPending = false;
	}

	public void trackReadMoreBrand() {
		MixpanelEvent2 event = newTrackingBuilderWithOffer("Read more brand product page")
				.withMarketplaceContextId(TrackingState.INSTANCE.getLabel())
				.getEvent();
		interactor.trackEvent(event);
	}

	public void trackProductDetailsView(String title) {
		MixpanelEvent2 event = newTrackingBuilderWithOffer(String.format("View details %s product page", title))
				.withMarketplaceContextId(TrackingState.INSTANCE.getLabel())
				.getEvent();
		interactor.trackEvent(event);
	}

	public void trackDeliveryInfoClick() {
		MixpanelEvent2 event = newTrackingBuilderWithOffer("Click")
				.clickName("Open Delivery Information")
				.getEvent();
		interactor.trackEvent(event);
	}

	public void trackVariationClick(AlternativeProduct alternative) {
		if (null == sheetData.alternatives) {
			return;
		}
		// Find alternative group
		String alternativeGroupName = null;
		int insideIndex;
		for (AlternativesProducts groupAlternative : sheetData.alternatives) {
			// Groups are matched through indexOf, that is equals; when no group holds the
			// alternative, variationType is sent as null.
			insideIndex = groupAlternative.products.indexOf(alternative);
			if (insideIndex != -1) {
				alternativeGroupName = groupAlternative.name;
				break;
			}
		}

		MixpanelEvent2 event = newTrackingBuilder("Click Variation Product")
				.withMarketplaceCategory(sheetData.sectorType)
				.marketplaceBrand(Collections.singletonList(sheetData.brandName))
				.marketplaceMerchant(Collections.singletonList(trackedMerchantName()))
				.marketplaceThematic(TrackingState.INSTANCE.getValueMode2())
				.stockStatus(alternative.hasStock)
				.product(sheetData.name)
				.productId(alternative.id)
				.productPrice(alternative.price)
				.variationType(alternativeGroupName)
				.variationValue(alternative.name)
				.getEvent();
		interactor.trackEvent(event);
	}

	public void trackBrandSoldByClick() {
		MixpanelEvent2 event = newTrackingBuilderWithOffer("Brand sold and sent by product page")
				.withMarketplaceContextId(TrackingState.INSTANCE.getLabel())
				.getEvent();
		interactor.trackEvent(event);
	}

	public void trackSeeShop() {
		MixpanelEvent2 event = newTrackingBuilderWithOffer("See the shop product page")
				.withMarketplaceContextId(TrackingState.INSTANCE.getLabel())
				.getEvent();
		interactor.trackEvent(event);
	}

	public void trackDeliveryReturnsClick() {
		MixpanelEvent2 event = newTrackingBuilderWithOffer("Delivery returns product page")
				.withMarketplaceContextId(TrackingState.INSTANCE.getLabel())
				.getEvent();
		interactor.trackEvent(event);
	}

	public void trackBrandTermsAccess() {
		if (merchantMetas == null) {
			return;
		}
		// Unlike the other trackers, this one sends source 1 and the merchant name directly
		// instead of using newTrackingBuilder.
		MixpanelEvent2 event = MktMpEventBuilder.click("Brand terms access catalogue page")
				.withSourceAndId(1, merchantMetas.name)
				.getEvent();
		interactor.trackEvent(event);
	}

	public void trackAddToCart(int quantity) {
		MixpanelEvent2 event = newTrackingBuilderWithOffer("Classic Complete Add To Cart")
				.marketplaceBrand(Collections.singletonList(sheetData.brandName))
				.marketplaceMerchant(Collections.singletonList(trackedMerchantName()))
				.marketplaceThematic(TrackingState.INSTANCE.getValueMode2())
				.withMarketplaceContextId(TrackingState.INSTANCE.getLabel())
				.withProductVariationId(TrackingUtils.findImageVariationId(sheetData.offers))
				.withProductFrontId(sheetData.id)
				.referencesCount(TrackingState.INSTANCE.getTotal())
				.itemsInCart(quantity)
				.getEvent();
		interactor.trackEvent(event);
	}

	/**
	 * The merchant's name for tracking; a product without a merchant is tracked with an empty one.
	 */
	private String trackedMerchantName() {
		return null != sheetData.merchantMetas ? sheetData.merchantMetas.name : "";
	}

	public void trackAddToCartStart() {
		MixpanelEvent2 event = newTrackingBuilderWithOffer("Classic Start Add To Cart")
				.marketplaceBrand(Collections.singletonList(sheetData.brandName))
				.marketplaceMerchant(Collections.singletonList(trackedMerchantName()))
				.marketplaceThematic(TrackingState.INSTANCE.getValueMode2())
				.getEvent();
		interactor.trackEvent(event);
	}

	public void trackSizeGuideClick() {
		final String valueMode2 = TrackingState.INSTANCE.getValueMode2();
		final MktMpEventBuilder builder = newTrackingBuilder("Click")
				.clickName("Size guide")
				.withMarketplaceCategory(sheetData.sectorType);
		// Here the thematic is added only when it is non-null, while the other trackers pass it
		// unchecked.
		if (valueMode2 != null) {
			builder.marketplaceThematic(valueMode2);
		}
		final MixpanelEvent2 event = builder
				.getEvent();
		interactor.trackEvent(event);
	}

	public final MktMpEventBuilder newTrackingBuilder(String eventName) {
		MktMpEventBuilder builder = MktMpEventBuilder.event(eventName);
		if (null == sheetData) {
			return builder;
		}
		// sourceType 1 tracks the brand name; any other value tracks the merchant name, or an
		// empty string when there is no merchant.
		String brandName = (sourceType == 1 ? sheetData.brandName : (null != sheetData.merchantMetas) ? sheetData.merchantMetas.name : "");
		return builder
				.withSourceAndId(sourceType, brandName)
				.withMarketplaceCategory(sheetData.sectorType);
	}

	public final MktMpEventBuilder newTrackingBuilderWithOffer(String eventName) {
		MktMpEventBuilder builder = newTrackingBuilder(eventName);
		if (null == sheetData) {
			return builder;
		}
		ProductOffer offer = findBestOffer(sheetData.offers);
		return builder
				.product(sheetData.name)
				.productId(sheetData.productId)
				.productPrice((offer != null) ? offer.price : 0.0f);
	}

	private void trackCrossProductClick(String oldId, MktOtherProduct product) {
		MixpanelEvent2 event = newTrackingBuilderWithOffer("Click cross products Thumbnail")
				.withMarketplaceCategory(sheetData.sectorType)
				.marketplaceThematic(TrackingState.INSTANCE.getValueMode2())
				.marketplaceBrand(Collections.singletonList(sheetData.brandName))
				.marketplaceMerchant(Collections.singletonList(trackedMerchantName()))
				.marketplacePageType((sourceType == 1) ? "Merchant" : "Thematic")
				.withProductFrontId(sheetData.id)
				.withProductFamilyCrossSellId(oldId)
				.withProductPriceCrossSell(product == null ? null : Float.valueOf(product.getPrice()))
				.withCrossProductThumbnailPosition(product == null ? -1 : product.getPosition())
				.getEvent();
		interactor.trackEvent(event);
	}
}
