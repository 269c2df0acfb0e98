/*
 * Hosts the product detail screen for one sale. readIntentExtras fills productDetail, the current
 * family and the optional family lists before super.onCreate, from a router parameter or from
 * legacy extras. onCreate then either finishes on missing data or attaches the fragment that
 * createProductFragment picks from the operation template. For classic pages not opened from
 * cross-sell, showFamilyPager may instead fill the ViewPager with filtered in-stock families,
 * setting pagerAdapter and attaching no fragment. The fragment callbacks look up families, open
 * cross-sell links, the photo viewer and external sale URLs, and page the pager, where scrollPager
 * and the page listener share programmaticScroll and currentIndex.
 */
package com.garrinia.features.product.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dornero.router.features.viewer.PhotoViewerItem;
import com.dornero.router.features.viewer.ViewerActivityContract;
import com.dornero.router.features.viewer.ViewerActivityParameter;
import com.dornero.router.features.viewer.ViewerActivityResultParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.dornero.vpcore.route.Router;
import com.garrinia.R;
import com.garrinia.app.ApplicationComponentHolder;
import com.garrinia.app.injection.ApplicationComponent;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.kotlinx.android.app.ActivityExtensionsKt;
import com.garrinia.datasource.MemberStore;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.crosssell.CrossSellAdapter;
import com.garrinia.features.product.ExternalSoldDialogFragment;
import com.garrinia.features.product.RxBus;
import com.garrinia.features.product.base.model.ProductDetailData;
import com.garrinia.features.product.ProductFamilyPagerAdapter;
import com.garrinia.features.product.classic.ClassicProductFragment;
import com.garrinia.features.product.onepage.OnePageProductFragment;
import com.garrinia.features.product.picture.ProductPictureCallback;
import com.garrinia.features.product.rosedeal.RosedealProductFragment;
import com.garrinia.features.product.rosedeal.RosedealRetailOutletsActivity;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.features.shared.webview.WebViewActivity;
import com.garrinia.model.ArianeInfo;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.callbacks.operation.GetAlertForOperationCallbacks;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyOnePage;
import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.model.ProductPicture;
import com.garrinia.ws.service.CatalogService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import timber.log.Timber;

