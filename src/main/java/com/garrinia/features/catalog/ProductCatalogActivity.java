/*
 * Hosts a product catalog for one sale. It reads the operation, ArianeInfo and an optional
 * universe from the launching intent, then places either a special-event or a classic list
 * fragment under a fixed tag. The fragment asks for data through loadProducts, which picks a
 * CatalogService request and pushes the result back to the fragment found by that tag. When
 * exactly one family comes back, the list is skipped and product detail opens instead. Filter
 * results and resets from ProductFilterFragment reach the same fragment the same way, and a
 * brand-info icon opens a popover whose show and dismiss listeners swap the icon image.
 */
package com.garrinia.features.catalog;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.dornero.kawaui.atom.popover.KawaUiPopover;
import com.dornero.kawaui.atom.popover.PopoverStyle;
import com.dornero.kawaui.atom.popover.gravity.PopoverGravityCopy;
import com.dornero.kawaui.atom.popover.gravity.PopoverGravity;
import com.dornero.router.deeplink.DeepLinkFactory;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.ProductFamilyRepository;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.catalog.filters.ProductFilterFragment;
import com.garrinia.features.operation.prehome.OperationActivity;
import com.garrinia.features.product.OperationMappers;
import com.garrinia.features.product.detail.ProductDetailFactory;
import com.garrinia.features.product.detail.ProductDetailLink;
import com.garrinia.features.product.detail.ProductDetailNavigator;
import com.garrinia.model.ArianeInfo;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;
import com.garrinia.ws.callbacks.catalog.GetProductsByUniverseCallbacks;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductFamilySearch;
import com.garrinia.ws.model.Universe;
import com.garrinia.ws.model.catalog.filters.CatalogFilter;
import com.garrinia.ws.model.catalog.filters.CatalogFilterItem;
import com.garrinia.ws.service.CatalogService;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class ProductCatalogActivity extends ToolbarBaseActivity implements ProductCatalogListCallback, ProductFilterFragment.ProductFilterCallback {

    public static final String OPERATION_ACTIVITY_NAME = OperationActivity.class.getName();

    /**
     * Every key shares the OperationActivity class-name prefix, so callers must use these
     * constants rather than the bare suffixes.
     */
    public static final String EXTRA_OPERATION = OPERATION_ACTIVITY_NAME + ":ARG_OPERATION";
    public static final String EXTRA_ARIANE = OPERATION_ACTIVITY_NAME + ":ARG_ARIANE";
    public static final String EXTRA_UNIVERSE = OPERATION_ACTIVITY_NAME + ":ARG_UNIVERSE";
    public static final String EXTRA_FILTER_ID_LIST = OPERATION_ACTIVITY_NAME + ":ARG_FILTER_ID_LIST";

    /**
     * Filled from the intent in onCreate, which finishes the activity when operation or ariane is
     * null, so later methods read them without checks.
     */
    public Operation operation;

    public ArianeInfo ariane;

    /**
     * Optional; when it is set on a tablet, onCreate redirects to OperationActivity instead of
     * showing this catalog.
     */
    public Universe universe;

    public ImageView brandInfoIcon;

    public static Intent createIntent(Context context, Operation operation, ArianeInfo ariane) {
        Intent data = new Intent(context, ProductCatalogActivity.class);
        data.putExtra(EXTRA_OPERATION, operation);
        data.putExtra(EXTRA_ARIANE, ariane);
        return data;
    }

    /**
     * Adds the universe on top of createIntent's extras; it is the only builder here that sets
     * EXTRA_UNIVERSE.
     */
    public static Intent createIntentWithUniverse(Context context, Operation operation, ArianeInfo ariane, Universe universe) {
        Intent data = createIntent(context, operation, ariane);
        data.putExtra(EXTRA_UNIVERSE, universe);
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_catalog);

        Intent intent = getIntent();
        if (intent != null) {
            operation = intent.getParcelableExtra(EXTRA_OPERATION);
            ariane = intent.getParcelableExtra(EXTRA_ARIANE);
            universe = intent.getParcelableExtra(EXTRA_UNIVERSE);
        }

        // The repository must already hold product families. An empty or null list, or a missing
        // operation or ariane, ends the activity right after the layout is set.
        List<ProductFamily> productFamilies = ProductFamilyRepository.getInstance().getProductFamilies();
        if ((operation == null) || CollectionUtils.isEmptyList(productFamilies) || (ariane == null)) {
            // something went wrong, abort
            finish();
            return;
        }

        // Computed for both templates, but only the special-event fragment receives these filters.
        final String[] initialFilters = parseDeepLinkArgs(operation.deepLink);

        // Runs before the tablet check, so the icon and popover are built even when the activity
        // is about to redirect.
        setupBrandInfoIcon();

        if ((universe != null) && ResourceUtils.isTablet(this)) {
            // This finish also plays the slide animation from the finish override before
            // OperationActivity starts.
            finish();
            startActivity(OperationActivity.createUniverseIntent(this, operation, universe, true));
            return;
        }

        loadToolbarIcon(ThemeResourcesKt.getAppLogo(this), operation.getLogo());

        // Only on first creation; after recreation the fragment manager restores the fragment
        // under FRAGMENT_TAG, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            ProductCatalogListFragment catalogListFragment;
            // template 10 is a special event
            if (operation.getOperationTemplate() == 10) {
                catalogListFragment = SpecialEventCatalogListFragment.newInstance(operation, ariane, initialFilters);
            } else {
                catalogListFragment = ClassicCatalogListFragment.newInstance(operation, ariane);
            }

            // The fixed tag is how updateCatalogProducts, onFiltersApplied and onFiltersReset find
            // this fragment later.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.operation_catalog_layout, catalogListFragment, ProductCatalogListFragment.FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    public void onUpPressed() {
        super.onUpPressed();
    }

    @Override
    public void injectMembers() {
        CartFeatureComponent
                .createBuilder()
                .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectProductCatalogActivity(this);
    }

    /**
     * Returns the deep link's path segments without the first one, to be used as initial filter
     * ids. Segments ["x", "a", "b"] give ["a", "b"], while a null link or one with no segments
     * gives an empty array.
     */
    public final String[] parseDeepLinkArgs(String deepLink) {
        if (deepLink == null)
            return new String[]{};

        List<String> deepLinkArgs = DeepLinkFactory.parseDeepLink(deepLink).getPathSegments();
        String[] filters = deepLinkArgs.toArray(new String[]{});
        if (filters.length > 0)
            return Arrays.copyOfRange(filters, 1, filters.length);
        else
            return new String[]{};
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after every finish, including the early exits in onCreate and the finish after a
        // single-family result.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Resolves the universe to query as subUniverse, else operationUniverse, else ariane.universe.
     * At least one of the three must be non-null, since universe.universeId is read
     * unconditionally when the callbacks are built.
     */
    @Override
    public void loadProducts(ArianeInfo ariane) {
        Universe universe = ariane.subUniverse;
        if (universe == null) {
            universe = ariane.operationUniverse != null ? ariane.operationUniverse : ariane.universe;
        }
        boolean hasOperationUniverse = ariane.operationUniverse != null;
        GetProductsByUniverseCallbacks getProductsByUniverseCallbacks = new GetProductsByUniverseCallbacks(this, this,
                operation.operationDetail, universe.universeId, hasOperationUniverse, false) {

            @Override
            public void onProductsRetrieved(List<ProductFamily> productFamilies, List<? extends CatalogFilter> catalogFilters) {
                // More than one family refreshes the list, and exactly one opens that family's
                // detail and closes the catalog. An empty list changes nothing, so the fragment
                // keeps its previous families.
                if (productFamilies.size() > 1) {
                    // update view
                    updateCatalogProducts(productFamilies);
                } else {
                    if (productFamilies.size() == 1) {
                        ProductCatalogActivity.this.onProductFamilySelected(productFamilies.get(0), getAriane(ProductCatalogActivity.this), null, 0);
                        ProductCatalogActivity.this.finish();
                    }
                }
            }

            @Override
            public void onRequestError() {
                // A failed request passes null, so setProductFamilies in each fragment has to
                // accept null.
                updateCatalogProducts(null);
            }
        };

        // Special events query the resolved universe. Otherwise, when operationUniverse is set,
        // the remaining-products request uses its id even if a subUniverse was resolved above;
        // only without it is the resolved universe queried.
        if (operation.getOperationTemplate() == 10) {
            CatalogService.getProductsBySpecialEventUniverse(universe.universeId, this, getProductsByUniverseCallbacks);
        } else {
            if (ariane.operationUniverse != null) {
                CatalogService.getRemainingProducts(ariane.operationUniverse.universeId, this, getProductsByUniverseCallbacks);
            } else {
                CatalogService.getProductsByUniverse(universe.universeId, this, getProductsByUniverseCallbacks);
            }
        }
    }

    /**
     * Opens product detail with the operation mapped to its model form. filteredFamilyResults may
     * be null, since the single-family path in loadProducts passes null with position 0.
     */
    @Override
    public void onProductFamilySelected(ProductFamily productFamily, ArianeInfo ariane, List<ProductFamilySearch> filteredFamilyResults, int position) {
        final ProductDetailLink detailLink = ProductDetailFactory.create(
                OperationMappers.toOperationModel(operation),
                productFamily,
                ariane,
                false,
                filteredFamilyResults,
                false,
                position);

        startActivity(ProductDetailNavigator.createIntent(this, detailLink));
    }

    // update catalog preview products by retrieved family
    public final void updateCatalogProducts(List<ProductFamily> productFamilies) {
        // Finds the fragment by the tag used in onCreate. It is null before the transaction has
        // executed or when onCreate exited early, and then the families are dropped.
        final ProductCatalogListFragment catalogListFragment = (ProductCatalogListFragment) getSupportFragmentManager().findFragmentByTag(ProductCatalogListFragment.FRAGMENT_TAG);
        if (catalogListFragment != null) {
            catalogListFragment.setProductFamilies(productFamilies);
        }
    }

    public final void setupBrandInfoIcon() {
        brandInfoIcon = findViewById(R.id.brand_info_icon);
        // The icon shows only when both description and fullName are non-empty; otherwise it is
        // hidden and no popover is built.
        if (!TextUtils.isEmpty(operation.description) && !TextUtils.isEmpty(operation.fullName)) {
            brandInfoIcon.setVisibility(View.VISIBLE);

            // The active icon comes from a theme attribute and so follows the current theme, while
            // the inactive one is a fixed drawable.
            Drawable active = resolveDrawableAttr(R.attr.fsCatalogBrandInfoActiveIcon);
            Drawable inactive = ContextCompat.getDrawable(this, R.drawable.ic_brand_info_inactive);
            KawaUiPopover brandPopover = createBrandInfoPopover(active, inactive);

            brandInfoIcon.setOnClickListener(view -> showBrandInfoPopover(brandPopover, view));
        } else {
            brandInfoIcon.setVisibility(View.GONE);
        }
    }

    public final Drawable resolveDrawableAttr(@AttrRes int attr) {
        // Looks up the drawable resource id the current theme assigns to attr, then loads that
        // drawable.
        @DrawableRes int iconResId = ContextKt.resolveAttrResourceId(this, attr);
        return ContextCompat.getDrawable(this, iconResId);
    }

    /**
     * brandInfoIcon must already be assigned, since it is the popover's anchor and both listeners
     * set its image. setupBrandInfoIcon assigns it before calling here.
     */
    public final KawaUiPopover createBrandInfoPopover(final Drawable active, final Drawable inactive) {
        return new KawaUiPopover.Builder(this)
            .anchorView(brandInfoIcon)
            .titleIfPresent(operation.fullName)
            .textIfPresent(operation.description)
            .popoverType(PopoverStyle.ALTERNATIVE)
            .gravity(PopoverGravityCopy.BOTTOM_END)
            .arrowGravity(PopoverGravity.TOP_END)
            .outsideTouchable(true)
            .onShowListener(kawaUiPopover -> {
                brandInfoIcon.setImageDrawable(active);
                // The listeners are Kotlin function types, so the Java lambdas must return
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            })
            .onDismissListener(kawaUiPopover -> {
                brandInfoIcon.setImageDrawable(inactive);
                return Unit.INSTANCE;
            })
            .build();
    }

    public static void showBrandInfoPopover(final KawaUiPopover popover, View v) {
        popover.show();
    }

    @Override
    public void onFiltersApplied(List<ProductFamilySearch> retrievedProducts, List<CatalogFilterItem> selectedFilters) {
        // The fragment clears its list when no filters are selected. Nothing happens if no
        // fragment carries the tag.
        ProductCatalogListFragment fragment = (ProductCatalogListFragment) getSupportFragmentManager().findFragmentByTag(ProductCatalogListFragment.FRAGMENT_TAG);
        if (fragment != null) {
            fragment.applySearchResults(retrievedProducts, selectedFilters);
        }
    }

    @Override
    public void onFiltersReset() {
        // Same tag lookup as onFiltersApplied; a missing fragment makes the reset a no-op.
        final ProductCatalogListFragment catalogListFragment = (ProductCatalogListFragment) getSupportFragmentManager().findFragmentByTag(ProductCatalogListFragment.FRAGMENT_TAG);
        if (catalogListFragment != null) {
            catalogListFragment.clearProducts();
        }
    }

    /**
     * Static accessor that the anonymous callback in loadProducts uses to read this activity's
     * ariane.
     */
    public static ArianeInfo getAriane(ProductCatalogActivity activity) {
        return activity.ariane;
    }
}
