/*
 * Hosts the screen for one operation and routes its clicks and catalog callbacks. onCreate reads
 * an operation plus either a universe or a rosedeal array from the intent, and finishes if they
 * are missing. It then places a rosedeal fragment for template 4 or an operation fragment for
 * anything else. The header's column, sort and filter views post integer codes on RxBus, and this
 * activity listens from onCreate until onDestroy to refresh the column icons. Universe clicks
 * fetch products through CatalogService. More than one product opens a catalog, as a fragment on
 * tablets or a new activity on phones, and exactly one opens product detail. Filter and reload
 * callbacks are forwarded to the product list fragment, which is found by its tag.
 */
package com.garrinia.features.operation.prehome;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dornero.vpcore.imageloader.ImageLoader;
import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.media.BitmapLoader;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.catalog.ClassicCatalogListFragment;
import com.garrinia.features.catalog.ProductCatalogActivity;
import com.garrinia.features.catalog.ProductCatalogListCallback;
import com.garrinia.features.catalog.ProductCatalogListFragment;
import com.garrinia.features.catalog.filters.ProductFilterFragment;
import com.garrinia.features.operation.prehome.rosedeal.RosedealOperationFragment;
import com.garrinia.features.product.OperationMappers;
import com.garrinia.features.product.RxBus;
import com.garrinia.features.product.detail.ProductDetailFactory;
import com.garrinia.features.product.detail.ProductDetailLink;
import com.garrinia.features.product.detail.ProductDetailNavigator;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.PreferencesManager;
import com.garrinia.model.ArianeInfo;
import com.garrinia.ui.kenburns.DefaultKenBurnsTransitionGenerator;
import com.garrinia.ui.kenburns.KenBurnsView;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;
import com.garrinia.ws.callbacks.catalog.GetProductsByUniverseCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.OperationDetail;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilyRosedeal;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.model.Universe;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;
import com.garrinia.ws.service.CatalogService;

import io.reactivex.disposables.Disposable;

import java.util.List;

import timber.log.Timber;

/**
 * Activity displaying the list of Universes of the operation or the products of the operation,
 * depending on the layout used, this activity can be used as container for the
 * {@link OperationFragment} or {@link RosedealOperationFragment} fragments.
 */