public class ProductDetailActivity extends ToolbarBaseActivity
		implements ProductDetailFragment.ProductDetailCallback,
		RosedealProductFragment.RosedealProductCallback,
		ProductPictureCallback,
		CrossSellAdapter.CrossSellListener, ClassicProductFragment.NavigationArrowsListener {

	/**
	 * Each key is the class name plus a suffix; readIntentExtras reads these keys only when the
	 * intent carries no router parameter.
	 */
	public static final String EXTRA_PRODUCT_DETAIL_DATA = ProductDetailActivity.class.getName() + ":ARG_PRODUCT_DETAIL_DATA";
	public static final String EXTRA_PRODUCT_FAMILY_ID = ProductDetailActivity.class.getName() + ":ARG_PRODUCT_FAMILY_ID";
	public static final String EXTRA_PRODUCT_FAMILIES_OP = ProductDetailActivity.class.getName() + ":ARG_PRODUCTS_FAMILIES_OP";
	public static final String EXTRA_PRODUCT_FAMILIES = ProductDetailActivity.class.getName() + ":ARG_PRODUCTS_FAMILIES";
	public static final String EXTRA_ARIANE = ProductDetailActivity.class.getName() + ":ARG_ARIANE";
	public static final String EXTRA_FILTERED_FAMILIES = ProductDetailActivity.class.getName() + ":ARG_FILTERED_FAMILIES";
	public static final String EXTRA_FROM_CROSS_SELL = ProductDetailActivity.class.getName() + ":ARG_FROM_CROSS_SELL";
	public static final String EXTRA_FROM_CATALOG = ProductDetailActivity.class.getName() + ":ARG_FROM_CATALOG";
	public static final String EXTRA_FROM_POSITION = ProductDetailActivity.class.getName() + ":ARG_FROM_POSITION";

	/**
	 * Both are taken in field initializers, so they exist before onCreate and before viewerRoute
	 * below is built from the router.
	 */
	public final ApplicationComponent applicationComponent = ApplicationComponentHolder.getComponent();
	public final Router applicationRouter = applicationComponent.getRouter();

	public ProductDetailData productDetail;
	public ProductFamily productFamily;
	/**
	 * Null means the list was not supplied; getProductFamily skips null lists and the onCreate
	 * precondition checks them.
	 */
	public List<ProductFamilyOnePage> familiesOnePage = null;
	public List<ProductFamily> families = null;
	public ArianeInfo arianeInfo = null;
	public List<ProductFamilySearch> filteredFamilies = null;
	public boolean fromCrossSell = false;
	public boolean fromCatalog = false;
	/**
	 * Index at which showFamilyPager inserts the current family when fromCatalog is set; the
	 * legacy extra defaults to -1, which makes it append instead.
	 */
	public int familyPosition;
	/**
	 * Subscription to RxBus events
	 */
	public Disposable eventSubscription;

	public ViewPager viewPager;
	/**
	 * Set by scrollPager and cleared by onPageSelected, so page changes from the arrows are not
	 * tracked as swipes.
	 */
	public boolean programmaticScroll;

	/**
	 * Last selected pager page; onPageSelected compares the new page against it to tell a previous
	 * swipe from a next one.
	 */
	public int currentIndex;

	/**
	 * The families list is cast, not copied, so callers must pass an ArrayList or the cast fails
	 * at runtime. The page opens on the first family.
	 */
	public static Intent createIntent(Context context, ProductDetailData productDetailData,
	                                  List<ProductFamily> listFamilies) {
		// An empty list throws at get(0), so at least one family is required.
		return new Intent(context, ProductDetailActivity.class)
				.putExtra(EXTRA_PRODUCT_DETAIL_DATA, productDetailData)
				.putExtra(EXTRA_PRODUCT_FAMILY_ID, listFamilies.get(0).id)
				.putParcelableArrayListExtra(EXTRA_PRODUCT_FAMILIES, (ArrayList<? extends Parcelable>) listFamilies);
	}

	/**
	 * Copies the list into a new ArrayList, so any List works; no family id extra is written, so
	 * readIntentExtras resolves the id -1 through the repository and familiesOnePage alone
	 * satisfies the onCreate precondition.
	 */
	public static Intent createOnePageIntent(Context context, ProductDetailData productDetailData,
	                                         List<ProductFamilyOnePage> listFamilies) {
		return new Intent(context, ProductDetailActivity.class)
				.putExtra(EXTRA_PRODUCT_DETAIL_DATA, productDetailData)
				.putParcelableArrayListExtra(EXTRA_PRODUCT_FAMILIES_OP, new ArrayList<Parcelable>(listFamilies));
	}

	@Override
	public ProductFamily getProductFamily(final int familyId) {
		// Lookup order is the current family, then the one-page list, then the plain list, then
		// the repository. For example, an id matching neither the current family nor any list
		// entry is resolved by ProductFamilyRepository.getFamilyById.
		if (productFamily != null && familyId == productFamily.id) {
			return productFamily;

		} else {
			if (familiesOnePage != null) {
				for (ProductFamily family : familiesOnePage) {
					if (family.id == familyId) {
						return family;
					}
				}
			}

			if (families != null) {
				for (ProductFamily family : families) {
					if (family.id == familyId) {
						return family;
					}
				}
			}

			return ProductFamilyRepository.getInstance().getFamilyById(familyId);
		}
	}

	@Override
	public ProductDetailData getOperation() {
		return productDetail;
	}

	@Override
	public void onCrossSellClicked(final ProductFamily previousProductFamily, final ProductFamily crossSellProductFamily,
	                               int position, boolean fromCartPopin, boolean isCrossSellProductEligible) {
		// The "access" property is "Cart popin" or "Product page" depending on fromCartPopin; the
		// event is tracked before navigation starts.
		final MixpanelEvent2.EventBuilder builder = MixpanelEvent2.EventBuilder
				.forEvent("Click Cross-Sell Thumbnail")
				.sale(MixpanelTrackingMapper.toProductTrackingModel(productDetail))
				.universe(MixpanelTrackingMapper.toArianeModel(arianeInfo))
				.productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(previousProductFamily))
				.crossSell(MixpanelTrackingMapper.toProductFamilyTrackingModel(crossSellProductFamily))
				.saleEligibleCrossSell(isCrossSellProductEligible)
				.putProperty("Cross-Sell Thumbnail Position", position);
		if (fromCartPopin) {
			builder.access("Cart popin");
		} else {
			builder.access("Product page");
		}
		builder.track(this);

		// Starts a new detail screen for the cross-sell family through the router without
		// finishing this one, so back returns here.
		ProductDetailLink link = ProductDetailFactory.createWithFilters(productDetail, crossSellProductFamily, null, true, null, false);
		startActivity(applicationRouter.createIntent(this, link));
	}

	@Override
	public void onUpPressed() {
		super.onUpPressed();
	}

	public final ProductDetailFragment createProductFragment() {
		// Templates 3, 7, 8 and 9 use the one-page fragment. Template 4 uses the rosedeal fragment
		// only when the family is a ProductFamilyRosedeal and otherwise falls through to default.
		// A null return means no fragment is attached, which happens when the one-page list is
		// missing or the pager was shown.
		final int template = productDetail.getOperationTemplate();
		ProductDetailFragment fragment = null;

		switch (template) {
			// Case One Page (the one-day sale, template 2, brings plain families: the classic page below)
			case 3:
			case 7:
			case 8:
			case 9:
				if (familiesOnePage != null) {
					fragment = OnePageProductFragment.newInstance(familiesOnePage);
				} else {
					Timber.e("ProductFamiliesOP is null");
				}
				break;

			// Case Rosedeal
			case 4:
				if (productFamily instanceof ProductFamilyRosedeal) {
					fragment = RosedealProductFragment.newInstance((ProductFamilyRosedeal) productFamily);
					break;
				}
				// otherwise handled like the classic template

			default:
				// When showFamilyPager succeeds, the break leaves fragment null because the pager
				// replaces the single-fragment container; cross-sell pages always get a single
				// ClassicProductFragment.
				if (!fromCrossSell) {
					if (showFamilyPager(productFamily)) {
						break;
					}
				}
				fragment = ClassicProductFragment.newInstance(productFamily, filteredFamilies, fromCrossSell);
				break;
		}

		return fragment;
	}

	@Override
	public void onPictureSelected(ImageView sharedImageView, ProductPicture picture, ProductFamily family, String pictureBaseUrl) {
		List<PhotoViewerItem> items = new ArrayList<>();
		int index = 0;
		ProductPicture pic;
		// Every picture becomes a viewer item, and the selected one is found by reference (==), so
		// an equal but distinct object leaves index 0. For example, with pictures [a, b, c] and
		// picture being b, index becomes 1.
		for (int i = 0; i < family.pictures.length; i++) {
			pic = family.pictures[i];
			// The full URL is the base, a slash and the large URL; the bare large URL is passed as
			// the item's first argument.
			final String imageUrl = pictureBaseUrl + "/" + pic.getLargeUrl();
			PhotoViewerItem item = new PhotoViewerItem(pic.getLargeUrl(), imageUrl, imageUrl);
			items.add(item);
			if (pic == picture) {
				index = i;
			}
		}

		ActivityOptionsCompat options = ActivityExtensionsKt.makeSceneTransition(this, sharedImageView);

		// The family id, as a string, is the viewer tag that comes back through getTag and is
		// passed to scrollPicturesTo.
		ViewerActivityParameter parameter = new ViewerActivityParameter("" + family.id, items, index);
		viewerLauncher.launch(parameter, options);
	}

	/**
	 * Sends the picture chosen in the viewer to the pager's current fragment when the pager is in
	 * use, or else to the fragment attached under ProductDetailFragment.TAG.
	 */
	public final void applyViewerResult(ViewerActivityResultParameter parameter) {
		if (pagerAdapter != null) {
			final ProductDetailFragment detailFragment = this.pagerAdapter.getCurrentFragment();
			if (detailFragment != null) {
				detailFragment.scrollPicturesTo(parameter.getSelectedPosition(), parameter.getTag());
			}
		} else {
			Fragment f = getSupportFragmentManager().findFragmentByTag(ProductDetailFragment.TAG);
			if (f != null && f instanceof ProductDetailFragment) {
				((ProductDetailFragment) f).scrollPicturesTo(parameter.getSelectedPosition(), parameter.getTag());
			}
		}
	}

	public final ViewerActivityContract viewerRoute = new ViewerActivityContract(applicationRouter);

	/**
	 * Registered in a field initializer because registerForActivityResult must be called before
	 * the activity starts. The result callback is a no-op; the viewer result is applied from
	 * onActivityReenter instead.
	 */
	public final ActivityResultLauncher<ViewerActivityParameter> viewerLauncher =
			registerForActivityResult(viewerRoute, ProductDetailActivity::ignoreViewerResult);

	public static void ignoreViewerResult(ViewerActivityResultParameter parameter) {
	}

	/**
	 * Returns Unit.INSTANCE because handleResult takes a Kotlin function; a null parameter is
	 * ignored.
	 */
	private Unit onViewerResult(ViewerActivityResultParameter parameter) {
		if (parameter != null) {
			applyViewerResult(parameter);
		}
		return Unit.INSTANCE;
	}

	@Override
	public void onActivityReenter(int resultCode, Intent data) {
		super.onActivityReenter(resultCode, data);

		// onActivityReenter runs when returning through the shared-element transition started in
		// onPictureSelected, and the route decodes the selection from data.
		viewerRoute.handleResult(this, data, this::onViewerResult);
	}

	@SuppressWarnings("deprecation")
	public final void readIntentExtras() {
		Intent intent = getIntent();
		// On the router path the two family lists stay null, so the current family comes from the
		// repository and paging relies on filteredFamilies.
		ProductDetailActivityParameter parameter = ParameterExtensionsKt.getParameterFromIntent(intent);
		if (parameter != null) {
			productDetail = parameter.getProductDetailData();
			int familyId = parameter.getProductFamilyId();
			productFamily = ProductFamilyRepository.getInstance().getFamilyById(familyId);
			filteredFamilies = parameter.getFilteredFamilies();
			arianeInfo = parameter.getArianeInfo();
			fromCrossSell = parameter.isFromCrossSell();
			fromCatalog = parameter.getFromCatalog();
			familyPosition = parameter.getFromPosition();
			return;
		}

		// Legacy path: a missing family id makes the repository look up -1, and a missing position
		// leaves -1, which makes showFamilyPager append.
		productDetail = intent.getParcelableExtra(EXTRA_PRODUCT_DETAIL_DATA);

		final int productFamilyId = intent.getIntExtra(EXTRA_PRODUCT_FAMILY_ID, -1);
		productFamily = ProductFamilyRepository.getInstance().getFamilyById(productFamilyId);

		familiesOnePage = intent.getParcelableArrayListExtra(EXTRA_PRODUCT_FAMILIES_OP);
		families = intent.getParcelableArrayListExtra(EXTRA_PRODUCT_FAMILIES);
		arianeInfo = intent.getParcelableExtra(EXTRA_ARIANE);
		filteredFamilies = intent.getParcelableArrayListExtra(EXTRA_FILTERED_FAMILIES);
		fromCrossSell = intent.getBooleanExtra(EXTRA_FROM_CROSS_SELL, false);
		fromCatalog = intent.getBooleanExtra(EXTRA_FROM_CATALOG, false);
		familyPosition = intent.getIntExtra(EXTRA_FROM_POSITION, -1);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate so the fields are already filled when the base class's
		// onCreate runs.
		readIntentExtras();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);

		viewPager = findViewById(R.id.product_container_pager);
		// The listener is attached before the precondition, so it exists even when the activity
		// finishes right after.
		viewPager.addOnPageChangeListener(new MyOnPageChangeListener());

		// precondition
		if (productDetail == null || (productFamily == null && familiesOnePage == null && CollectionUtils.isEmptyList(families))) {
			finish();
			return;
		}

		// toolbar logo only when not on a tablet
		if (!ResourceUtils.isTablet(this)) {
			loadToolbarIcon(ThemeResourcesKt.getAppLogo(this), productDetail.getOperationLogo());
		}

		final FragmentManager sfm = getSupportFragmentManager();

		// Attach the fragment
		Fragment savedFragment = sfm.findFragmentByTag(ProductDetailFragment.TAG);
		if (savedFragment == null) {
			Fragment fragment = createProductFragment();
			if (fragment != null) {
				FragmentTransaction ft = sfm.beginTransaction();
				ft.replace(R.id.product_container_fragment, fragment, ProductDetailFragment.TAG);
				ft.commit();
			}
		}

		// Disposed in onDestroy; each EmptyEvent goes to onProductFinished.
		eventSubscription = RxBus.getInstance().subscribe(RxBus.EmptyEvent.class, this::onProductFinished);
	}

	@Override
	public void onDestroy() {
		// Unsubscribe to RxBus events
		if (eventSubscription != null) {
			RxBus.getInstance().unsubscribe(eventSubscription);
			eventSubscription = null;
		}
		super.onDestroy();
	}

	private void onProductFinished(final RxBus.EmptyEvent event) throws Exception {
		// Only screens opened from the catalog close on this event.
		if (fromCatalog) {
			finish();
		}
	}

	@Override
	public void onCallbackAction(final String urlPath, final int sellId) {
		// An empty or null path returns before any dialog or request.
		if (TextUtils.isEmpty(urlPath)) {
			return;
		}

		// Every literal "{0}" becomes the member id; for example, "…?m={0}" with member 42 becomes
		// "…?m=42".
		final String url = urlPath.replace("{0}", Integer.toString(MemberStore.getMemberId()));

		// With sale-specific terms the URL is shown in ExternalSoldDialogFragment together with
		// those terms; without them it opens in an external ACTION_VIEW activity.
		final GetAlertForOperationCallbacks callback = new GetAlertForOperationCallbacks(this) {
			@Override
			public void onHasSpecificCGV(String cgvUrl) {
				FragmentNavigationUtils.showDialog(ProductDetailActivity.this,
						ExternalSoldDialogFragment.newInstance(url, cgvUrl, productDetail.getOperationFullName()));
			}

			@Override
			public void onNoSpecificCGV() {
				ProductDetailActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		};

		// The wait dialog is shown before the alert request that decides between the two callback
		// branches.
		WaitDialog.showDelayed(this);
		CatalogService.getAlertForOperation(productDetail.getOperationId(), this, callback);
	}

	@Override
	public void onStoresButtonClicked(final int acs) {
		RosedealRetailOutletsActivity.start(this, productDetail.getOperationLogo(), acs);
	}

	@Override
	public ArianeInfo getArianeInfo() {
		return arianeInfo;
	}

	@Override
	public void onWebsiteButtonClicked(final String url) {
		Intent intent = WebViewActivity.createUrlIntent(this, url, productDetail.getOperationLogo());
		startActivity(intent);
	}

	public final boolean showFamilyPager(ProductFamily family) {
		// The pager shows only when the view pager exists and more than one filtered in-stock
		// family is returned.
		List<ProductFamily> filteredProductFamilies = ProductFamilyRepository.getInstance()
				.getFilteredInStockFamilies(this.filteredFamilies, this.productDetail.isQueueStockActive());

		int familiesCount = CollectionUtils.sizeOf(filteredProductFamilies);
		if (viewPager != null && familiesCount > 1) {
			// Add the current product - which might not be inside the filtered families -
			// only if its stock status allows it
			if (family.stockStatus == 0
					|| family.stockStatus == 2 && !productDetail.isQueueStockActive()) {
				if (fromCatalog) {
					// From the catalog, the family goes to familyPosition when that index is in
					// range. For example, with 3 families, position 1 inserts at index 1, while
					// position 5 or -1 appends at the end.
					if (familyPosition > -1 && familyPosition < familiesCount) {
						filteredProductFamilies.add(familyPosition, family);
					} else {
						filteredProductFamilies.add(family);
					}
				} else {
					filteredProductFamilies.add(family);
				}
			}
			viewPager.setVisibility(View.VISIBLE);
			findViewById(R.id.product_container_fragment).setVisibility(View.GONE);

			// pager over the filtered families
			pagerAdapter = new ProductFamilyPagerAdapter(this.getSupportFragmentManager(), filteredProductFamilies, filteredFamilies);
			viewPager.setAdapter(pagerAdapter);
			// currentIndex is set before setCurrentItem, so an onPageSelected from this jump sees
			// an equal index and tracks no swipe.
			currentIndex = pagerAdapter.getFamilyPosition(family);
			viewPager.setCurrentItem(currentIndex);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void goToPreviousProduct() {
		scrollPager(-1);
	}

	@Override
	public void goToNextProduct() {
		scrollPager(1);
	}

	/**
	 * The offset is -1 or +1 from the arrows; ViewPager keeps the target within the adapter's
	 * range.
	 */
	public final void scrollPager(int offset) {
		if (viewPager != null) {
			programmaticScroll = true;
			viewPager.setCurrentItem(viewPager.getCurrentItem() + offset, true);
		}
	}

	/**
	 * Non-null once showFamilyPager has built the pager; applyViewerResult uses this to pick where
	 * to send the viewer result.
	 */
	public ProductFamilyPagerAdapter pagerAdapter;

	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// nothing
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// nothing
		}

		@Override
		public void onPageSelected(int position) {
			// Only user swipes are tracked; currentIndex follows every page change and the flag
			// is cleared after each one.
			if (!programmaticScroll) {
				// For example, currentIndex 2 and position 1 tracks "Previous product swipe", 1 to
				// 2 tracks "Next product swipe", and an equal index tracks nothing.
				if (currentIndex > position) {
					MixpanelEvent2.EventBuilder.forEvent("Previous product swipe")
							.sale(MixpanelTrackingMapper.toProductTrackingModel(productDetail))
							.track(ProductDetailActivity.this);

				} else if (currentIndex < position) {
					MixpanelEvent2.EventBuilder.forEvent("Next product swipe")
							.sale(MixpanelTrackingMapper.toProductTrackingModel(productDetail))
							.track(ProductDetailActivity.this);
				}
			}
			currentIndex = position;
			programmaticScroll = false;
		}

	}

}