public class OperationActivity extends ToolbarBaseActivity implements
        OperationFragment.OperationCallback,
        RosedealOperationFragment.RosedealOperationCallback,
        ProductCatalogListCallback,
        ProductFilterFragment.ProductFilterCallback {

    /**
     * Each key is the class name plus a suffix, e.g. "…OperationActivity:ARG_OPERATION"; the
     * intent builders write these keys and onCreate reads the same keys back, so both sides must
     * use these constants.
     */
    public static final String EXTRA_OPERATION = OperationActivity.class.getName() + ":ARG_OPERATION";
    public static final String EXTRA_UNIVERSE = OperationActivity.class.getName() + ":ARG_UNIVERSE";
    public static final String EXTRA_RZDL_PRODUCTS = OperationActivity.class.getName() + ":ARG_RZDL_PRODUCTS";
    /**
     * Filled from the intent in onCreate; past onCreate's early finish, operation is non-null and
     * at least one of universe or rosedeals is non-null.
     */
    public Operation operation;
    public Universe universe;
    public ProductFamilyRosedeal[] rosedeals;
    /**
     * Looked up in onCreate and null-checked before use there and in the universe callback, so
     * layouts without this view still work.
     */
    public KenBurnsView backgroundView;
    /**
     * The three column icons are optional in the layout; every use, including updateColumnIcons,
     * checks them for null.
     */
    public ImageView catalog2ColumnsView;
    public ImageView catalog3ColumnsView;
    public ImageView catalog4ColumnsView;
    public TextView sortTextView;
    /**
     * Stays null until onCreateOptionsMenu runs, so updateCartMenu does nothing before the menu
     * exists.
     */
    public MenuItem operationCartMenuItem;
    /**
     * On large screens only the first product result shows the background and reloads the
     * ambiance; the flag then flips, and later results hide the background.
     */
    public boolean firstLoad = true;
    /**
     * Held from onCreate so onDestroy can remove this activity's listener from the shared bus.
     */
    public Disposable subscription;

    /**
     * Base builder reused by the rosedeal and universe builders, so every intent carries the
     * operation that onCreate requires.
     */
    public static Intent createOperationIntent(final Context context, final Operation operation) {
        Intent intent = new Intent(context, OperationActivity.class);
        intent.putExtra(EXTRA_OPERATION, operation);
        return intent;
    }

    /**
     * The rosedeal array stands in for a universe in onCreate's check, so an intent from this
     * builder passes it without EXTRA_UNIVERSE.
     */
    public static Intent createRosedealIntent(final Context context, final Operation operation, final ProductFamilyRosedeal[] rosedeals) {
        Intent intent = createOperationIntent(context, operation);
        intent.putExtra(EXTRA_RZDL_PRODUCTS, rosedeals);
        return intent;
    }

    public static Intent createUniverseIntent(final Context context, final Operation operation, final Universe universe, boolean singleTop) {
        Intent intent = createOperationIntent(context, operation);
        intent.putExtra(EXTRA_UNIVERSE, universe);
        // setFlags replaces any flags already on the intent rather than adding to them; with
        // singleTop false no flags are set.
        if (singleTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        return intent;
    }

    /**
     * Posts bus codes: 2, 3 and 4 for the column layouts, 5 for sort and 6 for filter. These
     * handlers are static and change nothing here themselves; the icon update comes back through
     * the subscription made in onCreate.
     */
    public static void onTwoColumnsClick(View view) {
        RxBus.getInstance().postValue(2);
    }

    public static void onThreeColumnsClick(View view) {
        RxBus.getInstance().postValue(3);
    }

    public static void onFourColumnsClick(View view) {
        RxBus.getInstance().postValue(4);
    }

    public static void onFilterClick(View view) {
        RxBus.getInstance().postValue(6);
    }

    public static void onSortClick(View view) {
        RxBus.getInstance().postValue(5);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operation);

        // On phones only, the status bar color is set to 0; tablets keep their default.
        if (!ResourceUtils.isTablet(this)) {
            AndroidUtils.StatusBarUtils.setStatusBarColor(this, 0);
        }

        Intent intent = getIntent();
        if (intent != null) {
            operation = intent.getParcelableExtra(EXTRA_OPERATION);
            universe = intent.getParcelableExtra(EXTRA_UNIVERSE);
            // getParcelableArrayExtra returns a Parcelable[], which cannot be cast to
            // ProductFamilyRosedeal[]. The elements are therefore copied into a typed array of the
            // same length.
            Parcelable[] rosedeals = intent.getParcelableArrayExtra(EXTRA_RZDL_PRODUCTS);
            if (rosedeals != null) {
                this.rosedeals = CollectionUtils.copyParcelables(new ProductFamilyRosedeal[rosedeals.length], rosedeals);
            }
        }

        // We need the operation and a universe or a list of rosedeals
        if (operation == null || (universe == null && rosedeals == null)) {
            // The return is needed because the rest of onCreate dereferences operation.
            finish();
            return;
        }

        backgroundView = findViewById(R.id.operation_background_img);

        catalog2ColumnsView = findViewById(R.id.catalog_2_columns);
        catalog3ColumnsView = findViewById(R.id.catalog_3_columns);
        catalog4ColumnsView = findViewById(R.id.catalog_4_columns);

        TextView filterTextView = findViewById(R.id.catalog_header_filter_txt);
        sortTextView = findViewById(R.id.catalog_header_sort_txt);

        // Tablets highlight the stored display mode at start: a stored 1 is shown as 2, so 1 and 2
        // both light the two-column icon, while 3 or 4 are kept as is.
        if (ResourceUtils.isTablet(this)) {
            int layoutMode = PreferencesManager.getCatalogueDisplayMode();
            // Display mode 1 is shown with the two columns icons
            layoutMode = layoutMode == 1 ? 2 : layoutMode;
            updateColumnIcons(layoutMode);
        }

        // A listener is attached only to views this layout contains; a missing view simply gets no
        // listener.
        if (catalog2ColumnsView != null) {
            catalog2ColumnsView.setOnClickListener(OperationActivity::onTwoColumnsClick);
        }
        if (catalog3ColumnsView != null) {
            catalog3ColumnsView.setOnClickListener(OperationActivity::onThreeColumnsClick);
        }
        if (catalog4ColumnsView != null) {
            catalog4ColumnsView.setOnClickListener(OperationActivity::onFourColumnsClick);
        }
        if (filterTextView != null) {
            filterTextView.setOnClickListener(OperationActivity::onFilterClick);
        }
        if (sortTextView != null) {
            sortTextView.setOnClickListener(OperationActivity::onSortClick);
        }

        // Skipped when state is being restored, since the fragment manager brings back the
        // fragment already placed in operation_fragment, and replacing it would discard that
        // restored fragment.
        if (savedInstanceState == null) {
            BaseFragment fragment;
            // Template 4 picks the rosedeal fragment, given the rosedeal array; any other
            // template, or a missing detail, gets the operation fragment with the universe.
            if (operation.operationDetail != null && operation.operationDetail.template == 4) {
                fragment = RosedealOperationFragment.newInstance(operation, rosedeals);
            } else {
                fragment = OperationFragment.newInstance(operation, universe);
            }
            // The fragment is tagged with its screen name.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.operation_fragment, fragment, fragment.getScreenName())
                    .commit();
        }

        // Phones show the operation logo in the toolbar next to the app logo. Tablets show no
        // toolbar logo; for template 4 they hide the Ken Burns background and load the rosedeal
        // drawable, sized to the screen, into operation_img.
        if (!ResourceUtils.isTablet(this)) {
            // load Icon
            loadToolbarIcon(ThemeResourcesKt.getAppLogo(this), operation.getLogo());
        } else {
            // load bitmap
            OperationDetail operationDetail = operation.operationDetail;
            if (operationDetail != null && operationDetail.template == 4) {
                @DrawableRes
                int imageRes = R.drawable.theme_rosedeal;
                ImageView imageView = findViewById(R.id.operation_img);
                backgroundView.setVisibility(View.GONE);
                BitmapLoader.loadBitmapInto(this, AndroidUtils.getScreenSize(this), imageView, imageRes);
            }
        }

        // loadAmbiance does nothing without a universe, so a rosedeal launch with no universe
        // loads no ambiance image.
        if (backgroundView != null) {
            loadAmbiance();
        }

        // Every value posted on the bus, including sort (5) and filter (6), also reaches
        // onLayoutChanged; only the column values 2, 3 or 4 update the icons.
        subscription = RxBus.getInstance().subscribe(RxBus.ValueEvent.class, this::onLayoutChanged);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar_operation_activity, menu);

        // Cart menu
        this.operationCartMenuItem = menu.findItem(R.id.action_cart);
        // Clicks on the cart's action view go through onCartClick to handleCartClick.
        operationCartMenuItem.getActionView().setOnClickListener(this::onCartClick);

        return true;
    }

    /**
     * Receives every bus value; only 2 to 4 change icons, so sort (5) and filter (6) are ignored
     * here. For example, 3 lights only the three-column icon.
     */
    private void onLayoutChanged(RxBus.ValueEvent event) throws Exception {
        int value = event.getValue();
        if (value >= 2 && value <= 4) {
            updateColumnIcons(value);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unsubscribes and clears the field, so the listener no longer receives bus values after
        // the activity is destroyed.
        if (subscription != null) {
            RxBus.getInstance().unsubscribe(subscription);
            subscription = null;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Runs whenever the menu is prepared, after the base class, so the cart item is bound
        // again each time.
        updateCartMenu();

        return true;
    }

    private void onCartClick(View view) {
        handleCartClick();
    }

    @Override
    public void injectMembers() {
        // Builds a cart feature component on top of the shared member component and injects this
        // activity's dependencies through it.
        CartFeatureComponent.createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectOperationActivity(this);
    }

    /**
     * Loads the ambiance picture
     */
    public final void loadAmbiance() {
        // Without a universe nothing loads. A universe with no ambianceUrl is logged through
        // Timber as an InvalidUniverseException and the background stays as it was.
        if (universe != null) {
            final String imageUrl = universe.ambianceUrl;
            if (imageUrl != null) {
                MediaImagesKt.loadImage(backgroundView, imageUrl, this::loadAmbianceImage);
            } else {
                Timber.e(new InvalidUniverseException(universe));
            }
        }
    }

    /**
     * Configures the background image request: crossfade is off, errors are ignored, and only a
     * successful load sets a Ken Burns transition generator to start the animation. The same
     * builder is returned for the loader to use.
     */
    private DorneroImageRequestBuilder loadAmbianceImage(DorneroImageRequestBuilder builder) {
        builder.setCrossfade(false)
                .setListener(new ImageLoader.ImageRequest.OnImageRequest() {
                    @Override
                    public void onError(@Nullable Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(@Nullable Drawable drawable) {
                        backgroundView.setTransitionGenerator(new DefaultKenBurnsTransitionGenerator());
                    }
                });
        return builder;
    }

    /**
     * Invoked when a {@link Universe} is clicked.
     */
    @Override
    public void onUniverseClicked(Universe universe, final Universe subUniverse) {
        // On tablets, any product list fragment from an earlier click is removed first, so the new
        // result does not appear on top of it.
        resetFragmentState();
        // A sub-universe wins over its parent; for example, clicking a sub-universe fetches
        // products for the sub-universe's id.
        Universe clickedUniverse = subUniverse != null ? subUniverse : universe;
        GetProductsByUniverseCallbacks getProductsByUniverseCallbacks = new GetProductsByUniverseCallbacks(this, this, operation.operationDetail, clickedUniverse.universeId, false, false) {
            @Override
            public void onCallGetStock() {
                WaitDialog.showDelayed(OperationActivity.this);
            }

            @Override
            public void onProductsRetrieved(@NonNull List<ProductFamily> productFamilies, @Nullable List<? extends CatalogFilter> filters) {
                // This large-screen background handling happens only for universe clicks;
                // onSubUniverseClicked leaves the background alone.
                if (ResourceUtils.isLargeScreen(OperationActivity.this) && backgroundView != null) {
                    if (firstLoad) {
                        backgroundView.setVisibility(View.VISIBLE);
                        loadAmbiance();
                        firstLoad = false;
                    } else {
                        backgroundView.setVisibility(View.GONE);
                    }
                }

                // The breadcrumb info keeps both the parent and the clicked sub-universe, which
                // may be null.
                ArianeInfo arianeInfo = new ArianeInfo(universe, subUniverse);

                // More than one family opens the catalog, for example 3 families; exactly one goes
                // straight to its detail; an empty list opens nothing.
                if (productFamilies.size() > 1) {
                    openCatalog(arianeInfo);
                } else if (productFamilies.size() == 1) {
                    openProductDetail(productFamilies.get(0), arianeInfo);
                }
            }
        };

        // The wait dialog is shown before the request; onCallGetStock shows it again when the
        // callback reports a stock call.
        WaitDialog.showDelayed(this);
        CatalogService.getProductsByUniverse(clickedUniverse.universeId, this, getProductsByUniverseCallbacks);
    }

    public final void openCatalog(ArianeInfo arianeInfo) {
        // Tablets stack a classic catalog list fragment into operation_catalog_layout with a
        // slide-up animation. Phones start the catalog activity with a horizontal slide.
        if (ResourceUtils.isTablet(this)) {
            FragmentNavigationUtils.addFragment(
                    this, ClassicCatalogListFragment.newInstance(operation, arianeInfo), R.id.operation_catalog_layout,
                    R.anim.slide_in_up, android.R.anim.slide_out_right);
        } else {
            // The intent gets the universe this activity was launched with; the clicked universe
            // travels only inside arianeInfo.
            Intent intent = ProductCatalogActivity.createIntentWithUniverse(this, operation, arianeInfo, universe);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public void onSubUniverseClicked(Universe subUniverse, boolean isFromDeepLink) {
        // Unlike onUniverseClicked, this path fetches with getRemainingProducts, passes true as
        // the callback's fifth argument, and builds breadcrumbs from only the sub-universe and the
        // deep-link flag.
        resetFragmentState();
        final GetProductsByUniverseCallbacks getProductsByUniverseCallbacks = new GetProductsByUniverseCallbacks(this, this, operation.operationDetail, subUniverse.universeId,
                true, false) {
            @Override
            public void onCallGetStock() {
                WaitDialog.showDelayed(OperationActivity.this);
            }

            @Override
            public void onProductsRetrieved(@NonNull List<ProductFamily> productFamilies, @Nullable List<? extends CatalogFilter> filters) {
                if (productFamilies.size() > 1) {
                    openCatalog(new ArianeInfo(null, null, subUniverse, isFromDeepLink));
                } else if (productFamilies.size() == 1) {
                    openProductDetail(productFamilies.get(0), new ArianeInfo(null, null, subUniverse, isFromDeepLink));
                }
            }
        };

        WaitDialog.showDelayed(this);
        CatalogService.getRemainingProducts(subUniverse.universeId, this, getProductsByUniverseCallbacks);
    }

    @Override
    public void onProductSelected(ProductFamilyRosedeal productFamily) {
        // Rosedeal products open with no breadcrumb info.
        openProductDetail(productFamily, null);
    }

    @Override
    public void onProductFamilySelected(ProductFamily productFamily, ArianeInfo arianeInfo, List<ProductFamilySearch> families, int position) {
        // Unlike openProductDetail, this path passes the sibling families and the selected
        // position to the detail link, with both flags false.
        ProductDetailLink productDetailLink = ProductDetailFactory.create(OperationMappers.toOperationModel(operation), productFamily, arianeInfo,
                false, families, false, position);
        Intent intent = ProductDetailNavigator.createIntent(this, productDetailLink);
        startActivity(intent);
    }

    public final void openProductDetail(ProductFamily productFamily, ArianeInfo arianeInfo) {
        // Shared by the universe callbacks and the rosedeal selection path; it uses the default
        // detail link built from the mapped operation.
        ProductDetailLink productDetailLink = ProductDetailFactory.createDefault(OperationMappers.toOperationModel(operation), productFamily, arianeInfo);
        Intent intent = ProductDetailNavigator.createIntent(this, productDetailLink);
        startActivity(intent);
    }

    /**
     * First resets all three icons to their off images, then lights only the one matching
     * columnMode; for example, 3 leaves 2 and 4 off and shows 3 on. Any value outside 2 to 4
     * leaves all three off.
     */
    public final void updateColumnIcons(int columnMode) {
        if (catalog2ColumnsView != null) {
            catalog2ColumnsView.setImageResource(R.drawable.ic_cata_2cols_vect);
        }
        if (catalog3ColumnsView != null) {
            catalog3ColumnsView.setImageResource(R.drawable.ic_navbar_3cols_off);
        }
        if (catalog4ColumnsView != null) {
            catalog4ColumnsView.setImageResource(R.drawable.ic_cata_4cols_vect);
        }

        if (columnMode == 2) {
            if (catalog2ColumnsView != null) {
                catalog2ColumnsView.setImageResource(R.drawable.ic_cata_2cols_on);
            }
        } else if (columnMode == 3) {
            if (catalog3ColumnsView != null) {
                catalog3ColumnsView.setImageResource(R.drawable.ic_navbar_3cols_on);
            }
        } else if (columnMode == 4) {
            if (catalog4ColumnsView != null) {
                catalog4ColumnsView.setImageResource(R.drawable.ic_cata_4cols_on);
            }
        }
    }

    public final void updateCartMenu() {
        // Binding is skipped until onCreateOptionsMenu has found the cart item.
        if (operationCartMenuItem != null) {
            cartDelegate.bindMenuItem(this, operationCartMenuItem);
        }
    }

    @Override
    public void onUpPressed() {
        super.onUpPressed();
    }

    public final void resetFragmentState() {
        // Phones open the catalog as a separate activity, so there is no list fragment here to
        // remove.
        if (!ResourceUtils.isTablet(this)) {
            return;
        }

        // The fragment found by this tag is handed to removeFragment as a BaseFragment, even when
        // no such fragment is present.
        Fragment fragmentProductList = getSupportFragmentManager().findFragmentByTag(ProductCatalogListFragment.FRAGMENT_TAG);

        FragmentNavigationUtils.removeFragment(this, (BaseFragment) fragmentProductList);
    }

    @Override
    public void onFiltersApplied(List<ProductFamilySearch> families, List<CatalogFilterItem> filterItems) {
        // Filter results are dropped when no product list fragment is attached.
        ProductCatalogListFragment productCatalogListFragment = (ProductCatalogListFragment) getSupportFragmentManager().findFragmentByTag(ProductCatalogListFragment.FRAGMENT_TAG);
        if (productCatalogListFragment != null) {
            productCatalogListFragment.applySearchResults(families, filterItems);
        }
    }

    @Override
    public void onFiltersReset() {
        // Resetting filters empties the list fragment's products; it is not reloaded here.
        ProductCatalogListFragment productCatalogListFragment = (ProductCatalogListFragment) getSupportFragmentManager().findFragmentByTag(ProductCatalogListFragment.FRAGMENT_TAG);
        if (productCatalogListFragment != null) {
            productCatalogListFragment.clearProducts();
        }
    }

    @Override
    public void loadProducts(ArianeInfo arianeInfo) {
        // The universe is chosen in order of precedence: sub-universe, then operation universe,
        // then plain universe. For example, with only universe set its id is used.
        Universe universe = arianeInfo.subUniverse;
        if (universe == null) {
            universe = arianeInfo.operationUniverse;
            if (universe == null) {
                universe = arianeInfo.universe;
            }
        }
        // The flag tells the callback whether the breadcrumb came from an operation universe.
        boolean fromOperationUniverse = arianeInfo.operationUniverse != null;
        GetProductsByUniverseCallbacks getProductsByUniverseCallbacks = new GetProductsByUniverseCallbacks(this, this, operation.operationDetail, universe.universeId,
                fromOperationUniverse, false) {
            @Override
            public void onProductsRetrieved(@NonNull List<ProductFamily> productFamilies, @Nullable List<? extends CatalogFilter> filters) {
                updateCatalogProducts(productFamilies);
            }

            @Override
            public void onRequestError() {
                updateCatalogProducts(null);
            }
        };
        // Template 10 uses the special-event endpoint with the chosen universe. Otherwise an
        // operation universe fetches remaining products by its own id, which is not the chosen id
        // when a sub-universe is set, and anything else fetches by the chosen universe.
        if (operation.getOperationTemplate() == 10) {
            CatalogService.getProductsBySpecialEventUniverse(universe.universeId, this, getProductsByUniverseCallbacks);
        } else {
            if (arianeInfo.operationUniverse != null) {
                CatalogService.getRemainingProducts(arianeInfo.operationUniverse.universeId, this, getProductsByUniverseCallbacks);
            } else {
                CatalogService.getProductsByUniverse(universe.universeId, this, getProductsByUniverseCallbacks);
            }
        }
    }

    public final void updateCatalogProducts(List<ProductFamily> productFamilies) {
        // This does nothing if the list fragment is gone, and it may pass null from
        // onRequestError.
        ProductCatalogListFragment productCatalogListFragment = (ProductCatalogListFragment) getSupportFragmentManager().findFragmentByTag(ProductCatalogListFragment.FRAGMENT_TAG);
        if (productCatalogListFragment != null) {
            productCatalogListFragment.setProductFamilies(productFamilies);
        }
    }

}
